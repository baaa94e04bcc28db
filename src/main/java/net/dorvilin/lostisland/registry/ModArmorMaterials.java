/*
 * Defines the mod's armor-material register and one material entry on it. The entry is built by a
 * supplier, so the material exists only after ARMOR_MATERIALS is attached to the mod event bus and
 * registration runs; calling OXYGEN.get() earlier fails.
 */
package net.dorvilin.lostisland.registry;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModArmorMaterials {

    private ModArmorMaterials() {
    }

    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
        DeferredRegister.create(Registries.ARMOR_MATERIAL, "lostisland");

    /**
     * Defense per slot sums to 6 (1+2+2+1), enchantability is 15, there is no repair ingredient
     * and no layers, and toughness and knockback resistance are both zero.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> OXYGEN =
        ARMOR_MATERIALS.register("oxygen", () -> new ArmorMaterial(new EnumMap<ArmorItem.Type, Integer>(
            ArmorItem.Type.class
        ) {{
            put(ArmorItem.Type.BOOTS, 1);
            put(ArmorItem.Type.LEGGINGS, 2);
            put(ArmorItem.Type.CHESTPLATE, 2);
            put(ArmorItem.Type.HELMET, 1);
        }}, 15, SoundEvents.ARMOR_EQUIP_IRON, () -> Ingredient.EMPTY, List.of(), 0.0F, 0.0F));
}
