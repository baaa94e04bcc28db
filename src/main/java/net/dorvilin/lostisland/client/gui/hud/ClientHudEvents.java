/*
 * After the vanilla GUI draws each frame, passes that frame's GuiGraphics to OxygenHud so the
 * oxygen gauge is drawn on top.
 */
package net.dorvilin.lostisland.client.gui.hud;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

public final class ClientHudEvents {

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        OxygenHud.render(event.getGuiGraphics());
    }
}
