// Stand-in for Minecraft's WorldGenRegion: the area being generated (named in generator signatures).
package net.minecraft.server.level;

public class WorldGenRegion {
}
