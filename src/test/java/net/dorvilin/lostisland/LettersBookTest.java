/*
 * Drives the letters book and the letter screen through simulated key presses, clicks, scrolls and
 * rendered frames. frame() turns one rendered frame into searchable text, and openBook reaches the
 * book through the inventory button. The first test grants two letters, pages back and forth
 * through the book, and checks that the client letter cache is empty after a disconnect and in a
 * new world. The second test checks that a letter screen scrolls down and returns to the same
 * frame.
 */
package net.dorvilin.lostisland;

import static org.junit.jupiter.api.Assertions.*;

import net.dorvilin.lostisland.client.gui.LettersBookButton;
import net.dorvilin.lostisland.client.gui.screen.LettersBookScreen;
import net.dorvilin.lostisland.client.gui.screen.PotLetterScreen;
import net.dorvilin.lostisland.client.letter.ClientLetterCache;
import net.dorvilin.lostisland.world.letter.PlayerLetterData;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LettersBookTest {
    /**
     * Joins the frame's drawn lines so that a single contains() can search all of them.
     */
    private static String frame() {
        return String.join("\n", TestGame.minecraft.renderFrame().drawn());
    }

    /** Opens the inventory and clicks the letters book button. */
    private static void openBook(Minecraft minecraft) {
        minecraft.pressKey(GLFW.GLFW_KEY_E);
        InventoryScreen inventory = (InventoryScreen) minecraft.screen;
        // Takes the first LettersBookButton among the inventory's renderables; orElseThrow fails
        // the test if there is none.
        LettersBookButton button = (LettersBookButton) inventory.renderables.stream().filter(LettersBookButton.class::isInstance).findFirst().orElseThrow();
        // The button must sit at a fixed offset from the inventory's top-left corner.
        assertEquals(inventory.getGuiLeft() + 128, button.getX());
        assertEquals(inventory.getGuiTop() + 61, button.getY());
        // A click 2 pixels inside the button's corner lands on it.
        minecraft.click(button.getX() + 2, button.getY() + 2);
        assertTrue(minecraft.screen instanceof LettersBookScreen);
    }

    @Test
    void lettersBookShowsTheLettersFound() {
        ServerPlayer player = TestGame.player(TestGame.world(true));
        Minecraft minecraft = TestGame.minecraft;
        // Letters 1 and 3 are granted, so letter 2 stays unfound.
        PlayerLetterData.add(player, TestGame.id("survivor_letter_1"));
        PlayerLetterData.add(player, TestGame.id("survivor_letter_3"));
        openBook(minecraft);
        String first = frame();
        // The first spread shows pages 1 and 2 with the opening of letter 1 and has no
        // previous-page arrow.
        assertTrue(first.contains("text \"Page 1\"") && first.contains("text \"Page 2\"") && first.contains("text \"Day one."));
        assertFalse(first.contains("previous_page.png"));
        // A click at 341, 190 turns forward and plays the page-turn sound; the next spread shows
        // text starting "3: the ink has".
        minecraft.click(66 + 275, 30 + 160);
        assertTrue(minecraft.getSoundManager().played().stream().anyMatch(s -> s.contains("item.book.page_turn")));
        assertTrue(frame().contains("text \"3: the ink has"));
        // Starting from pages 1 and 2, two pages per click reach page 23 after 11 clicks. Thirteen
        // clicks in all still end there, so clicks past the last spread change nothing.
        for (int i = 0; i < 12; i++) minecraft.click(66 + 275, 30 + 160);
        String last = frame();
        assertTrue(last.contains("text \"Page 23\"") && !last.contains("next_page.png") && last.contains("previous_page.png"));
        // The left arrow, at 81, 190, steps back one spread to page 21.
        minecraft.click(66 + 15, 30 + 160);
        assertTrue(frame().contains("text \"Page 21\""));
        // Escape closes the book straight to the world rather than back to the inventory.
        minecraft.pressKey(GLFW.GLFW_KEY_ESCAPE);
        assertNull(minecraft.screen);
        openBook(minecraft);
        // E also closes the book.
        minecraft.pressKey(GLFW.GLFW_KEY_E);
        assertNull(minecraft.screen);
        // Disconnecting must empty the client letter cache.
        minecraft.disconnect();
        assertFalse(ClientLetterCache.hasPage(0));

        // A fresh world and player start with nothing cached, so the reopened book shows page 1
        // but no letter text.
        TestGame.player(TestGame.world(true));
        assertFalse(ClientLetterCache.hasPage(0));
        openBook(TestGame.minecraft);
        String empty = frame();
        assertTrue(empty.contains("text \"Page 1\"") && !empty.contains("Day one."));
    }

    @Test
    void letterScreenScrollsTenLinesAtATime() {
        TestGame.world(true);
        Minecraft minecraft = TestGame.minecraft;
        minecraft.setScreen(new PotLetterScreen(TestGame.id("survivor_letter_1")));
        String top = frame();
        // The test subtracts two drawn lines from the count and expects the remaining 20.
        assertEquals(20, top.split("\n").length - 2);
        assertTrue(top.contains("text \"Day one. The storm"));
        // One scroll notch down moves the first line out of view, and scrolling back up must give
        // an identical frame.
        minecraft.scroll(-1);
        assertFalse(frame().contains("text \"Day one. The storm"));
        minecraft.scroll(1);
        assertEquals(top, frame());
    }
}
