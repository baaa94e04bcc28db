/*
 * Block entity for the dead human block that makes it animatable through GeckoLib, which
 * DeadHumanRenderer draws using DeadHumanModel. It holds a per-instance animation cache built in
 * the constructor and registers no animation controllers.
 */
package net.dorvilin.lostisland.content.block.resource;

import net.dorvilin.lostisland.registry.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class DeadHumanBlockEntity extends BlockEntity implements GeoBlockEntity {

    private final AnimatableInstanceCache cache;

    public DeadHumanBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.DEAD_HUMAN.get(), pos, blockState);
        this.cache = GeckoLibUtil.createInstanceCache(this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // GeckoLib reads animation state from this cache, and every call returns the same object.
        return this.cache;
    }
}
