/*
 * Drains the chest oxygen tank while a survival player is underwater wearing goggles, at 0.01 per
 * tick. The fraction carries over between ticks in the stack's OXYGEN_BUFFER component, since the
 * tank's oxygen is a whole number. Its checks match OxygenBreathingHandler, which keeps refilling
 * air until this handler has drained the tank to zero.
 */
package net.dorvilin.lostisland.world.oxygen;

import net.dorvilin.lostisland.content.item.OxygenTankItem;
import net.dorvilin.lostisland.registry.ModDataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public final class OxygenTickHandler {

    /**
     * At 20 ticks per second, 0.01 per tick removes one unit about every 100 ticks, or 5 seconds;
     * float rounding can shift that by a tick.
     */
    private static final float OXYGEN_PER_TICK = 0.01f;

    private OxygenTickHandler() {}

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.isCreative() || player.isSpectator()) return;

        if (!player.isUnderWater()) return;
        if (!OxygenUtil.hasGoggles(player)) return;
        if (!OxygenUtil.hasTank(player)) return;

        ItemStack tank = OxygenUtil.getTank(player);
        int oxygen = OxygenTankItem.getOxygen(tank);
        if (oxygen <= 0) return;

        // Accumulate fractional oxygen in persistent buffer
        float buffer = tank.getOrDefault(ModDataComponents.OXYGEN_BUFFER, 0.0f);
        buffer += OXYGEN_PER_TICK;

        // Example: once the buffer reaches 1.0, full is 1, the buffer drops back to 0.0 and oxygen
        // falls by one.
        if (buffer >= 1.0f) {
            int full = (int) buffer;
            buffer -= full;
            OxygenTankItem.setOxygen(tank, oxygen - full);
        }

        // Written back every tick, even with no whole unit spent, so the fraction survives to the
        // next tick.
        tank.set(ModDataComponents.OXYGEN_BUFFER, buffer);
    }
}
