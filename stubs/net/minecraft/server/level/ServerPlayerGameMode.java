// Stand-in for Minecraft's ServerPlayerGameMode: a player's block breaking and item use.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    private GameType gameType = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public GameType getGameModeForPlayer() {
        return gameType;
    }

    public boolean changeGameModeForPlayer(GameType gameType) {
        boolean changed = this.gameType != gameType;
        this.gameType = gameType;
        return changed;
    }

    public void handleBlockBreakAction(BlockPos pos, Direction face) {
        if (NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos, face)).isCanceled()) return;
        player.level().getBlockState(pos).attack(player.level(), pos, player);
    }

    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = player.serverLevel();
        BlockState state = level.getBlockState(pos);
        if (NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player)).isCanceled()) return false;
        state = state.getBlock().playerWillDestroy(level, pos, state, player);
        level.removeBlock(pos, false);
        if (!player.isCreative()) {
            // Drops items in every non-creative mode without checking the held tool. The real
            // method drops only when the block can be harvested, and it also wears the tool.
            Block.getDrops(state, level, pos, null, player, player.getMainHandItem()).forEach(drop -> Block.popResource(level, pos, drop));
        }
        return true;
    }

    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        PlayerInteractEvent.RightClickItem event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
        if (event.isCanceled()) return event.getCancellationResult();
        // Has no spectator or cooldown check before use, unlike the real useItem, which returns
        // PASS in both cases.
        InteractionResultHolder<ItemStack> result = stack.use(level, player, hand);
        if (result.getObject() != stack || stack.isEmpty()) player.setItemInHand(hand, result.getObject());
        return result.getResult();
    }

    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, hit.getBlockPos(), hit));
        // NeoForge's real method returns the event's cancellation result here, not always PASS.
        if (event.isCanceled()) return InteractionResult.PASS;
        BlockState state = level.getBlockState(hit.getBlockPos());
        ItemInteractionResult itemResult = state.useItemOn(stack, level, player, hand, hit);
        if (itemResult.consumesAction()) return itemResult.result();
        // Block interaction is not skipped for a sneaking player holding an item, unlike the real
        // method.
        if (itemResult == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
            InteractionResult result = state.useWithoutItem(level, player, hit);
            if (result.consumesAction()) return result;
        }
        return stack.isEmpty() ? InteractionResult.PASS : stack.useOn(new UseOnContext(player, hand, hit));
    }
}
