/*
 * Holds the letters this client has found, keyed by page number, for the book to read. It is
 * filled from a full list or one letter at a time, with each id resolved through
 * ClientPotLetterLoader, and clear empties it.
 */
package net.dorvilin.lostisland.client.letter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dorvilin.lostisland.LostIslandMod;
import net.dorvilin.lostisland.world.letter.PotLetter;
import net.minecraft.resources.ResourceLocation;

public final class ClientLetterCache {

    /**
     * The page is the key, so two letters with the same page replace each other and the last one
     * stored wins.
     */
    private static final Map<Integer, PotLetter> LETTERS_BY_PAGE = new HashMap<>();

    private ClientLetterCache() {}

    public static void clear() {
        LostIslandMod.LOGGER.info("[CACHE] Clearing client letter cache");
        LETTERS_BY_PAGE.clear();
    }

    /**
     * Adds to what is already stored without clearing it, so call clear first to replace the whole
     * set. Ids that fail to load are logged and skipped.
     */
    public static void loadFoundLetters(List<ResourceLocation> ids) {
        LostIslandMod.LOGGER.info("[CACHE] loadFoundLetters {}", ids);

        for (ResourceLocation id : ids) {
            PotLetter letter = ClientPotLetterLoader.load(id);
            if (letter != null) {
                LETTERS_BY_PAGE.put(letter.page(), letter);
                LostIslandMod.LOGGER.info(
                        "[CACHE] Stored letter {} at page {}",
                        id,
                        letter.page()
                );
            } else {
                LostIslandMod.LOGGER.warn("[CACHE] FAILED to load letter {}", id);
            }
        }
    }

    // incremental update
    public static void addFoundLetter(ResourceLocation id) {
        // Does the same work as one step of loadFoundLetters, for a single letter found after the
        // initial list.
        LostIslandMod.LOGGER.info("[CACHE] addFoundLetter {}", id);

        PotLetter letter = ClientPotLetterLoader.load(id);
        if (letter != null) {
            LETTERS_BY_PAGE.put(letter.page(), letter);
            LostIslandMod.LOGGER.info(
                    "[CACHE] Stored letter {} at page {}",
                    id,
                    letter.page()
            );
        } else {
            LostIslandMod.LOGGER.warn("[CACHE] FAILED to load letter {}", id);
        }
    }

    /**
     * Returns null for a page that has no found letter.
     */
    public static PotLetter get(int page) {
        return LETTERS_BY_PAGE.get(page);
    }

    public static boolean hasPage(int page) {
        return LETTERS_BY_PAGE.containsKey(page);
    }

    // Debug helper
    public static void debugPrint() {
        LostIslandMod.LOGGER.info("===== LETTER CACHE =====");
        LETTERS_BY_PAGE.forEach((p, l) ->
                LostIslandMod.LOGGER.info("Page {} -> {}", p, l)
        );
        LostIslandMod.LOGGER.info("========================");
    }
}
