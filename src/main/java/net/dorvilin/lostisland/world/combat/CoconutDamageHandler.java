/*
 * Turns falling-block damage dealt by a falling coconut into the mod's coconut damage type,
 * keeping the amount. It listens on the incoming-damage event, filters down to that one case,
 * cancels the original damage and reapplies it under the new source.
 */
package net.dorvilin.lostisland.world.combat;

import net.dorvilin.lostisland.content.block.resource.CoconutBlock;
import net.dorvilin.lostisland.registry.ModDamageTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public final class CoconutDamageHandler {

    @SubscribeEvent
    public void onLivingIncomingDamage(LivingIncomingDamageEvent event) {
        // Only the server applies real damage, so client-side copies of the event are ignored.
        if (!(event.getEntity().level() instanceof ServerLevel)) return;

        DamageSource source = event.getSource();
        if (!source.is(DamageTypes.FALLING_BLOCK)) return;

        if (!(source.getDirectEntity() instanceof FallingBlockEntity fbe)) return;

        // The direct entity's block state tells a falling coconut apart from other falling blocks
        // such as sand or anvils.
        if (!(fbe.getBlockState().getBlock() instanceof CoconutBlock)) return;

        LivingEntity entity = event.getEntity();
        float amount = event.getAmount();

        // The original hit is dropped before the new one is dealt, so the entity takes the amount
        // once and not twice.
        event.setCanceled(true);
        entity.hurt(entity.damageSources().source(ModDamageTypes.COCONUT), amount);
    }
}
