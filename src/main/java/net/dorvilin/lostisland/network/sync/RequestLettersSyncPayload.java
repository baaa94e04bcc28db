package net.dorvilin.lostisland.network.sync;

import net.dorvilin.lostisland.LostIslandMod;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Empty request; its type alone tells the receiver to resend the letter list.
 */
public record RequestLettersSyncPayload() implements CustomPacketPayload {

    public static final Type<RequestLettersSyncPayload> TYPE =
            new Type<>(LostIslandMod.id("request_letters_sync"));

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
