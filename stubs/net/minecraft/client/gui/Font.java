// Stand-in for Minecraft's Font: fixed 6-pixel glyphs.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    /**
     * Every character is 6 pixels wide here; Minecraft's Font measures each glyph.
     */
    private static final int GLYPH = 6;
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * GLYPH;
    }

    public List<FormattedCharSequence> split(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        int fit = Math.max(1, maxWidth / GLYPH);
        for (String rest : text.getString().split("\n", -1)) {
            while (width(rest) > maxWidth) {
                int cut = rest.lastIndexOf(' ', fit);
                String line = cut > 0 ? rest.substring(0, cut) : rest.substring(0, fit);
                rest = cut > 0 ? rest.substring(cut + 1) : rest.substring(fit);
                lines.add(() -> line);
            }
            String last = rest;
            lines.add(() -> last);
        }
        return lines;
    }
}
