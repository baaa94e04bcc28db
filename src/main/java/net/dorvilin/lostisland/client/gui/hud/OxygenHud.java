/*
 * Draws an oxygen gauge in the bottom-right corner only while the player wears an oxygen tank on
 * the chest and diving goggles on the head. The fill's height follows the tank's oxygen as a share
 * of MAX_OXYGEN and is cropped from the top, so the level sinks downward. Below BLINK_THRESHOLD
 * the fill blinks on and off by game time. The frame is always drawn last so it sits over the
 * fill, and an empty tank shows the frame alone.
 */
package net.dorvilin.lostisland.client.gui.hud;

import net.dorvilin.lostisland.LostIslandMod;
import net.dorvilin.lostisland.content.item.DivingGogglesItem;
import net.dorvilin.lostisland.content.item.OxygenTankItem;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public final class OxygenHud {

    private static final ResourceLocation FRAME =
            LostIslandMod.id("textures/gui/oxygen_frame.png");
    private static final ResourceLocation FILL =
            LostIslandMod.id("textures/gui/o2_frame.png");

    // Frame size
    private static final int FRAME_W = 36;
    /**
     * Frame and fill textures are the same size as these constants, so each is drawn 1:1 with no
     * scaling.
     */
    private static final int FRAME_H = 56;

    // Fill size (smaller than frame)
    private static final int FILL_W = 32;
    private static final int FILL_H = 44;

    // Offset of the fill inside the frame
    private static final int FILL_X_OFFSET = 2;
    /**
     * The 32×44 fill sits 2 px in and 9 px down inside the 36×56 frame.
     */
    private static final int FILL_Y_OFFSET = 9;

    // Padding from bottom-right
    private static final int MARGIN = 10;

    // Blink threshold (tank O2)
    private static final int BLINK_THRESHOLD = 10;
    /**
     * Game time divided by 10 and taken mod 2 gives ticks 0–9 shown and ticks 10–19 hidden, half a
     * second each at 20 ticks per second.
     */
    private static final int BLINK_INTERVAL_TICKS = 10;

    private OxygenHud() {}

    public static void render(GuiGraphics gui) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // With no player or level, as on the title screen, nothing is drawn.
        if (player == null || mc.level == null) return;

        ItemStack chest = player.getItemBySlot(EquipmentSlot.CHEST);
        if (!(chest.getItem() instanceof OxygenTankItem)) return;

        // Must wear complete gear
        if (!(player.getItemBySlot(EquipmentSlot.HEAD).getItem() instanceof DivingGogglesItem)) return;

        int oxygen = OxygenTankItem.getOxygen(chest);

        int screenW = mc.getWindow().getGuiScaledWidth();
        int screenH = mc.getWindow().getGuiScaledHeight();

        // On a 480×270 scaled screen the frame's top-left is at (434, 204).
        int baseX = screenW - FRAME_W - MARGIN;
        int baseY = screenH - FRAME_H - MARGIN;

        // An empty tank shows only the frame
        if (oxygen > 0) {
            // --- BLINKING (ALL O2 < 10) ---
            if (oxygen < BLINK_THRESHOLD) {
                long time = mc.level.getGameTime();
                // At game time 25, 25 / 10 = 2 and 2 % 2 = 0, so the fill shows; at time 15 the
                // result is 1 and only the frame is drawn.
                boolean visible = ((time / BLINK_INTERVAL_TICKS) % 2) == 0;
                if (!visible) {
                    // Only draw frame while blinking off
                    drawFrame(gui, baseX, baseY);
                    return;
                }
            }

            // --- Fill level ---
            float percent = (float) oxygen / OxygenTankItem.MAX_OXYGEN;
            // The clamp keeps oxygen above MAX_OXYGEN from drawing past the fill area.
            percent = Mth.clamp(percent, 0.0F, 1.0F);

            // Truncated toward zero, so half a tank gives 22 px; a very small share can round to 0
            // and then no fill is drawn.
            int fillHeight = (int) (FILL_H * percent);
            if (fillHeight > 0) {
                // With fillHeight 22, the fill starts 22 px below the top of the fill area and
                // samples rows 22–43 of the texture, so its bottom edge stays fixed.
                int drawY = baseY + FILL_Y_OFFSET + (FILL_H - fillHeight);
                int uvV = FILL_H - fillHeight;
                gui.blit(
                        FILL,
                        baseX + FILL_X_OFFSET,
                        drawY,
                        0,
                        uvV,
                        FILL_W,
                        fillHeight,
                        FILL_W,
                        FILL_H
                );
            }
        }

        // Drawn after the fill so the frame outline covers the fill's edges.
        drawFrame(gui, baseX, baseY);
    }

    private static void drawFrame(GuiGraphics gui, int x, int y) {
        gui.blit(
                FRAME,
                x,
                y,
                0,
                0,
                FRAME_W,
                FRAME_H,
                FRAME_W,
                FRAME_H
        );
    }
}
