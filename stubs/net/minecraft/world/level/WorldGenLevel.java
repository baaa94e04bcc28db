// Stand-in for Minecraft's WorldGenLevel: the world as seen by generation (named in a signature).
package net.minecraft.world.level;

public interface WorldGenLevel extends LevelAccessor {
}
