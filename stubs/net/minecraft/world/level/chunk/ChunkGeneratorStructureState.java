// Stand-in for Minecraft's ChunkGeneratorStructureState.
package net.minecraft.world.level.chunk;

/**
 * Empty here; Minecraft's computes structure placements for the seed.
 */
public class ChunkGeneratorStructureState {
}
