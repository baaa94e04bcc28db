/*
 * Registers the codec for the palm-from-jungle-leaves global loot modifier and attaches the
 * register to the mod bus.
 */
package net.dorvilin.lostisland.registry;

import com.mojang.serialization.MapCodec;

import net.dorvilin.lostisland.world.loot.PalmSaplingFromJungleLeavesLootModifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class ModLootModifiers {
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
        DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "lostisland");

    private ModLootModifiers() {
    }

    /**
     * The entry is added inside this method rather than in a static field, so call the method
     * exactly once and before registration fires; a second call would register a duplicate name
     * and throw.
     */
    public static void register(IEventBus modEventBus) {
        LOOT_MODIFIERS.register("palm_from_jungle_leaves",
            () -> PalmSaplingFromJungleLeavesLootModifier.CODEC);
        LOOT_MODIFIERS.register(modEventBus);
    }
}
