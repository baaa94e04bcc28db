// Stand-in for Minecraft's LevelHeightAccessor: the vertical build range.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int getMinBuildHeight();

    int getMaxBuildHeight();
}
