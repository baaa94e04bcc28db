// Stand-in for FML's ModContainer.
package net.neoforged.fml;

import java.util.EnumMap;
import java.util.Map;

import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;

public class ModContainer {
    private final String modId;
    private final Map<ModConfig.Type, IConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec spec) {
        if (configs.putIfAbsent(type, spec) != null) {
            throw new IllegalStateException(modId + " already registered a " + type + " config");
        }
    }

    public IConfigSpec getConfigSpec(ModConfig.Type type) {
        return configs.get(type);
    }
}
