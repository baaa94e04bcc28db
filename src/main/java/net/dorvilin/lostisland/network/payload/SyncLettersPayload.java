package net.dorvilin.lostisland.network.payload;

import java.util.List;

import net.dorvilin.lostisland.LostIslandMod;
import net.dorvilin.lostisland.client.gui.screen.LettersBookScreen;
import net.dorvilin.lostisland.client.letter.ClientLetterCache;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Carries the full list of letter ids the client should know about.
 */
public record SyncLettersPayload(
        List<ResourceLocation> letters
) implements CustomPacketPayload {

    /**
     * This type id must match the one registered with its codec and handler.
     */
    public static final Type<SyncLettersPayload> TYPE =
            new Type<>(LostIslandMod.id("sync_letters"));

    /**
     * The wire format is the list of letter ids, its length first.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncLettersPayload> CODEC =
            StreamCodec.composite(
                    ResourceLocation.STREAM_CODEC.apply(ByteBufCodecs.list()),
                    SyncLettersPayload::letters,
                    SyncLettersPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    // === Client Handler ===
    public static void handle(SyncLettersPayload payload, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            // A full resync: the cache is cleared first, so it holds exactly the listed letters
            // when the book opens.
            ClientLetterCache.clear();
            ClientLetterCache.loadFoundLetters(payload.letters());
            Minecraft.getInstance().setScreen(new LettersBookScreen());
        });
    }
}
