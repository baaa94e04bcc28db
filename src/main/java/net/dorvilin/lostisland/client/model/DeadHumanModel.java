/*
 * Points GeckoLib at the geometry and texture used to draw the dead human block entity. Every
 * instance gets the same paths, whatever the argument.
 */
package net.dorvilin.lostisland.client.model;

import net.dorvilin.lostisland.LostIslandMod;
import net.dorvilin.lostisland.content.block.resource.DeadHumanBlockEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DeadHumanModel extends GeoModel<DeadHumanBlockEntity> {
    @Override
    public ResourceLocation getModelResource(DeadHumanBlockEntity animatable) {
        return LostIslandMod.id("geo/dead_human.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DeadHumanBlockEntity animatable) {
        // Reads from the block texture folder, while the item model reads from the item folder.
        return LostIslandMod.id("textures/block/dead_human.png");
    }

    @Override
    public ResourceLocation getAnimationResource(DeadHumanBlockEntity animatable) {
        return null;
    }
}
