package net.dorvilin.lostisland.content.item;

import net.dorvilin.lostisland.content.entity.coconut.ThrownCoconutEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * The coconut item: used on a block it places the coconut block, used in the air it is thrown.
 */
public class CoconutBlockItem extends BlockItem {

    public CoconutBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    /**
     * Every throw takes one item, thrown on the server only and counted down on both sides.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the server spawns the projectile; the client just swings the hand.
        if (!level.isClientSide) {
            ThrownCoconutEntity coconut = new ThrownCoconutEntity(level, player);
            // Pitch offset 0, speed 1.5 and inaccuracy 1, the same figures vanilla uses for
            // snowballs.
            coconut.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(coconut);
        }
        // consume leaves the stack alone for a creative player.
        stack.consume(1, player);
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
