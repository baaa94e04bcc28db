// Stand-in for Minecraft's BiomeManager: biome look-ups during generation (named in a signature).
package net.minecraft.world.level.biome;

public class BiomeManager {
}
