/*
 * Sends one boolean from the server to a single player, and the client stores it as whether it is
 * in the Lost Island world. register must run during payload registration so that the client has a
 * handler before send is used on the server. The value reaches LostIslandWorlds on the client's
 * main thread.
 */
package net.dorvilin.lostisland.network.sync;

import net.dorvilin.lostisland.util.LostIslandWorlds;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class LostIslandClientFlagSync {

    /**
     * Used both as the payload type id and as the identity of this channel.
     */
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("lostisland", "lost_island_flag");

    private LostIslandClientFlagSync() {}

    private record Payload(boolean value) implements CustomPacketPayload {
        static final Type<Payload> TYPE = new Type<>(ID);

        /**
         * The whole message is one boolean. The writer and reader must stay in the same order.
         */
        static final StreamCodec<FriendlyByteBuf, Payload> CODEC =
                StreamCodec.of(
                        (buf, msg) -> buf.writeBoolean(msg.value),
                        buf -> new Payload(buf.readBoolean())
                );

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        // Registered under the lostisland namespace with version "1". Peers compare this version
        // string, so a change to CODEC calls for a new one.
        PayloadRegistrar r = event.registrar("lostisland").versioned("1");
        // Registered only in the server-to-client direction. The client runs handleClient, and no
        // handler exists on the server side.
        r.playToClient(Payload.TYPE, Payload.CODEC, LostIslandClientFlagSync::handleClient);
    }

    private static void handleClient(Payload msg, IPayloadContext ctx) {
        // Queued onto the main thread so the world flag is not set from the network thread.
        ctx.enqueueWork(() -> LostIslandWorlds.setClientIsLostIsland(msg.value()));
    }

    public static void send(ServerPlayer player, boolean value) {
        // Writes straight to this one player's connection, so each player must be sent the flag
        // separately.
        player.connection.send(new Payload(value));
    }
}
