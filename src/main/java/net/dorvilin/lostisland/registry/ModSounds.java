/*
 * Declares the mod's sound events; each registry name matches the location its event is created
 * with, so sound definitions resolve to the registered event.
 */
package net.dorvilin.lostisland.registry;

import net.dorvilin.lostisland.LostIslandMod;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModSounds {
    public static final DeferredRegister<SoundEvent> REGISTRY =
        DeferredRegister.create(Registries.SOUND_EVENT, "lostisland");

    /**
     * With a variable range, the audible distance grows with playback volume instead of being
     * fixed. The registry id and event location are both lostisland:coconut.bonk.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> COCONUT_BONK =
        REGISTRY.register("coconut.bonk", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("lostisland", "coconut.bonk")));

    public static final DeferredHolder<SoundEvent, SoundEvent> COCONUT_CRACK =
        REGISTRY.register("coconut.crack", () -> SoundEvent.createVariableRangeEvent(
            ResourceLocation.fromNamespaceAndPath("lostisland", "coconut.crack")));

    /**
     * LostIslandMod.id builds the location here instead of fromNamespaceAndPath, and its path
     * still equals the registry name dead_human.break.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> DEAD_HUMAN_BREAK =
        REGISTRY.register("dead_human.break", () -> SoundEvent.createVariableRangeEvent(
            LostIslandMod.id("dead_human.break")));

    public static final DeferredHolder<SoundEvent, SoundEvent> DEAD_HUMAN_HIT =
        REGISTRY.register("dead_human.hit", () -> SoundEvent.createVariableRangeEvent(
            LostIslandMod.id("dead_human.hit")));

    private ModSounds() {
    }

}
