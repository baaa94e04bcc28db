package net.dorvilin.lostisland.client.renderer;

import net.dorvilin.lostisland.client.model.DeadHumanItemModel;
import net.dorvilin.lostisland.content.item.DeadHumanBlockItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Item renderer that draws the dead human block item through GeckoLib using DeadHumanItemModel.
 */
public class DeadHumanItemRenderer extends GeoItemRenderer<DeadHumanBlockItem> {

    /**
     * Each renderer gets its own model, through which GeckoLib finds the item's geometry and
     * texture.
     */
    public DeadHumanItemRenderer() {
        super(new DeadHumanItemModel());
    }
}
