/*
 * Renders a worn oxygen tank through GeckoLib. The defaulted model derives its geometry, texture
 * and animation paths from the single lostisland armor/oxygen_tank location.
 */
package net.dorvilin.lostisland.client.renderer;

import net.dorvilin.lostisland.content.item.OxygenTankItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public final class OxygenTankRenderer extends GeoArmorRenderer<OxygenTankItem> {
    public OxygenTankRenderer() {
        super(new DefaultedItemGeoModel<>(ResourceLocation.fromNamespaceAndPath("lostisland", "armor/oxygen_tank")));
    }
}
