package net.dorvilin.lostisland.client.renderer;

import net.dorvilin.lostisland.content.entity.coconut.ThrownCoconutEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;

/**
 * Draws a thrown coconut as its item, the way vanilla draws snowballs and eggs.
 */
public class ThrownCoconutEntityRenderer extends ThrownItemRenderer<ThrownCoconutEntity> {

    /**
     * The item comes from the entity itself, drawn at scale 1 and not full-bright.
     */
    public ThrownCoconutEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
