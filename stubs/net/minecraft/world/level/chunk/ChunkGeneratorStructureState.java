// Stand-in for Minecraft's ChunkGeneratorStructureState: structure placement state (named in a signature).
package net.minecraft.world.level.chunk;

public class ChunkGeneratorStructureState {
}
