/*
 * A message from server to client that names one letter. When it arrives, the client marks the
 * letter as found in its local cache and then opens the screen for that letter. The same id
 * travels through both steps, so the screen and the cache always refer to the same letter.
 */
package net.dorvilin.lostisland.network.payload;

import net.dorvilin.lostisland.LostIslandMod;
import net.dorvilin.lostisland.client.gui.screen.PotLetterScreen;
import net.dorvilin.lostisland.client.letter.ClientLetterCache;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record OpenPotLetterPayload(ResourceLocation letterId)
        implements CustomPacketPayload {

    /**
     * The lostisland:open_pot_letter id identifies this payload on the network.
     */
    public static final Type<OpenPotLetterPayload> TYPE =
            new Type<>(
                    ResourceLocation.fromNamespaceAndPath(
                            "lostisland", "open_pot_letter"
                    )
            );

    /**
     * On the wire the payload is just the letter id, written with the standard ResourceLocation
     * codec. Decoding rebuilds the record from that id.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, OpenPotLetterPayload> CODEC =
            StreamCodec.composite(
                    ResourceLocation.STREAM_CODEC,
                    OpenPotLetterPayload::letterId,
                    OpenPotLetterPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    // === Client Handler ===
    public static void handle(OpenPotLetterPayload payload, IPayloadContext ctx) {
        // enqueueWork moves the body onto the main client thread, so the cache and the screen are
        // not touched from the network thread.
        ctx.enqueueWork(() -> {
            LostIslandMod.LOGGER.info("[LETTER][CLIENT] OpenPotLetterPayload received: {}", payload.letterId());
            // The cache is updated before the screen is created, so the letter is already recorded
            // as found when the screen is built.
            ClientLetterCache.addFoundLetter(payload.letterId());
            LostIslandMod.LOGGER.info("[LETTER][CLIENT] Letter added to cache from payload");
            ClientLetterCache.debugPrint();
            Minecraft.getInstance().setScreen(new PotLetterScreen(payload.letterId()));
        });
    }
}
