/*
 * Grows a palm from a sapling standing on sand or grass. A trunk of jungle-wood logs rises and may
 * shift toward one randomly chosen horizontal direction. The top log gets a crown of persistent
 * jungle leaves and up to four attached coconuts. Positions are gathered through a TreePlot cursor
 * and plot.place() runs once every log is plotted; if any log fails, the sapling is put back and
 * false is returned.
 */
package net.dorvilin.lostisland.world.worldgen.tree;

import java.util.function.Consumer;

import net.dorvilin.lostisland.content.block.plant.PalmSaplingBlock;
import net.dorvilin.lostisland.content.block.resource.CoconutBlock;
import net.dorvilin.lostisland.registry.ModBlocks;
import net.dorvilin.lostisland.util.DirectionUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

public class PalmSaplingGenerator {
    private static final int MIN_HEIGHT = 6;
    private static final int MAX_HEIGHT = 8;
    private static final int LEAVES_LENGTH = 5;

    public boolean generate(ServerLevel level, BlockPos pos, RandomSource random) {
        BlockState belowState = level.getBlockState(pos.below());
        if (!belowState.is(Blocks.SAND) && !belowState.is(Blocks.GRASS_BLOCK)) {
            return false;
        }


        BlockState trunkMaterial = Blocks.JUNGLE_WOOD.defaultBlockState();
        BlockState leavesMaterial = Blocks.JUNGLE_LEAVES.defaultBlockState().setValue(LeavesBlock.PERSISTENT, Boolean.TRUE);
        TreePlot plot = new TreePlot(ModBlocks.PALM_SAPLING.get(), trunkMaterial, leavesMaterial, pos, level);

        level.removeBlock(pos, false);

        Direction slant = DirectionUtils.HORIZONTAL[random.nextInt(DirectionUtils.HORIZONTAL.length)];
        // The upper bound is exclusive, so heights are 6, 7 or 8.
        int trunkHeight = random.nextInt(MIN_HEIGHT, MAX_HEIGHT + 1);

        boolean bent = false;

        for (int i = 0; i < trunkHeight; i++) {
            boolean top = i == trunkHeight - 1;
            // Only the last log's callbacks add coconuts and leaves; on lower logs both lambdas do
            // nothing.
            if (!plot.plotLog(dec -> { if (top) decorateCoconuts(plot, dec); }, leaf -> { if (top) growLeaves(plot, leaf); })) {
                // The sapling was removed above, so it is restored before giving up.
                level.setBlock(pos, ModBlocks.PALM_SAPLING.get().defaultBlockState(), 3);
                return false;
            }

            // Before the first bend a shift has a 1 in 3 chance, afterwards 1 in 2, always toward
            // the same slant; for example, shifts after logs 2 and 4 put the trunk two blocks
            // over.
            int chance = bent ? 2 : 3;
            if (random.nextInt(chance) == 0) {
                plot.move(slant);
                bent = true;
            }
            plot.move(Direction.UP);
        }

        plot.place();
        return true;
    }

    private static void decorateCoconuts(TreePlot plot, Consumer<TreePlot.Decoration> addDecoration) {
        // Each candidate is one block out and one down from the cursor, and push/pop bracket the
        // probe so all four directions start from the same spot.
        for (Direction d : DirectionUtils.HORIZONTAL) {
            plot.push();
            plot.move(d);
            plot.move(Direction.DOWN);

            if (plot.canPlot()) {
                BlockState state = ModBlocks.COCONUT.get().defaultBlockState()
                        .setValue(CoconutBlock.ATTACHED, true)
                        .setValue(CoconutBlock.FACING, d);
                TreePlot.Decoration decoration = new TreePlot.Decoration(plot.peek(), state);
                addDecoration.accept(decoration);
            }

            plot.pop();
        }
    }

    private static void growLeaves(TreePlot plot, Consumer<BlockPos> addLeaves) {
        // The crown centre is one block above the cursor, and the rays below start from this
        // raised level.
        plot.move(Direction.UP);
        if (plot.canPlot()) {
            addLeaves.accept(plot.peek());
        }

        // Horizontal rays
        for (Direction d : DirectionUtils.HORIZONTAL) {
            growLeafRay(plot, addLeaves, d, LEAVES_LENGTH);
        }

        // Diagonal rays
        growDiagonal(plot, addLeaves, Direction.NORTH, Direction.EAST);
        growDiagonal(plot, addLeaves, Direction.NORTH, Direction.WEST);
        growDiagonal(plot, addLeaves, Direction.SOUTH, Direction.EAST);
        growDiagonal(plot, addLeaves, Direction.SOUTH, Direction.WEST);

        // Leaves directly beside the top log
        plot.move(Direction.DOWN);

        for (Direction d : DirectionUtils.HORIZONTAL) {
            plot.push();
            plot.move(d);
            if (plot.canPlot()) {
                addLeaves.accept(plot.peek());
            }
            plot.pop();
        }

        plot.move(Direction.UP);
    }

    private static void growLeafRay(TreePlot plot, Consumer<BlockPos> addLeaves, Direction direction, int length) {
        plot.push();
        plot.move(direction);

        // The ray ends at the first position canPlot rejects. With length 5, leaves sit at
        // distances 1, 2 and 3 on the crown level, then at 4 one lower and at 5 two lower, since
        // each step after the third also moves down.
        for (int i = 0; i < length && plot.canPlot(); i++) {
            addLeaves.accept(plot.peek());
            if (i > 1) {
                plot.move(Direction.DOWN);
            }

            plot.move(direction);
        }

        plot.pop();
    }

    private static void growDiagonal(TreePlot plot, Consumer<BlockPos> addLeaves, Direction first, Direction second) {
        plot.push();

        // Leaves land at diagonal steps 1 and 2 on the crown level and at step 3 one block lower;
        // a blocked cell skips its leaf and stops the loop at the next check.
        for (int i = 0; i < 3 && plot.canPlot(); i++) {
            plot.move(first);
            plot.move(second);
            if (i > 1) {
                plot.move(Direction.DOWN);
            }

            if (plot.canPlot()) {
                addLeaves.accept(plot.peek());
            }
        }

        plot.pop();
    }
}
