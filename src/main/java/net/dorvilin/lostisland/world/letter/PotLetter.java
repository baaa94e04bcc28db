/*
 * Immutable record pairing a texture, text lines, a colour and a page number.
 */
package net.dorvilin.lostisland.world.letter;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public record PotLetter(ResourceLocation texture, List<String> lines, int color, int page) {}
