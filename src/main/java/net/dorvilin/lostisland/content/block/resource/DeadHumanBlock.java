package net.dorvilin.lostisland.content.block.resource;

import com.mojang.serialization.MapCodec;

import net.dorvilin.lostisland.LostIslandMod;
import net.dorvilin.lostisland.registry.ModSounds;
import net.dorvilin.lostisland.world.letter.LetterGrantHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The drowned diver on the seabed: a waterloggable entity block drawn by its GeckoLib block entity
 * renderer. Using it hands over the diver letter once.
 */
public class DeadHumanBlock extends BaseEntityBlock implements SimpleWaterloggedBlock {
    /**
     * Decoding rebuilds the block from its properties alone; it keeps no other fields.
     */
    public static final MapCodec<DeadHumanBlock> CODEC = simpleCodec(DeadHumanBlock::new);
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    /**
     * The diver's letter; it is listed in PotLetterRegistry.ALL but never comes from pots.
     */
    private static final ResourceLocation DIVER_LETTER = LostIslandMod.id("diver_letter");

    /**
     * The default is dry; placement sets waterlogging from the clicked cell.
     */
    public DeadHumanBlock(Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(WATERLOGGED, false));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new DeadHumanBlockEntity(pos, state);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // No block model: the block entity renderer draws the body.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Only a water source waterlogs it: flowing water has the type FLOWING_WATER and leaves
        // the block dry.
        return defaultBlockState().setValue(WATERLOGGED, context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER);
    }

    @Override
    protected FluidState getFluidState(BlockState state) {
        // Waterlogged reports a non-falling water source; otherwise the parent's fluid, empty for
        // a plain block.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    protected void attack(BlockState state, Level level, BlockPos pos, Player player) {
        // Played by the server only; the null player sends it to everyone, the hitter included.
        if (!level.isClientSide) {
            level.playSound(null, pos, ModSounds.DEAD_HUMAN_HIT.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }

    /**
     * The break sound plays before the block goes; the parent's result is returned so its usual
     * effects still happen.
     */
    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        if (!level.isClientSide) {
            level.playSound(null, pos, ModSounds.DEAD_HUMAN_BREAK.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        return super.playerWillDestroy(level, pos, state, player);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // giveOnce stores the letter and opens it on the client; a player who has it gets nothing.
        if (!level.isClientSide && player instanceof ServerPlayer serverPlayer) {
            LetterGrantHelper.giveOnce(serverPlayer, DIVER_LETTER);
        }
        // The client gets SUCCESS and swings the hand, the server CONSUME, also when the letter
        // was already owned.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    /**
     * Called from the Block constructor, before this class's constructor puts WATERLOGGED in the
     * default state.
     */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(WATERLOGGED);
    }
}
