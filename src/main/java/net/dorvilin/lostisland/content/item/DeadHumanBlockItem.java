/*
 * A block item for the dead-human block, drawn in hand and in inventory by GeckoLib through its
 * own item renderer. It has no animations, so the GeckoLib hooks only supply a state cache and a
 * renderer. The placed block is always that registered block, and only the item properties come
 * from the caller.
 */
package net.dorvilin.lostisland.content.item;

import java.util.function.Consumer;

import net.dorvilin.lostisland.client.renderer.DeadHumanItemRenderer;
import net.dorvilin.lostisland.registry.ModBlocks;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class DeadHumanBlockItem extends BlockItem implements GeoItem {

    /**
     * Built once for each item instance and handed back unchanged by getAnimatableInstanceCache,
     * which is where GeckoLib keeps this item's animation state.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public DeadHumanBlockItem(Properties properties) {
        super(ModBlocks.DEAD_HUMAN.get(), properties);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // no animation controllers
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        // GeckoLib keeps this provider and asks it for a renderer whenever the item is drawn.
        consumer.accept(new GeoRenderProvider() {
            private DeadHumanItemRenderer renderer;

            @Override
            @Nullable
            public BlockEntityWithoutLevelRenderer getGeoItemRenderer() {
                // The renderer is built the first time it is asked for, not when the provider is
                // made. That same instance is then reused for every later draw.
                if (this.renderer == null) {
                    this.renderer = new DeadHumanItemRenderer();
                }
                return this.renderer;
            }
        });
    }
}
