// Stand-in for Minecraft's FallingBlockEntity.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    private BlockState blockState = Blocks.SAND.defaultBlockState();

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
        super(type, level);
    }

    public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(EntityType.FALLING_BLOCK, level);
        entity.blockState = state;
        entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        level.removeBlock(pos, false);
        level.addFreshEntity(entity);
        return entity;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    @Override
    public void tick() {
        super.tick();
        setDeltaMovement(getDeltaMovement().add(0, -0.04, 0).scale(0.98));
        move(MoverType.SELF, getDeltaMovement());
        if (!onGround() || level().isClientSide) return;
        BlockPos pos = blockPosition();
        // Where the landing spot is taken, this stub spawns the block's loot drops, while
        // Minecraft drops the block's own item.
        if (level().getBlockState(pos).canBeReplaced()) level().setBlock(pos, blockState, 3);
        else if (level() instanceof ServerLevel server) Block.getDrops(blockState, server, pos, null).forEach(this::spawnAtLocation);
        discard();
    }
}
