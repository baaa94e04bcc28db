/*
 * Shows a letter on screen, loaded through PotLetterLoader from the integrated singleplayer
 * server. init fetches the letter and word-wraps each of its lines into wrappedLines. render draws
 * the letter's texture centred, then up to seven wrapped lines starting at scrollOffset.
 * mouseScrolled moves that offset one line at a time. When loading returns null, only the darkened
 * background is drawn.
 */
package net.dorvilin.lostisland.client.screen;

import java.util.ArrayList;
import java.util.List;

import net.dorvilin.lostisland.world.letter.PotLetter;
import net.dorvilin.lostisland.world.letter.PotLetterLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import org.lwjgl.glfw.GLFW;

public class PotLetterScreen extends Screen {

    /**
     * The texture is drawn as a 256x256 square and is also declared 256x256, so the whole image
     * maps one-to-one onto the screen.
     */
    private static final int SIZE = 256;
    private static final int TEXT_LEFT = 92;
    private static final int TEXT_TOP = 72;
    private static final int TEXT_RIGHT = 236;

    private static final int LINE_HEIGHT = 10;

    private static final int MAX_VISIBLE_LINES = 7;

    private final ResourceLocation letterId;
    private PotLetter letter;
    private final List<FormattedCharSequence> wrappedLines = new ArrayList<>();
    /**
     * Index of the first visible wrapped line, kept between 0 and the number of wrapped lines
     * minus seven.
     */
    private int scrollOffset = 0;

    public PotLetterScreen(ResourceLocation letterId) {
        super(Component.empty());
        this.letterId = letterId;
    }

    @Override
    protected void init() {
        // init runs again when the window is resized, so the lines are re-wrapped and the scroll
        // position is reset.
        this.letter = PotLetterLoader.load(Minecraft.getInstance().getSingleplayerServer(), letterId);
        this.wrappedLines.clear();
        this.scrollOffset = 0;

        if (letter == null) {
            return;
        }

        // Wrap width is 236 - 92 = 144 pixels.
        int maxWidth = TEXT_RIGHT - TEXT_LEFT;
        for (String line : letter.lines()) {
            // An empty source line becomes one blank row, so gaps between paragraphs stay visible.
            if (line.isEmpty()) {
                wrappedLines.add(FormattedCharSequence.EMPTY);
            } else {
                wrappedLines.addAll(font.split(Component.literal(line), maxWidth));
            }
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderTransparentBackground(guiGraphics);

        if (letter == null) {
            return;
        }

        // For a screen 427 wide, x = (427 - 256) / 2 = 85.
        int x = (width - SIZE) / 2;
        int y = (height - SIZE) / 2;
        guiGraphics.blit(letter.texture(), x, y, 0.0F, 0.0F, SIZE, SIZE, SIZE, SIZE);

        int textX = x + TEXT_LEFT;
        int textY = y + TEXT_TOP;
        int inkColor = 0xFF4A3A2A;
        int paperShadow = 0x55FFF2D8;

        for (int i = 0; i < MAX_VISIBLE_LINES; i++) {
            int lineIndex = scrollOffset + i;
            if (lineIndex >= wrappedLines.size()) {
                break;
            }
            FormattedCharSequence line = wrappedLines.get(lineIndex);
            int yLine = textY + i * font.lineHeight;
            // The faint shadow is drawn one pixel lower first, so the ink text lands on top of it.
            guiGraphics.drawString(font, line, textX, yLine + 1, paperShadow, false);
            guiGraphics.drawString(font, line, textX, yLine, inkColor, false);
        }
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // With 10 wrapped lines, maxScroll is 3. With seven or fewer lines it is 0, so scrolling
        // has no effect.
        int maxScroll = Math.max(0, wrappedLines.size() - MAX_VISIBLE_LINES);
        if (scrollY > 0) {
            scrollOffset = Math.max(0, scrollOffset - 1);
        } else if (scrollY < 0) {
            scrollOffset = Math.min(maxScroll, scrollOffset + 1);
        }
        // The event is consumed even when the offset does not change.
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
        // Closing drops straight back to the game rather than to any earlier screen.
        Minecraft.getInstance().setScreen(null);
    }

    @Override
    public boolean isPauseScreen() {
        return true;
    }
}
