/*
 * Shows one letter on its own texture, centred, with its text wrapped once in init and viewed
 * through a ten-line window that the mouse wheel scrolls. init loads the letter, rebuilds the
 * wrapped lines and resets the scroll position; render and mouseScrolled only read that list. If
 * the letter fails to load, only the dimmed background is drawn. The game pauses while this screen
 * is open, and Escape clears the screen.
 */
package net.dorvilin.lostisland.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import net.dorvilin.lostisland.client.letter.ClientPotLetterLoader;
import net.dorvilin.lostisland.world.letter.PotLetter;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import org.lwjgl.glfw.GLFW;

public class PotLetterScreen extends Screen {

    private static final int GUI_SIZE = 256;
    private static final int TEX_SIZE = 256;

    // ───── Text layout ─────
    private static final int TEXT_LEFT = 92;
    private static final int TEXT_TOP = 72;
    private static final int TEXT_RIGHT = 236;

    /**
     * Size of the visible window. scrollOffset ranges from 0 to the wrapped line count minus this
     * value, or stays at 0 when there are fewer lines.
     */
    private static final int MAX_VISIBLE_LINES = 10;

    private final ResourceLocation letterId;
    private PotLetter letter;

    private final List<FormattedCharSequence> wrappedLines = new ArrayList<>();
    private int scrollOffset = 0;

    public PotLetterScreen(ResourceLocation letterId) {
        super(Component.empty());
        this.letterId = letterId;
    }

    @Override
    protected void init() {
        letter = ClientPotLetterLoader.load(letterId);
        wrappedLines.clear();
        scrollOffset = 0;

        if (letter == null) return;

        // The text column is 236 minus 92, or 144 pixels, and the width of "WW" is held back as a
        // margin so wrapped text stays clear of the right edge.
        int maxWidth = (TEXT_RIGHT - TEXT_LEFT) - font.width("WW");

        for (String key : letter.lines()) {
            // An empty key becomes a blank row so it still takes up a line.
            if (key.isEmpty()) {
                wrappedLines.add(FormattedCharSequence.EMPTY);
            } else {
                wrappedLines.addAll(
                        font.split(Component.translatable(key), maxWidth)
                );
            }
        }
    }

    @Override
    public void render(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        renderTransparentBackground(gg);

        if (letter == null) return;

        int x = (this.width - GUI_SIZE) / 2;
        int y = (this.height - GUI_SIZE) / 2;

        // ─── Background ───
        gg.blit(
                letter.texture(),
                x, y,
                0, 0,
                GUI_SIZE, GUI_SIZE,
                TEX_SIZE, TEX_SIZE
        );

        // ─── Text ───
        int textX = x + TEXT_LEFT;
        // The first row starts one line below TEXT_TOP.
        int textY = y + TEXT_TOP + font.lineHeight;

        // Both colours are ARGB: the ink is fully opaque, and the light shade has alpha 0x55 so it
        // shows only faintly.
        int inkColor = 0xFF4A3A2A;
        int paperShade = 0x55FFF2D8;

        for (int i = 0; i < MAX_VISIBLE_LINES; i++) {
            int idx = scrollOffset + i;
            if (idx >= wrappedLines.size()) break;

            FormattedCharSequence line = wrappedLines.get(idx);
            int yLine = textY + i * font.lineHeight;

            // fake emboss
            gg.drawString(font, line, textX, yLine + 1, paperShade, false);
            gg.drawString(font, line, textX, yLine, inkColor, false);
        }
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double sx, double sy) {
        // With 14 wrapped lines maxScroll is 4. Wheel up lowers the offset and wheel down raises
        // it by one line per event, each clamped to the range 0 to maxScroll.
        int maxScroll = Math.max(0, wrappedLines.size() - MAX_VISIBLE_LINES);

        if (sy > 0) scrollOffset = Math.max(0, scrollOffset - 1);
        if (sy < 0) scrollOffset = Math.min(maxScroll, scrollOffset + 1);

        // Consumes the scroll event in every case.
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            onClose();
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public void onClose() {
        Minecraft.getInstance().setScreen(null);
    }

    @Override
    public boolean isPauseScreen() {
        return true;
    }
}
