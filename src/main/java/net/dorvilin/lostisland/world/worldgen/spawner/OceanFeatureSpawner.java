/*
 * Spawns ocean features around an island centre by passing the same level and position to
 * DeadHumanSpawner.spawn.
 */
package net.dorvilin.lostisland.world.worldgen.spawner;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public final class OceanFeatureSpawner {

    private OceanFeatureSpawner() {}

    public static void spawnAll(ServerLevel level, BlockPos islandCenter) {
        DeadHumanSpawner.spawn(level, islandCenter);
    }
}
