/*
 * Equipment checks used by the oxygen handlers: goggles count only in the head slot and the tank
 * only in the chest slot. getTank returns the chest stack without checking its type, so both
 * handlers call hasTank first.
 */
package net.dorvilin.lostisland.world.oxygen;

import net.dorvilin.lostisland.content.item.DivingGogglesItem;
import net.dorvilin.lostisland.content.item.OxygenTankItem;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public final class OxygenUtil {

    private OxygenUtil() {}

    public static boolean hasGoggles(ServerPlayer player) {
        ItemStack head = player.getItemBySlot(EquipmentSlot.HEAD);
        // An empty slot holds no DivingGogglesItem, so this returns false.
        return head.getItem() instanceof DivingGogglesItem;
    }

    public static boolean hasTank(ServerPlayer player) {
        ItemStack chest = player.getItemBySlot(EquipmentSlot.CHEST);
        return chest.getItem() instanceof OxygenTankItem;
    }

    public static ItemStack getTank(ServerPlayer player) {
        return player.getItemBySlot(EquipmentSlot.CHEST);
    }
}
