/*
 * Tells a player whether the server's Overworld is a LostIsland world, on login and after each
 * dimension change. The flag always describes the Overworld, whichever dimension the player is in.
 * Each send is also printed to standard output.
 */
package net.dorvilin.lostisland.world.sync;

import net.dorvilin.lostisland.network.sync.LostIslandClientFlagSync;
import net.dorvilin.lostisland.util.LostIslandWorlds;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public final class LostIslandFlagSyncHandler {

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        sync(player);
    }

    @SubscribeEvent
    public void onPlayerChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        sync(player);
    }

    private void sync(ServerPlayer player) {
        ServerLevel overworld = player.server.getLevel(Level.OVERWORLD);
        // Without an Overworld no flag is sent, so the client keeps whatever it had.
        if (overworld == null) return;

        boolean lostIsland = LostIslandWorlds.isLostIsland(overworld);
        LostIslandClientFlagSync.send(player, lostIsland);
        System.out.println("[LostIsland] Sent LostIsland flag to " + player.getName().getString() + " = " + lostIsland);
    }
}
