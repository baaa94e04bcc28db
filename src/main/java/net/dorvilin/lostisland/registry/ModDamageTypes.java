/*
 * Holds a key for the coconut damage type; no register is needed because damage types are loaded
 * from data and looked up by this key.
 */
package net.dorvilin.lostisland.registry;

import net.dorvilin.lostisland.LostIslandMod;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public final class ModDamageTypes {
    private ModDamageTypes() {
    }

    public static final ResourceKey<DamageType> COCONUT =
        ResourceKey.create(Registries.DAMAGE_TYPE, LostIslandMod.id("coconut"));
}
