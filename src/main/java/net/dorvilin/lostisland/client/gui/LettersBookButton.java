/*
 * Inventory-screen button that asks the server for the player's letters when pressed. It
 * re-anchors itself to the inventory's top-left corner on every frame and plays a hover animation
 * by sliding across a horizontal strip of frames in a 256×256 texture. LettersInventoryHook
 * creates one for each inventory screen.
 */
package net.dorvilin.lostisland.client.gui;

import net.dorvilin.lostisland.LostIslandMod;
import net.dorvilin.lostisland.network.sync.RequestLettersSyncPayload;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class LettersBookButton extends AbstractButton {

    private static final ResourceLocation TEXTURE =
            LostIslandMod.id("textures/gui/recipe_button.png");

    /**
     * Each animation frame is WIDTH pixels to the right of the last in the texture, so with FRAMES
     * = 9 the strip's u values run 0, 20, …, 160.
     */
    private static final int WIDTH = 20;
    private static final int HEIGHT = 18;
    private static final int FRAMES = 9;

    private final Minecraft minecraft;
    private final InventoryScreen screen;

    /**
     * Fractional frame index kept between 0 and FRAMES - 1; it climbs while hovered and falls back
     * otherwise.
     */
    private float animationTicks = 0.0F;

    public LettersBookButton(InventoryScreen screen) {
        super(
                0, // x (updated every frame)
                0, // y
                WIDTH,
                HEIGHT,
                Component.translatable("gui.lostisland.letters")
        );

        this.screen = screen;
        this.minecraft = Minecraft.getInstance();

        updatePosition();
    }

    /**
     * X is guiLeft + 128 and Y is guiTop + 61; this is re-run every render so the button follows
     * the screen if its offsets change after the button was built.
     */
    private void updatePosition() {
        // Positioned relative to the inventory screen
        setX(screen.getGuiLeft() + 104 + 24);
        setY(screen.getGuiTop() + 61);
    }

    @Override
    public void onPress() {
        // Request letters from the server
        if (minecraft.getConnection() != null) {
            // With no connection, such as outside a game session, the press does nothing; the
            // reply arrives through the network code, not here.
            minecraft.getConnection().send(
                    new RequestLettersSyncPayload()
            );
        }
    }

    @Override
    protected void renderWidget(
            GuiGraphics gg,
            int mouseX,
            int mouseY,
            float partialTick
    ) {
        if (!visible) return;

        updatePosition();

        // Animate hover
        if (isHovered()) {
            // Clamped at the last frame: at 7.6 with partialTick 0.5 it becomes 8, not 8.1.
            animationTicks = Math.min(FRAMES - 1, animationTicks + partialTick);
        } else {
            animationTicks = Math.max(0.0F, animationTicks - partialTick);
        }

        // Rounds to the nearest frame, so 3.4 picks frame 3 at u = 60 and 3.6 picks frame 4 at u =
        // 80.
        int frameX = Math.round(animationTicks) * WIDTH;

        gg.blit(
                TEXTURE,
                getX() + 1,
                getY(),
                frameX,
                0,
                WIDTH,
                HEIGHT,
                256,
                256
        );
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput narration) {
        narration.add(NarratedElementType.TITLE, getMessage());
    }
}
