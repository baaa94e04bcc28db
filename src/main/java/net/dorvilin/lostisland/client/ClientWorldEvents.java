/*
 * Static listeners, added to the game bus on clients only, that log and empty ClientLetterCache
 * when the player logs in and again when they log out, so a new connection never shows letters
 * from the one before.
 */
package net.dorvilin.lostisland.client;

import net.dorvilin.lostisland.LostIslandMod;
import net.dorvilin.lostisland.client.letter.ClientLetterCache;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;

public final class ClientWorldEvents {
    private ClientWorldEvents() {}

    public static void onClientLogin(ClientPlayerNetworkEvent.LoggingIn event) {
        LostIslandMod.LOGGER.info("[CLIENT] LoggingIn -> clear letter cache");
        ClientLetterCache.clear();
    }

    public static void onClientLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        LostIslandMod.LOGGER.info("[CLIENT] LoggingOut -> clear letter cache");
        ClientLetterCache.clear();
    }
}
