/*
 * Fills the shared book with found letters, two pages per spread, where each page index maps to
 * the cached letter for that page. The page count comes from all registered letters, so a letter
 * that has not been found still has a numbered but empty page.
 */
package net.dorvilin.lostisland.client.gui.screen;

import net.dorvilin.lostisland.LostIslandMod;
import net.dorvilin.lostisland.client.letter.ClientLetterCache;
import net.dorvilin.lostisland.client.letter.ClientPotLetterIndex;
import net.dorvilin.lostisland.world.letter.PotLetter;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class LettersBookScreen extends AbstractLettersBookScreen {

    @Override
    protected void init() {
        super.init();

        LostIslandMod.LOGGER.info(
                "[BOOK] init(), spreadCount={}",
                getSpreadCount()
        );
        ClientLetterCache.debugPrint();
    }

    @Override
    protected int getSpreadCount() {
        // Rounding up gives an odd page count its own spread; five pages give ceil(2.5) = 3
        // spreads, and the last shows page 4 only. Since getTotalPages is at least 1, the result
        // is at least 1.
        int totalPages = ClientPotLetterIndex.getTotalPages();
        return (int) Math.ceil(totalPages / 2.0);
    }

    @Override
    protected void renderPages(
            GuiGraphics gg,
            int mouseX,
            int mouseY,
            float partialTick
    ) {
        int totalPages = ClientPotLetterIndex.getTotalPages();

        // Spread 2 shows zero-based pages 4 and 5, and the numbers displayed add one, giving 5 and
        // 6.
        int leftPage = currentSpread * 2;
        int rightPage = leftPage + 1;

        renderPageNumber(gg, leftPage, true, totalPages);
        renderPageNumber(gg, rightPage, false, totalPages);

        renderLetterOnPage(gg, leftPage, true, totalPages);
        renderLetterOnPage(gg, rightPage, false, totalPages);
    }

    private void renderPageNumber(
            GuiGraphics gg,
            int page,
            boolean left,
            int totalPages
    ) {
        // Hides the number on the empty right page of a final odd spread.
        if (page >= totalPages) return;

        int x = left ? leftPos + LEFT_PAGE_X : leftPos + RIGHT_PAGE_X;
        // The page number sits 13 pixels above where the text starts.
        int y = topPos + PAGE_Y - 13;

        gg.drawString(
                font,
                Component.translatable("gui.lostisland.page", page + 1),
                x,
                y,
                0x3A2A18,
                false
        );
    }

    private void renderLetterOnPage(
            GuiGraphics gg,
            int page,
            boolean left,
            int totalPages
    ) {
        if (page >= totalPages) return;

        PotLetter letter = ClientLetterCache.get(page);
        // A letter not yet in the cache leaves the page blank while its number still shows.
        if (letter == null) return;

        int x = left ? leftPos + LEFT_PAGE_X : leftPos + RIGHT_PAGE_X;
        int lineY = topPos + PAGE_Y;
        for (String key : letter.lines()) {

            // An empty key acts as a blank line and moves down one line without drawing.
            if (key.isEmpty()) {
                lineY += font.lineHeight;
                continue;
            }

            // Each translated line wraps at PAGE_WIDTH, and each wrapped row advances one font
            // line.
            for (FormattedCharSequence seq :
                    font.split(Component.translatable(key), PAGE_WIDTH)) {

                gg.drawString(
                        font,
                        seq,
                        x,
                        lineY,
                        letter.color(),
                        false
                );

                lineY += font.lineHeight;

                // Stops once the next row would start below the page bottom at PAGE_Y plus
                // PAGE_HEIGHT, and any remaining rows are dropped.
                if (lineY > topPos + PAGE_Y + PAGE_HEIGHT) {
                    return;
                }
            }
        }
    }
}
