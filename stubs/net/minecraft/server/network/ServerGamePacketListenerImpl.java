// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.player = player;
    }

    /**
     * Unlike Minecraft, which sends over the player's network connection, this stub hands the
     * payload straight to the in-process client or just prints it.
     */
    public void send(CustomPacketPayload payload) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft != null && minecraft.player != null && minecraft.player.serverPlayer() == player) {
            NetworkRegistry.deliver(payload, true, minecraft.player);
        } else {
            System.out.println("[host] payload " + payload.type().id() + " to " + player.getName().getString() + " (no client attached)");
        }
    }
}
