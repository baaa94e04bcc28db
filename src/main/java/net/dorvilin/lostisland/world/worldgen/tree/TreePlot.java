package net.dorvilin.lostisland.world.worldgen.tree;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.dorvilin.lostisland.util.BlockPosStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Plans a tree before anything is placed: a cursor walks the shape, logs, leaves and decorations
 * are collected, and place() sets them all at once, so a tree that cannot fit leaves the level
 * untouched.
 */
public class TreePlot {
    private final Block sapling;
    private final BlockState trunk;
    private final BlockState leaves;
    private final ServerLevel level;
    private final BlockPosStack cursor;

    /**
     * Insertion-ordered sets: a cell planned twice is placed once, in the order first planned.
     */
    private final Set<BlockPos> logs = new LinkedHashSet<>();
    private final Set<BlockPos> leafCells = new LinkedHashSet<>();
    /**
     * A list, so a cell decorated twice is set twice, the later state winning.
     */
    private final List<Decoration> decorations = new ArrayList<>();

    public TreePlot(Block sapling, BlockState trunk, BlockState leaves, BlockPos origin, ServerLevel level) {
        this.sapling = sapling;
        this.trunk = trunk;
        this.leaves = leaves;
        this.level = level;
        this.cursor = new BlockPosStack(origin);
    }

    /**
     * Moving, push and pop only change the cursor; nothing is planned until plotLog.
     */
    public void move(Direction dir) {
        cursor.move(dir);
    }

    public void push() {
        cursor.push();
    }

    public void pop() {
        cursor.pop();
    }

    public BlockPos peek() {
        return cursor.peek();
    }

    /** The cursor's cell is buildable: no planned log; air, replaceable, leaves or the sapling. */
    public boolean canPlot() {
        BlockPos pos = cursor.peek();
        // A cell already planned as a log is refused, so a trunk never crosses itself.
        if (level.isOutsideBuildHeight(pos) || logs.contains(pos)) return false;
        BlockState state = level.getBlockState(pos);
        // Planned leaf cells stay plottable; a log planned there later wins, since place() skips
        // leaves on logs.
        return state.isAir() || state.canBeReplaced() || state.is(BlockTags.LEAVES) || state.is(sapling);
    }

    /** Plans a log at the cursor and hands the callbacks their adders; false when not free. */
    public boolean plotLog(Consumer<Consumer<Decoration>> decorations, Consumer<Consumer<BlockPos>> leaves) {
        if (!canPlot()) return false;
        logs.add(cursor.peek());
        // The callbacks run only for an accepted log; what they add stays planned even if a later
        // log is refused.
        decorations.accept(this.decorations::add);
        leaves.accept(leafCells::add);
        return true;
    }

    /** Sets logs, then leaves (never over a log), then decorations, so coconuts find their leaves. */
    public void place() {
        for (BlockPos pos : logs) {
            // Flag 3 updates neighbours and sends the change to clients.
            level.setBlock(pos, trunk, 3);
        }
        for (BlockPos pos : leafCells) {
            if (!logs.contains(pos)) level.setBlock(pos, leaves, 3);
        }
        for (Decoration decoration : decorations) {
            // Decorations are set without any check, over logs or leaves alike.
            level.setBlock(decoration.pos(), decoration.state(), 3);
        }
    }

    public record Decoration(BlockPos pos, BlockState state) {}
}
