/*
 * Holds the fixed lists of letter ids in the "lostisland" namespace. ALL has twenty-two numbered
 * survivor letters plus diver_letter. POT_POOL has the same survivor letters without diver_letter.
 * PotLootRoller draws only from POT_POOL, so a pot never grants diver_letter.
 */
package net.dorvilin.lostisland.world.letter;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public final class PotLetterRegistry {
    private PotLetterRegistry() {}

    /**
     * The two lists are written out separately, so a new survivor letter must be added to both;
     * List.of makes each one unmodifiable.
     */
    public static final List<ResourceLocation> ALL = List.of(
            id("survivor_letter_1"), id("survivor_letter_2"), id("survivor_letter_3"),
            id("survivor_letter_4"), id("survivor_letter_5"), id("survivor_letter_6"),
            id("survivor_letter_7"), id("survivor_letter_8"), id("survivor_letter_9"),
            id("survivor_letter_10"), id("survivor_letter_11"), id("survivor_letter_12"),
            id("survivor_letter_13"), id("survivor_letter_14"), id("survivor_letter_15"),
            id("survivor_letter_16"), id("survivor_letter_17"), id("survivor_letter_18"),
            id("survivor_letter_19"), id("survivor_letter_20"), id("survivor_letter_21"),
            id("survivor_letter_22"), id("diver_letter")
    );

    public static final List<ResourceLocation> POT_POOL = List.of(
            id("survivor_letter_1"), id("survivor_letter_2"), id("survivor_letter_3"),
            id("survivor_letter_4"), id("survivor_letter_5"), id("survivor_letter_6"),
            id("survivor_letter_7"), id("survivor_letter_8"), id("survivor_letter_9"),
            id("survivor_letter_10"), id("survivor_letter_11"), id("survivor_letter_12"),
            id("survivor_letter_13"), id("survivor_letter_14"), id("survivor_letter_15"),
            id("survivor_letter_16"), id("survivor_letter_17"), id("survivor_letter_18"),
            id("survivor_letter_19"), id("survivor_letter_20"), id("survivor_letter_21"),
            id("survivor_letter_22")
    );

    /**
     * fromNamespaceAndPath throws on an invalid path, which would fail while this class
     * initialises its lists.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("lostisland", path);
    }
}
