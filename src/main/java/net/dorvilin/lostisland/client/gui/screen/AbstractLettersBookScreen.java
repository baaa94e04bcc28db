/*
 * Provides a two-page book screen that subclasses fill with content. init centres the book and
 * adds three texture buttons; render draws the book background, then the subclass's pages, then
 * the buttons on top. Navigation state is a single spread index shared by pageBack, pageForward
 * and updateButtonVisibility, and it is bounded by the subclass's getSpreadCount. The previous and
 * next arrows are hidden whenever moving that way would leave the range, and Escape or the
 * inventory key closes the screen.
 */
package net.dorvilin.lostisland.client.gui.screen;

import net.dorvilin.lostisland.LostIslandMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import org.lwjgl.glfw.GLFW;

public abstract class AbstractLettersBookScreen extends Screen {

    protected static final ResourceLocation BOOK_TEXTURE =
            LostIslandMod.id("textures/gui/book/book.png");

    protected static final ResourceLocation PREV =
            LostIslandMod.id("textures/gui/book/previous_page.png");

    protected static final ResourceLocation PREV_HOVER =
            LostIslandMod.id("textures/gui/book/previous_page_highlighted.png");

    protected static final ResourceLocation NEXT =
            LostIslandMod.id("textures/gui/book/next_page.png");

    protected static final ResourceLocation NEXT_HOVER =
            LostIslandMod.id("textures/gui/book/next_page_highlighted.png");

    protected static final ResourceLocation CLOSE =
            LostIslandMod.id("textures/gui/book/cancel_button.png");

    protected static final ResourceLocation CLOSE_HOVER =
            LostIslandMod.id("textures/gui/book/cancel_button_highlighted.png");

    // ───── Layout ─────
    protected static final int BOOK_WIDTH = 295;
    /**
     * The book texture holds two stacked regions of BOOK_WIDTH by BOOK_HEIGHT; renderBook draws
     * both, and the second starts BOOK_HEIGHT rows down in the texture.
     */
    protected static final int BOOK_HEIGHT = 180;

    /**
     * Page offsets are relative to leftPos and topPos, and subclasses add them to place text. The
     * left page starts at x 22 and the right at x 159, so each 114-pixel-wide page sits inside its
     * half of the 295-pixel-wide book.
     */
    protected static final int LEFT_PAGE_X = 22;
    protected static final int RIGHT_PAGE_X = 159;
    protected static final int PAGE_Y = 21;
    protected static final int PAGE_WIDTH = 114;
    protected static final int PAGE_HEIGHT = 128;

    /**
     * Top-left corner of the book on screen, set by init; every button and page position is an
     * offset from these.
     */
    protected int leftPos;
    protected int topPos;

    // spread-based navigation
    protected int currentSpread = 0;

    protected PageButton prevButton;
    protected PageButton nextButton;
    protected PageButton closeButton;

    protected AbstractLettersBookScreen() {
        super(CommonComponents.EMPTY);
    }

    /**
     * Number of two-page spreads. currentSpread must stay between 0 and this value minus one, and
     * a value of one or less hides both arrows.
     */
    protected abstract int getSpreadCount();

    protected abstract void renderPages(
            GuiGraphics gg,
            int mouseX,
            int mouseY,
            float partialTick);

    @Override
    protected void init() {
        // Integer division centres the book; for a 427 by 240 screen this gives leftPos 66 and
        // topPos 30.
        leftPos = (this.width - BOOK_WIDTH) / 2;
        topPos = (this.height - BOOK_HEIGHT) / 2;
        // The buttons must exist before updateButtonVisibility reads them, so this order matters.
        addButtons();
        updateButtonVisibility();
    }

