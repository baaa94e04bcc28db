/*
 * Hurts the first living entity a falling coconut touches in flight, once per falling entity, for
 * a fixed 6 damage. It checks every entity after each tick and marks the falling entity in its
 * persistent data so later ticks skip it.
 */
package net.dorvilin.lostisland.world.combat;

import net.dorvilin.lostisland.content.block.resource.CoconutBlock;
import net.dorvilin.lostisland.registry.ModDamageTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public final class CoconutFallingCollisionHandler {

    @SubscribeEvent
    public void onEntityTick(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof FallingBlockEntity fbe)) return;
        if (!(fbe.level() instanceof ServerLevel level)) return;
        if (!(fbe.getBlockState().getBlock() instanceof CoconutBlock)) return;
        // This flag lives in the falling entity's persistent data and is set at most once, so one
        // coconut hits at most one entity.
        if (fbe.getPersistentData().getBoolean("HitEntity")) return;

        // Only entities whose bounding boxes meet the falling block's box this tick count, and the
        // break stops after the first one.
        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, fbe.getBoundingBox())) {
            entity.hurt(entity.damageSources().source(ModDamageTypes.COCONUT), 6.0F);
            fbe.getPersistentData().putBoolean("HitEntity", true);
            break;
        }
    }
}
