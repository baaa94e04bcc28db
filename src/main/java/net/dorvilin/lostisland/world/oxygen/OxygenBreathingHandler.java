/*
 * After each player tick on the server, keeps a survival player's air supply full while they are
 * underwater wearing diving goggles and a chest tank with oxygen left. It only refills air;
 * OxygenTickHandler drains the tank under the same conditions.
 */
package net.dorvilin.lostisland.world.oxygen;

import net.dorvilin.lostisland.content.item.OxygenTankItem;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public final class OxygenBreathingHandler {

    private OxygenBreathingHandler() {}

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.isCreative() || player.isSpectator()) return;

        if (!player.isUnderWater() || !OxygenUtil.hasGoggles(player)) return;

        if (OxygenUtil.hasTank(player)) {
            ItemStack tank = OxygenUtil.getTank(player);
            if (OxygenTankItem.getOxygen(tank) > 0) {
                // Reset to the maximum every tick, so the drowning countdown never advances while
                // the tank has oxygen.
                player.setAirSupply(player.getMaxAirSupply());
            }
        }
    }
}
