/*
 * Models a coconut that either hangs, with ATTACHED true and FACING choosing its shape, or rests
 * on the ground, and turns it into a CoconutEntity when it is knocked loose. While it hangs,
 * placement and neighbor changes schedule a one-tick check that drops it unless leaves are
 * directly above. Player clicks, arrows and thrown coconuts drop it too. Every drop runs through
 * spawnEntity on the server.
 */
package net.dorvilin.lostisland.content.block.resource;

import net.dorvilin.lostisland.content.entity.coconut.CoconutEntity;
import net.dorvilin.lostisland.content.entity.coconut.ThrownCoconutEntity;
import net.dorvilin.lostisland.registry.ModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CoconutBlock extends Block {
    /**
     * True while the coconut hangs. Only attached coconuts react to clicks, projectiles and
     * support checks.
     */
    public static final BooleanProperty ATTACHED = BooleanProperty.create("attached");
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    /**
     * Box coordinates are in sixteenths of a block. Each hanging shape is an 8x8x8 cube in the top
     * half, set in the half opposite its facing; for example, north spans z 8 to 16.
     */
    private static final VoxelShape ATTACHED_NORTH = Block.box(4, 8, 8, 12, 16, 16);
    private static final VoxelShape ATTACHED_SOUTH = Block.box(4, 8, 0, 12, 16, 8);
    private static final VoxelShape ATTACHED_WEST = Block.box(8, 8, 4, 16, 16, 12);
    private static final VoxelShape ATTACHED_EAST = Block.box(0, 8, 4, 8, 16, 12);
    /**
     * Resting shape: an 8x8x8 cube centred on x and z, sitting on the block floor.
     */
    private static final VoxelShape GROUND = Block.box(4, 0, 4, 12, 8, 12);

    public CoconutBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(ATTACHED, true)
                .setValue(FACING, Direction.NORTH));
    }

    public static BlockBehaviour.Properties defaultProperties() {
        return BlockBehaviour.Properties.of()
                .strength(0.3f)
                .sound(SoundType.WOOD)
                .pushReaction(PushReaction.DESTROY);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        Level level = ctx.getLevel();
        BlockPos pos = ctx.getClickedPos();
        // Any non-air block below counts as support. Placing on the ground therefore gives
        // ATTACHED false, and placing with air below gives a hanging coconut.
        boolean hasBlockBelow = !level.getBlockState(pos.below()).isAir();
        return this.defaultBlockState()
                .setValue(ATTACHED, !hasBlockBelow)
                .setValue(FACING, ctx.getHorizontalDirection().getOpposite());
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        if (!level.isClientSide && state.getValue(ATTACHED)) {
            // Checks support on the next tick. Ground coconuts never schedule a check, since tick
            // ignores them anyway.
            level.scheduleTick(pos, this, 1);
        }
    }

    @Override
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        if (!level.isClientSide && state.getValue(ATTACHED)) {
            // Any neighbor update, such as the leaves above being broken, re-runs the support
            // check one tick later.
            level.scheduleTick(pos, this, 1);
        }
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!state.getValue(ATTACHED)) {
            return;
        }
        // Leaves directly above keep a hanging coconut in place. Any other block, or air, above
        // makes it drop.
        if (level.getBlockState(pos.above()).is(BlockTags.LEAVES)) {
            return;
        }
        spawnEntity(level, pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!state.getValue(ATTACHED)) {
            return InteractionResult.PASS;
        }
        if (!level.isClientSide) {
            spawnEntity((ServerLevel) level, pos, state);
        }
        // Reported as success on both sides, but only the server removes the block and spawns the
        // entity.
        return InteractionResult.SUCCESS_NO_ITEM_USED;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!state.getValue(ATTACHED)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        if (!level.isClientSide) {
            spawnEntity((ServerLevel) level, pos, state);
        }
        return ItemInteractionResult.SUCCESS;
    }

    @Override
    public void onProjectileHit(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
        if (!state.getValue(ATTACHED)) {
            return;
        }
        if (level.isClientSide) {
            return;
        }
        // Only arrows and thrown coconuts knock it down; other projectiles leave it hanging.
        if (projectile instanceof AbstractArrow) {
            spawnEntity((ServerLevel) level, hit.getBlockPos(), state);
        } else if (projectile instanceof ThrownCoconutEntity) {
            spawnEntity((ServerLevel) level, hit.getBlockPos(), state);
        }
    }

    private void spawnEntity(ServerLevel level, BlockPos pos, BlockState state) {
        // Returns if the position is already air, so a block that was removed earlier is not
        // dropped again.
        if (level.isEmptyBlock(pos)) {
            return;
        }

        // The shape comes from the given state, so the offsets follow the hanging shape. For
        // example, ATTACHED_NORTH gives x (0.25+0.75)/2 = 0.5, y 0.5 and z (0.5+1.0)/2 = 0.75.
        VoxelShape shape = state.getShape(level, pos);
        // Shape center and bottom, relative to the block position
        double xOffset = (shape.min(Direction.Axis.X) + shape.max(Direction.Axis.X)) / 2;
        double yOffset = shape.min(Direction.Axis.Y); // Use actual bottom of shape
        double zOffset = (shape.min(Direction.Axis.Z) + shape.max(Direction.Axis.Z)) / 2;

        level.removeBlock(pos, false);

        CoconutEntity entity = new CoconutEntity(ModEntities.COCONUT.get(), level);
        // Stored with ATTACHED false, so the entity holds the resting form of this coconut and
        // keeps the original FACING.
        entity.setCoconutState(state.setValue(ATTACHED, false));

        // Position based on shape
        entity.setPos(
            pos.getX() + xOffset,
            pos.getY() + yOffset, // Bottom of shape
            pos.getZ() + zOffset
        );

        entity.setDeltaMovement(Vec3.ZERO);
        level.addFreshEntity(entity);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        if (!state.getValue(ATTACHED)) {
            return GROUND;
        }
        return switch (state.getValue(FACING)) {
            case NORTH -> ATTACHED_NORTH;
            case SOUTH -> ATTACHED_SOUTH;
            case WEST -> ATTACHED_WEST;
            case EAST -> ATTACHED_EAST;
            // FACING holds only horizontal values, so no reachable state hits this arm; it falls
            // back to the north shape.
            default -> ATTACHED_NORTH;
        };
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, or the setValue calls in the constructor and in
        // getStateForPlacement would fail.
        builder.add(ATTACHED, FACING);
    }
}
