package net.dorvilin.lostisland.network;

import net.dorvilin.lostisland.network.payload.OpenPotLetterPayload;
import net.dorvilin.lostisland.network.payload.SyncLettersPayload;
import net.dorvilin.lostisland.network.sync.RequestLettersSyncPayload;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Registers the mod's own payloads; the Lost Island flag registers its payload itself in
 * LostIslandClientFlagSync.
 */
public final class ModNetwork {

    private ModNetwork() {}

    /**
     * Clients and servers whose version strings for this namespace differ do not match, so change
     * "1" with any payload's encoding.
     */
    public static void register(RegisterPayloadHandlersEvent event) {
        // Same version as LostIslandClientFlagSync, since both share the "lostisland" registrar.
        PayloadRegistrar r = event.registrar("lostisland").versioned("1");
        // Server to client only; the client never sends these two.
        r.playToClient(OpenPotLetterPayload.TYPE, OpenPotLetterPayload.CODEC, OpenPotLetterPayload::handle);
        r.playToClient(SyncLettersPayload.TYPE, SyncLettersPayload.CODEC, SyncLettersPayload::handle);
        // The only payload the client sends: the letters book button asks for the list.
        r.playToServer(RequestLettersSyncPayload.TYPE, RequestLettersSyncPayload.CODEC, RequestLettersSyncPayload::handle);
    }
}
