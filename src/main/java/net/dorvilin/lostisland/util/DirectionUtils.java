/*
 * Holds the four horizontal directions as a shared array for iteration elsewhere.
 */
package net.dorvilin.lostisland.util;

import net.minecraft.core.Direction;

public final class DirectionUtils {
    public static final Direction[] HORIZONTAL = {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};

    private DirectionUtils() {}
}
