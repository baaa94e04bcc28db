package net.dorvilin.lostisland.util;

/**
 * Client-side flag for Lost Island world detection without a level context.
 * Only usable on the client.
 */
public final class LostIslandClientFlag {
    /**
     * Plain static field with no volatile, so a value set on one thread is only guaranteed visible
     * to readers on that same thread.
     */
    private static boolean LOST_ISLAND = false;

    private LostIslandClientFlag() {}

    public static boolean isLostIsland() {
        return LOST_ISLAND;
    }

    public static void set(boolean value) {
        LOST_ISLAND = value;
    }
}
