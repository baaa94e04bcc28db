/*
 * Adds a LettersBookButton to each player inventory screen once the screen has built its widgets.
 * Screens rebuild their widget list on re-init, such as after a resize, so the button is added
 * again each time rather than piling up.
 */
package net.dorvilin.lostisland.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;

public class LettersInventoryHook {

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        Screen screen = event.getScreen();

        if (screen instanceof InventoryScreen inventory) {
            event.addListener(new LettersBookButton(inventory));
        }
    }
}
