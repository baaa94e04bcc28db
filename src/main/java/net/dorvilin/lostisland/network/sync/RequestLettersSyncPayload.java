/*
 * Carries no data and asks the server for the sender's letters. The server answers with a
 * SyncLettersPayload listing every stored letter. When the client receives that reply, it replaces
 * its letter cache and opens the letters book, so this request leads to a full resync.
 */
package net.dorvilin.lostisland.network.sync;

import java.util.List;

import net.dorvilin.lostisland.LostIslandMod;
import net.dorvilin.lostisland.network.payload.SyncLettersPayload;
import net.dorvilin.lostisland.world.letter.PlayerLetterData;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record RequestLettersSyncPayload() implements CustomPacketPayload {

    /**
     * The request_letters_sync id identifies this request on the network.
     */
    public static final Type<RequestLettersSyncPayload> TYPE =
            new Type<>(LostIslandMod.id("request_letters_sync"));

    /**
     * Nothing goes on the wire; decoding always yields the one shared instance.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, RequestLettersSyncPayload> CODEC =
            StreamCodec.unit(new RequestLettersSyncPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    // === Server Handler ===
    public static void handle(RequestLettersSyncPayload payload, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            // Answers with every letter stored for the requesting player.
            if (ctx.player() instanceof ServerPlayer player) {
                // List.copyOf takes an unmodifiable snapshot of the stored letters, so later
                // changes to the data cannot alter the reply. It also rejects null entries.
                player.connection.send(new SyncLettersPayload(List.copyOf(PlayerLetterData.getAll(player))));
            }
        });
    }
}
