/*
 * Eating this food also hands the player an empty coconut shell. On the server, the shell either
 * takes the place of the last eaten coconut or goes into the player's inventory.
 */
package net.dorvilin.lostisland.content.item;

import net.dorvilin.lostisland.registry.ModItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CrackedCoconutItem extends Item {
    /**
     * Gives 4 hunger points and a 0.6 saturation modifier. The alwaysEdible flag lets it be eaten
     * even when the hunger bar is full.
     */
    private static final FoodProperties FOOD = new FoodProperties.Builder()
            .nutrition(4)
            .saturationModifier(0.6f)
            .alwaysEdible()
            .build();

    public CrackedCoconutItem() {
        super(new Item.Properties().food(FOOD));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // The parent call does the eating and returns whatever is left of the stack.
        ItemStack result = super.finishUsingItem(stack, level, entity);
        // Only server-side players get a shell, so the client never creates a duplicate and
        // non-player eaters get nothing.
        if (!level.isClientSide && entity instanceof ServerPlayer player) {
            ItemStack shell = new ItemStack(ModItems.COCONUT_SHELL.get());
            // When the last coconut is eaten, the stack comes back empty. Returning the shell then
            // puts it straight into the hand that held the coconut, for example when a stack of 1
            // becomes a shell.
            if (result.isEmpty()) return shell;
            // If the inventory has no room, the shell is dropped in the world instead of being
            // lost.
            if (!player.getInventory().add(shell)) player.drop(shell, false);
        }
        return result;
    }
}
