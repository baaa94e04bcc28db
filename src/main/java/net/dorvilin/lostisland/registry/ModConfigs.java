package net.dorvilin.lostisland.registry;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The mod's common config. No code reads a config value yet, so the spec defines none.
 */
public final class ModConfigs {
    /**
     * A value must be defined on this builder before build(); the spec is fixed afterwards.
     */
    public static final ModConfigSpec SPEC = new ModConfigSpec.Builder().build();

    private ModConfigs() {
    }

    /**
     * Called once from the mod constructor, before the config files are loaded.
     */
    public static void register(ModContainer container) {
        container.registerConfig(ModConfig.Type.COMMON, SPEC);
    }
}
