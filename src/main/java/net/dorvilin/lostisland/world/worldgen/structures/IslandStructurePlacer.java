package net.dorvilin.lostisland.world.worldgen.structures;

import java.util.Optional;

import net.dorvilin.lostisland.registry.ModBlocks;
import net.dorvilin.lostisland.util.DirectionUtils;
import net.dorvilin.lostisland.world.worldgen.spawner.OceanFeatureSpawner;
import net.dorvilin.lostisland.world.worldgen.tree.PalmSaplingGenerator;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Builds the starting island: a round sand mound from the seabed up to one block above sea level,
 * a palm on its top, and the ocean features around it.
 */
public final class IslandStructurePlacer {
    /**
     * Radius of the top layer; every two layers further down add one. At 15 a pot's shore search
     * finds the sea-level edge from any position.
     */
    private static final int TOP_RADIUS = 15;

    private IslandStructurePlacer() {}

    /** Returns the cell a player stands in on the island, or empty when it cannot be built. */
    public static Optional<BlockPos> place(ServerLevel level, BlockPos center) {
        // The top layer sits one above sea level, the sapling one above that.
        int topY = level.getSeaLevel() + 1;
        BlockPos sapling = new BlockPos(center.getX(), topY + 1, center.getZ());
        if (level.isOutsideBuildHeight(center) || level.isOutsideBuildHeight(sapling)) return Optional.empty();

        BlockState sand = Blocks.SAND.defaultBlockState();
        for (int y = center.getY(); y <= topY; y++) {
            // Integer division: with topY 64, y 60 gives 15 + 4 / 2 = 17 and y 59 gives 15 + 5 / 2
            // = 17.
            int radius = TOP_RADIUS + (topY - y) / 2;
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    // A cell exactly at the radius, dx² + dz² = radius², is kept.
                    if (dx * dx + dz * dz > radius * radius) continue;
                    BlockPos pos = new BlockPos(center.getX() + dx, y, center.getZ() + dz);
                    level.setBlock(pos, sand, 3);
                    // Sand falls onto water or air, so the bottom layer runs down to the seabed.
                    while (y == center.getY() && level.getBlockState(pos = pos.below()).canBeReplaced()) level.setBlock(pos, sand, 3);
                }
            }
        }

        // The generator grows the trunk from the sapling's cell; if it cannot, the sapling stays.
        level.setBlock(sapling, ModBlocks.PALM_SAPLING.get().defaultBlockState(), 3);
        new PalmSaplingGenerator().generate(level, sapling, level.random);

        OceanFeatureSpawner.spawnAll(level, center);

        // Beside the trunk, on a side with room for feet and head (a bent trunk leans over one).
        for (Direction d : DirectionUtils.HORIZONTAL) {
            BlockPos stand = sapling.relative(d);
            if (level.isEmptyBlock(stand) && level.isEmptyBlock(stand.above())) {
                return Optional.of(stand);
            }
        }
        // Empty when all four sides are blocked, though the island is already built by now.
        return Optional.empty();
    }
}
