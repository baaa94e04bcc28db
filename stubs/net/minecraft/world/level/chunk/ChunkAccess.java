// Stand-in for Minecraft's ChunkAccess: a chunk that stores block states by 16-high sections.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Concrete here; Minecraft's ChunkAccess is abstract, with block storage in its subclasses.
 */
public class ChunkAccess {
    private final ChunkPos pos;
    private final LevelHeightAccessor heightAccessor;
    final BlockState[][] sections;

    public ChunkAccess(ChunkPos pos, LevelHeightAccessor heightAccessor) {
        this.pos = pos;
        this.heightAccessor = heightAccessor;
        this.sections = new BlockState[(heightAccessor.getMaxBuildHeight() - heightAccessor.getMinBuildHeight()) >> 4][];
    }

    public ChunkPos getPos() {
        return pos;
    }

    public LevelHeightAccessor getHeightAccessorForGeneration() {
        return heightAccessor;
    }

    private int index(BlockPos p) {
        return ((p.getY() & 15) << 8) | ((p.getZ() & 15) << 4) | (p.getX() & 15);
    }

    private int section(BlockPos p) {
        int y = p.getY() - heightAccessor.getMinBuildHeight();
        return y < 0 || y >= sections.length << 4 ? -1 : y >> 4;
    }

    public BlockState getBlockState(BlockPos p) {
        int s = section(p);
        BlockState state = s < 0 || sections[s] == null ? null : sections[s][index(p)];
        return state == null ? Blocks.AIR.defaultBlockState() : state;
    }

    public BlockState setBlockState(BlockPos p, BlockState state, boolean isMoving) {
        int s = section(p);
        if (s < 0) return null;
        if (sections[s] == null) {
            if (state.isAir()) return state;
            sections[s] = new BlockState[4096];
        }
        BlockState old = getBlockState(p);
        sections[s][index(p)] = state;
        return old;
    }

    public int sectionCount() {
        return sections.length;
    }

    public boolean hasSection(int s) {
        return sections[s] != null;
    }
}
