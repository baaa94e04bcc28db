/*
 * Renders worn diving goggles through GeckoLib. The defaulted model derives its geometry, texture
 * and animation paths from the single lostisland armor/diving_goggles location.
 */
package net.dorvilin.lostisland.client.renderer;

import net.dorvilin.lostisland.content.item.DivingGogglesItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public final class DivingGogglesRenderer extends GeoArmorRenderer<DivingGogglesItem> {
    public DivingGogglesRenderer() {
        super(new DefaultedItemGeoModel<>(ResourceLocation.fromNamespaceAndPath("lostisland", "armor/diving_goggles")));
    }
}
