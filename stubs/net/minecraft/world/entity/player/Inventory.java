// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public final Player player;
    public int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getSelected() {
        return items.get(selected);
    }

    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    /**
     * Merges into any matching main slot in order, while Minecraft tries the selected slot and the
     * offhand first.
     */
    public boolean add(ItemStack stack) {
        for (ItemStack slot : items) {
            if (stack.isEmpty()) return true;
            if (ItemStack.isSameItemSameComponents(slot, stack) && slot.getCount() < slot.getMaxStackSize()) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack.copy());
                stack.setCount(0);
            }
        }
        return stack.isEmpty();
    }
}
