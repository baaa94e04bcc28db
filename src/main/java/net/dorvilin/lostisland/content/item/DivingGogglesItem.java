/*
 * An armor item that GeckoLib draws instead of the vanilla armor model. createGeoRenderer hands
 * GeckoLib a provider whose one lazily built DivingGogglesRenderer serves as the armor model,
 * while getAnimatableInstanceCache returns the cache GeckoLib keeps this item's animation state
 * in. No controllers are registered, so the model is shown still.
 */
package net.dorvilin.lostisland.content.item;

import java.util.function.Consumer;

import net.dorvilin.lostisland.client.renderer.DivingGogglesRenderer;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Helmet piece of the diving gear, drawn through GeckoLib; breathing from the tank needs it worn.
 */
public final class DivingGogglesItem extends ArmorItem implements GeoItem {

    /**
     * Made once per item object as its field is initialised, with this item as the animatable;
     * getAnimatableInstanceCache returns this same object on every call rather than a new cache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Material, armor slot type and properties go straight to ArmorItem; the goggles keep no state
     * of their own besides the cache.
     */
    public DivingGogglesItem(Holder<ArmorMaterial> material, Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private DivingGogglesRenderer renderer;

            // The entity, stack, slot and vanilla model arguments are not read, so the same
            // renderer comes back for any of them, null ones included.
            @Override
            public <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(
                    @Nullable T livingEntity,
                    ItemStack stack,
                    @Nullable EquipmentSlot slot,
                    @Nullable HumanoidModel<T> original) {
                // Built on first use, then shared by every wearer this provider serves.
                if (this.renderer == null) {
                    this.renderer = new DivingGogglesRenderer();
                }
                return this.renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // no animations on the goggles
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
