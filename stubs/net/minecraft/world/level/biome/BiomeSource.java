// Stand-in for Minecraft's BiomeSource: what gives a chunk generator its biomes.
package net.minecraft.world.level.biome;

public abstract class BiomeSource {
}
