/*
 * Draws the dead human block entity with GeckoLib's block renderer, taking geometry and texture
 * from a new DeadHumanModel.
 */
package net.dorvilin.lostisland.client.renderer;

import net.dorvilin.lostisland.client.model.DeadHumanModel;
import net.dorvilin.lostisland.content.block.resource.DeadHumanBlockEntity;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class DeadHumanRenderer extends GeoBlockRenderer<DeadHumanBlockEntity> {

    public DeadHumanRenderer() {
        super(new DeadHumanModel());
    }
}
