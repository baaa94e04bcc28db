/*
 * Shared helpers for the tests: world boots a client through LostIslandStart and opens a server on
 * the lost-island or the normal preset, player logs in a player named Player, tick runs server
 * ticks, and printed captures standard output so tests can match log lines.
 */
package net.dorvilin.lostisland;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import start.LostIslandStart;

/** Boots the mod as the start does and opens worlds for the tests. */
final class TestGame {
    /**
     * Reassigned by every world call, so it holds the client booted last.
     */
    static Minecraft minecraft;

    private TestGame() {
    }

    static MinecraftServer world(boolean lostIsland) {
        minecraft = LostIslandStart.boot();
        return LostIslandStart.openWorld(minecraft, lostIsland ? LostIslandStart.LOST_ISLAND : MinecraftServer.NORMAL_PRESET);
    }

    static ServerPlayer player(MinecraftServer server) {
        return LostIslandStart.logIn(server, "Player");
    }

    static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) server.tickServer(() -> true);
    }

    /** Runs the action and returns what it printed. */
    static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
        } finally {
            // Restored in finally so a failing action still leaves System.out as it was.
            System.setOut(out);
        }
        return bytes.toString();
    }

    static ResourceLocation id(String path) {
        return LostIslandMod.id(path);
    }
}
