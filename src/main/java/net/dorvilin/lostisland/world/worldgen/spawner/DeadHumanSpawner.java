/*
 * Places one waterlogged dead-human block on the sea floor at a random point 50 to 80 blocks from
 * a centre. spawn picks the column, findWaterSurface scans it from the top for the first water,
 * and findBottom scans down from there to the first block that is neither air nor water. If either
 * search fails, a message is printed and nothing is placed.
 */
package net.dorvilin.lostisland.world.worldgen.spawner;

import net.dorvilin.lostisland.content.block.resource.DeadHumanBlock;
import net.dorvilin.lostisland.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class DeadHumanSpawner {

    private DeadHumanSpawner() {}

    private static final int MIN_DISTANCE = 50;
    private static final int MAX_DISTANCE = 80;

    public static void spawn(ServerLevel level, BlockPos centerPos) {
        RandomSource random = level.random;

        double angle = random.nextDouble() * Math.PI * 2.0;
        // nextInt(31) yields 0 to 30, so the distance covers 50 to 80 inclusive.
        int distance = MIN_DISTANCE + random.nextInt(MAX_DISTANCE - MIN_DISTANCE + 1);

        // The int cast truncates toward zero; for example angle 0 and distance 60 give an offset
        // of +60 in x and 0 in z.
        int targetX = centerPos.getX() + (int) (Math.cos(angle) * distance);
        int targetZ = centerPos.getZ() + (int) (Math.sin(angle) * distance);

        BlockPos surfaceWater = findWaterSurface(level, targetX, targetZ);
        if (surfaceWater == null) {
            System.out.println("[LostIsland] \u274c No water found");
            return;
        }

        BlockPos bottom = findBottom(level, surfaceWater);
        if (bottom == null) {
            System.out.println("[LostIsland] \u274c No bottom found");
            return;
        }

        // DIREKT DRAUF
        BlockPos spawnPos = bottom.above();

        // Flag 3 notifies neighbours and clients; whatever occupies spawnPos is replaced, and the
        // block is always stored as waterlogged.
        level.setBlock(
                spawnPos,
                ModBlocks.DEAD_HUMAN.get().defaultBlockState()
                        .setValue(DeadHumanBlock.WATERLOGGED, true),
                3
        );

        System.out.println("[LostIsland] \u2705 DeadHuman spawned at " + spawnPos);
    }

    private static BlockPos findWaterSurface(ServerLevel level, int x, int z) {
        // von oben nach unten
        for (int y = level.getMaxBuildHeight(); y > level.getMinBuildHeight(); y--) {
            BlockPos pos = new BlockPos(x, y, z);
            if (level.getFluidState(pos).is(FluidTags.WATER)) {
                return pos;
            }
        }
        return null;
    }

    private static BlockPos findBottom(ServerLevel level, BlockPos water) {
        for (int y = water.getY(); y > level.getMinBuildHeight(); y--) {
            BlockPos pos = new BlockPos(water.getX(), y, water.getZ());
            // A block that merely holds water, such as seagrass, is not Blocks.WATER, so it counts
            // as the bottom.
            if (!level.getBlockState(pos).isAir() && !level.getBlockState(pos).is(Blocks.WATER)) {
                return pos;
            }
        }
        return null;
    }
}
