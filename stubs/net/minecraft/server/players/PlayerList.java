// Stand-in for Minecraft's PlayerList: logs players in to the server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public void placeNewPlayer(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        BlockPos spawn = level.getSharedSpawnPos();
        // A player with a position already (loaded from a save) keeps it; a new one starts at the world spawn.
        if (player.position().length() == 0) player.moveTo(spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5, 0.0F, 0.0F);
        player.connection = new ServerGamePacketListenerImpl(server, player);
        players.add(player);
        level.addFreshEntity(player);
        Minecraft minecraft = Minecraft.getInstance();
        // Unlike Minecraft, where the client joins over a network connection, this stub builds the
        // client level, local player and connection in-process.
        if (minecraft != null && minecraft.getSingleplayerServer() == server && minecraft.player == null) {
            ClientLevel clientLevel = new ClientLevel(level);
            minecraft.level = clientLevel;
            minecraft.player = new LocalPlayer(clientLevel, player);
            minecraft.setConnection(new ClientPacketListener(minecraft.player, player));
            NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(minecraft.player));
        }
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }
}
