package net.dorvilin.lostisland.util;

import net.dorvilin.lostisland.world.worldgen.OceanChunkGenerator;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/**
 * Centralized world-state detection for the Lost Island mod.
 * Server-side uses ChunkGenerator check directly.
 * Client-side uses a volatile flag.
 */
public final class LostIslandWorlds {
    /**
     * Volatile so a value set from one thread is seen by readers on other threads.
     */
    private static volatile boolean CLIENT_IS_LOST_ISLAND = false;

    private LostIslandWorlds() {}

    /**
     * Check if a ServerLevel uses the Lost Island ocean generator.
     */
    public static boolean isLostIsland(ServerLevel level) {
        return level.getChunkSource().getGenerator() instanceof OceanChunkGenerator;
    }

    /**
     * Check if a Level (client or server) is a Lost Island world.
     * On the server, uses the ChunkGenerator check. On the client, uses the flag.
     */
    public static boolean isLostIsland(Level level) {
        // Both conditions are required: only a non-client ServerLevel exposes the chunk generator
        // checked below.
        if (!level.isClientSide && level instanceof ServerLevel serverLevel) {
            return isLostIsland(serverLevel);
        }
        // Any client level, or a server-side level that is not a ServerLevel, falls back to the
        // last flag value set.
        return CLIENT_IS_LOST_ISLAND;
    }

    /**
     * Set the client-side flag.
     */
    public static void setClientIsLostIsland(boolean value) {
        CLIENT_IS_LOST_ISLAND = value;
    }
}
