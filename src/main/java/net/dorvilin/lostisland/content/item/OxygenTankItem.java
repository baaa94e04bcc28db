/*
 * An armor piece that stores an oxygen level on each stack through a data component. The static
 * helpers read the value, write it clamped to 0..MAX_OXYGEN, and test whether it is full. Because
 * callers change the level only through setOxygen, the stored value stays in range. The tooltip
 * shows the current level, and GeckoLib draws the worn tank with one shared armor renderer and no
 * animations.
 */
package net.dorvilin.lostisland.content.item;

import java.util.List;
import java.util.function.Consumer;

import net.dorvilin.lostisland.client.renderer.OxygenTankRenderer;
import net.dorvilin.lostisland.registry.ModDataComponents;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class OxygenTankItem extends ArmorItem implements GeoItem {

    /**
     * Upper bound enforced by setOxygen and tested by isFull.
     */
    public static final int MAX_OXYGEN = 100;
    /**
     * At 25 per step, four steps take an empty tank from 0 to MAX_OXYGEN, which is 100.
     */
    public static final int FILL_PER_WATER = 25;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public OxygenTankItem(Holder<ArmorMaterial> material, Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    public static int getOxygen(ItemStack stack) {
        // A stack that has never been written reads as 0, so a new tank starts empty.
        return stack.getOrDefault(ModDataComponents.OXYGEN, 0);
    }

    public static void setOxygen(ItemStack stack, int value) {
        // The clamp lets callers add or subtract freely. For example, 80 + 25 = 105 is stored as
        // 100, and 10 - 25 = -15 is stored as 0.
        stack.set(ModDataComponents.OXYGEN, Math.max(0, Math.min(MAX_OXYGEN, value)));
    }

    public static boolean isFull(ItemStack stack) {
        // With the clamp in setOxygen, the stored value reaches at most 100. So in practice this
        // is true only at exactly MAX_OXYGEN.
        return getOxygen(stack) >= MAX_OXYGEN;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // The oxygen number is passed as an argument to the translation key, so the language file
        // decides how it is worded.
        tooltip.add(Component.translatable("tooltip.lostisland.oxygen", getOxygen(stack)));
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private OxygenTankRenderer renderer;

            @Override
            public <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(
                    @Nullable T livingEntity,
                    ItemStack stack,
                    @Nullable EquipmentSlot slot,
                    @Nullable HumanoidModel<T> original) {
                // One renderer is built the first time it is needed and then returned for every
                // entity and slot. The original model that is passed in is not used.
                if (this.renderer == null) {
                    this.renderer = new OxygenTankRenderer();
                }
                return this.renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // no animations on the tank itself
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
