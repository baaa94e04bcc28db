// Stand-in for Minecraft's GuiGraphics: each draw call is printed as one line and kept for the host to read.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    private final List<String> drawn = new ArrayList<>();

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        // Draws nothing and ignores textureWidth and textureHeight, which Minecraft uses to scale
        // u and v.
        note("blit " + texture + " at " + x + " " + y + " uv " + num(u) + " " + num(v) + " size " + width + " " + height);
    }

    public int drawString(Font font, Component text, int x, int y, int colour, boolean dropShadow) {
        return text(font, text.getString(), x, y, colour, dropShadow);
    }

    public int drawString(Font font, FormattedCharSequence text, int x, int y, int colour, boolean dropShadow) {
        return text(font, text.text(), x, y, colour, dropShadow);
    }

    private int text(Font font, String text, int x, int y, int colour, boolean dropShadow) {
        note("text \"" + text + "\" at " + x + " " + y + " colour " + String.format("#%06X", colour & 0xFFFFFF)
                + (dropShadow ? " shadow" : ""));
        return x + font.width(text);
    }

    private static String num(float f) {
        return f == (int) f ? String.valueOf((int) f) : String.valueOf(f);
    }

    // host: prints one draw line and keeps it
    public void note(String line) {
        drawn.add(line);
        System.out.println("[host] " + line);
    }

    // host: the lines drawn so far, without the "[host] " prefix
    public List<String> drawn() {
        return drawn;
    }
}
