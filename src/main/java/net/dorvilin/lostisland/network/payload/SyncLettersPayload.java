package net.dorvilin.lostisland.network.payload;

import java.util.List;

import net.dorvilin.lostisland.LostIslandMod;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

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

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