    protected void addButtons() {

        // The arrows sit 156 pixels below the top near the bottom corners and are 13 by 15 pixels;
        // the close button sits in the top-right corner.
        prevButton = addRenderableWidget(new PageButton(
                leftPos + 12,
                topPos + 156,
                13,
                15,
                PREV,
                PREV_HOVER,
                this::pageBack));

        nextButton = addRenderableWidget(new PageButton(
                leftPos + 270,
                topPos + 156,
                13,
                15,
                NEXT,
                NEXT_HOVER,
                this::pageForward));

        closeButton = addRenderableWidget(new PageButton(
                leftPos + BOOK_WIDTH - 18,
                topPos + 6,
                12,
                12,
                CLOSE,
                CLOSE_HOVER,
                this::onClose));
    }

    /**
     * With four spreads, spread 0 shows only the next arrow and spread 3 shows only the previous
     * arrow.
     */
    protected void updateButtonVisibility() {
        prevButton.visible = currentSpread > 0;
        nextButton.visible = currentSpread < getSpreadCount() - 1;
    }

    /**
     * The bound check keeps the index from going below zero even if this is called while the
     * button is hidden. The sound and the visibility update happen only when the spread actually
     * changes.
     */
    protected void pageBack() {
        if (currentSpread > 0) {
            currentSpread--;
            playPageSound();
            updateButtonVisibility();
        }
    }

    protected void pageForward() {
        if (currentSpread < getSpreadCount() - 1) {
            currentSpread++;
            playPageSound();
            updateButtonVisibility();
        }
    }

    /**
     * The draw order sets the layering: the book first, the pages over it, then every registered
     * renderable, so the buttons stay above the text.
     */
    @Override
    public void render(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {

        // no grey background behind the book
        renderBook(gg);
        renderPages(gg, mouseX, mouseY, partialTick);

        for (Renderable renderable : this.renderables) {
            renderable.render(gg, mouseX, mouseY, partialTick);
        }
    }

    protected void renderBook(GuiGraphics gg) {
        // The texture sheet is treated as 512 by 512, and this draws the region at its top-left.
        gg.blit(
                BOOK_TEXTURE,
                leftPos,
                topPos,
                0,
                0,
                BOOK_WIDTH,
                BOOK_HEIGHT,
                512,
                512);

        // The second pass draws the region directly below the first over the same screen
        // rectangle, so it layers on top of it.
        gg.blit(
                BOOK_TEXTURE,
                leftPos,
                topPos,
                0,
                BOOK_HEIGHT,
                BOOK_WIDTH,
                BOOK_HEIGHT,
                512,
                512);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Either key closes the screen, and returning true stops the key from also reaching the
        // default handling.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE
                || Minecraft.getInstance().options.keyInventory.matches(keyCode, scanCode)) {
            this.onClose();
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running while the book is open.
        return false;
    }

    protected void playPageSound() {
        Minecraft.getInstance()
                .getSoundManager()
                .play(SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1.0F, 1.0F));
    }

    /**
     * A button drawn from two whole image files: it swaps to the hover image while the pointer is
     * over it and runs the given action when pressed.
     */
    protected static class PageButton extends AbstractButton {

        private final ResourceLocation normal;
        private final ResourceLocation hover;
        private final Runnable action;

        public PageButton(
                int x,
                int y,
                int w,
                int h,
                ResourceLocation normal,
                ResourceLocation hover,
                Runnable action) {
            super(x, y, w, h, CommonComponents.EMPTY);
            this.normal = normal;
            this.hover = hover;
            this.action = action;
        }

        @Override
        public void onPress() {
            action.run();
        }

        @Override
        protected void renderWidget(
                GuiGraphics gg,
                int mouseX,
                int mouseY,
                float partialTick) {

            // The texture size passed equals the button size, so the whole image file is mapped
            // onto the button exactly once.
            ResourceLocation tex = isHovered() ? hover : normal;

            gg.blit(
                    tex,
                    this.getX(),
                    this.getY(),
                    0,
                    0,
                    this.width,
                    this.height,
                    this.width,
                    this.height);
        }

        @Override
        protected void updateWidgetNarration(NarrationElementOutput narration) {
            // no narration
        }
    }
}
