package net.dorvilin.lostisland.world.letter;

import net.dorvilin.lostisland.network.payload.OpenPotLetterPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public final class LetterGrantHelper {
    private LetterGrantHelper() {}

    /** Grant a letter once. Returns true if granted now, false if already had it. */
    public static boolean giveOnce(ServerPlayer player, ResourceLocation letterId) {
        if (PlayerLetterData.has(player, letterId)) return false;
        PlayerLetterData.add(player, letterId);
        // The payload is sent only after the id is stored, so a repeat call returns false before
        // anything is sent again.
        player.connection.send(new OpenPotLetterPayload(letterId));
        return true;
    }
}
