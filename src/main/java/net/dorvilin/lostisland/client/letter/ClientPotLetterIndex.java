/*
 * Derives the page count from every registered letter, loading each one through
 * ClientPotLetterLoader on every call.
 */
package net.dorvilin.lostisland.client.letter;

import net.dorvilin.lostisland.world.letter.PotLetter;
import net.dorvilin.lostisland.world.letter.PotLetterRegistry;
import net.minecraft.resources.ResourceLocation;

public final class ClientPotLetterIndex {

    public static int getMaxPage() {
        // Stays -1 if no letter loads.
        int max = -1;

        for (ResourceLocation id : PotLetterRegistry.ALL) {
            PotLetter letter = ClientPotLetterLoader.load(id);
            if (letter != null) {
                max = Math.max(max, letter.page());
            }
        }

        return max;
    }

    public static int getTotalPages() {
        // Pages are zero-based, so a highest page of 6 gives 7 pages; with no letters loaded the
        // result is still 1.
        return Math.max(1, getMaxPage() + 1);
    }
}
