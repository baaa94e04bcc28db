package net.dorvilin.lostisland.content.block.plant;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.dorvilin.lostisland.world.worldgen.tree.PalmSaplingGenerator;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A palm sapling: it stands on sand or grass and grows into a palm through its generator on random
 * ticks.
 */
public class PalmSaplingBlock extends BushBlock {
    /**
     * A decoded sapling gets a fresh generator, which holds no state of its own.
     */
    public static final MapCodec<PalmSaplingBlock> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            propertiesCodec()
    ).apply(instance, properties -> new PalmSaplingBlock(new PalmSaplingGenerator(), properties)));

    /**
     * In sixteenths of a block: 2 to 14 across x and z, 12 high, a 12 by 12 by 12 pixel box.
     */
    private static final VoxelShape SHAPE = Block.box(2, 0, 2, 14, 12, 14);
    /**
     * One random tick in this many grows the palm, as with vanilla saplings.
     */
    private static final int GROW_CHANCE = 7;

    /**
     * One generator serves every placed sapling of this block.
     */
    private final PalmSaplingGenerator generator;

    /**
     * generator must not be null: randomTick calls it without a check.
     */
    public PalmSaplingBlock(PalmSaplingGenerator generator, Properties properties) {
        super(properties);
        this.generator = generator;
    }

    @Override
    protected MapCodec<? extends BushBlock> codec() {
        return CODEC;
    }

    /**
     * Only plain sand and grass blocks, both for placing and for staying put; red sand or dirt
     * refuse it.
     */
    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        return state.is(Blocks.SAND) || state.is(Blocks.GRASS_BLOCK);
    }

    /**
     * nextInt(7) == 0 holds for one value in seven, about 14% of random ticks.
     */
    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // A failed growth (no room for the trunk) leaves the sapling in place to try again.
        if (random.nextInt(GROW_CHANCE) == 0) {
            generator.generate(level, pos, random);
        }
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }
}
