/*
 * Draws pot entities with GeckoLib, taking their assets from PotModel.
 */
package net.dorvilin.lostisland.client.renderer;

import net.dorvilin.lostisland.client.model.PotModel;
import net.dorvilin.lostisland.content.entity.pot.PotEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PotRenderer extends GeoEntityRenderer<PotEntity> {
    public PotRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new PotModel());
        // Radius, in blocks, of the shadow drawn under the pot.
        this.shadowRadius = 0.4f;
    }
}
