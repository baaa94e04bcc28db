/*
 * Supplies GeckoLib with the geometry, texture and animation locations for drawing the dead human
 * item. Each getter ignores its argument and returns a fixed path from LostIslandMod.id.
 */
package net.dorvilin.lostisland.client.model;

import net.dorvilin.lostisland.LostIslandMod;
import net.dorvilin.lostisland.content.item.DeadHumanBlockItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DeadHumanItemModel extends GeoModel<DeadHumanBlockItem> {

    @Override
    public ResourceLocation getModelResource(DeadHumanBlockItem object) {
        // Same geometry file as DeadHumanModel, so item and block share one mesh.
        return LostIslandMod.id("geo/dead_human.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DeadHumanBlockItem object) {
        return LostIslandMod.id("textures/item/dead_human.png");
    }

    @Override
    public ResourceLocation getAnimationResource(DeadHumanBlockItem object) {
        return LostIslandMod.id("animations/dead_human.animation.json");
    }
}
