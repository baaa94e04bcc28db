// Stand-in for Minecraft's Heightmap.
package net.minecraft.world.level.levelgen;

public final class Heightmap {
    private Heightmap() {
    }

    public enum Types {
        /**
         * Only two of Minecraft's heightmap types exist here.
         */
        WORLD_SURFACE, MOTION_BLOCKING
    }
}
