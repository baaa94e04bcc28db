// Stand-in for Minecraft's ClientPacketListener: the client's connection.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class ClientPacketListener {
    private final ServerPlayer serverPlayer;

    public ClientPacketListener(LocalPlayer player, ServerPlayer serverPlayer) {
        this.serverPlayer = serverPlayer;
    }

    public void send(CustomPacketPayload payload) {
        // Hands the payload to NetworkRegistry.deliver rather than to a connection.
        NetworkRegistry.deliver(payload, false, serverPlayer);
    }
}
