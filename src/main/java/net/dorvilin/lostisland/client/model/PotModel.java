/*
 * Gives GeckoLib fixed geometry, texture and animation locations in the lostisland namespace for
 * every pot entity. The paths are built directly with ResourceLocation.fromNamespaceAndPath rather
 * than through a mod helper.
 */
package net.dorvilin.lostisland.client.model;

import net.dorvilin.lostisland.content.entity.pot.PotEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PotModel extends GeoModel<PotEntity> {
    @Override
    public ResourceLocation getModelResource(PotEntity animatable) {
        // Each path is relative to the namespace's asset root.
        return ResourceLocation.fromNamespaceAndPath("lostisland", "geo/pot.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PotEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("lostisland", "textures/entity/texture.png");
    }

    @Override
    public ResourceLocation getAnimationResource(PotEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("lostisland", "animations/pot.animation.json");
    }
}
