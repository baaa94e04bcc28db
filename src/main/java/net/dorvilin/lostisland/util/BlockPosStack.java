package net.dorvilin.lostisland.util;

import java.util.LinkedList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/**
 * Stack of mutable positions whose last entry is the current cursor; moves only change that entry,
 * so earlier pushed positions stay where they were.
 */
public class BlockPosStack {
    private final LinkedList<BlockPos.MutableBlockPos> stack = new LinkedList<>();

    public BlockPosStack(BlockPos start) {
        this.stack.add(start.mutable());
    }

    /**
     * Move the position in the specific direction.
     */
    public BlockPosStack move(Direction dir) {
        return this.move(dir, 1);
    }

    public BlockPosStack move(Direction dir, int n) {
        this.stack.getLast().move(dir, n);
        return this;
    }

    /**
     * Push the current position onto the stack and start a new traversal direction using that
     * position.
     */
    public void push() {
        // Copies the current position, so later moves change only the new top while the copy
        // beneath keeps the saved point.
        this.stack.addLast(peekMutable().mutable());
    }

    /**
     * Reset the position to the last one pushed on the stack and remove it from the stack. For the
     * root position this will remove the position from the stack and doing further calls to move is
     * undefined so don't do that.
     */
    public BlockPos pop() {
        // Returns the position being discarded, not the one beneath; on an empty stack this
        // throws.
        return this.stack.removeLast().immutable();
    }

    /**
     * Return the current position without removing it from the stack
     **/
    public BlockPos peek() {
        return this.stack.getLast().immutable();
    }

    /**
     * Return the blockPos that represents the mutable version of this class. This can be used to
     * accept parameters that accept immutable and mutable blockPos.
     */
    public BlockPos.MutableBlockPos peekMutable() {
        // Returns the live top entry, so moving it also moves the stack's cursor.
        return this.stack.getLast();
    }

}
