/*
 * Spawns a pot entity in water around each player, but only in the Overworld of a LostIsland
 * world. On every server level tick, each player's entry in a shared in-memory map, keyed by UUID,
 * is reset when the in-game day number changes, and a daily cap of 2 or 3 is drawn. A per-player
 * countdown then allows one attempt every 1200 ticks until that cap is reached. An attempt is
 * skipped if 10 or more pots are within 140 blocks of the player. Otherwise random points 75 to
 * 100 blocks away are probed for a fluid source block, and a pot is spawned at the first one
 * found.
 */
package net.dorvilin.lostisland.world.spawn;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.dorvilin.lostisland.registry.ModEntities;
import net.dorvilin.lostisland.util.LostIslandWorlds;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class PotPlayerSpawner {

    // Spawn-Distanz zum Spieler
    private static final int MIN_DISTANCE = 75;
    private static final int MAX_DISTANCE = 100;

    // NUR 2–3 Pots pro Tag pro Spieler
    private static final int MIN_PER_DAY = 2;
    private static final int MAX_PER_DAY = 3;

    // Zeit bis zum nächsten Versuch
    private static final int CHECK_INTERVAL = 20 * 60; // 1 Min

    // nur diese Anzahl aktiv erlauben
    private static final int MAX_ACTIVE_POTS = 10;
    private static final int ACTIVE_RADIUS = 140;

    /**
     * day starts at -1, so a player's first tick normally takes the day-change branch and draws a
     * real limit; until then dailyLimit 0 would block every attempt.
     */
    private static class PlayerPotData {
        int day = -1;
        int spawnedToday = 0;
        int timer = CHECK_INTERVAL;
        int dailyLimit = 0;
    }

    private static final Map<UUID, PlayerPotData> DATA = new HashMap<>();

    @SubscribeEvent
    public static void onWorldTick(LevelTickEvent.Post event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        // aktiviert NUR in Overworld
        if (!level.dimension().equals(Level.OVERWORLD)) return;

        // nur in LostIsland-Welten aktiv
        if (!LostIslandWorlds.isLostIsland(level)) return;

        // Day index from total day time, e.g. 30000 / 24000 = day 1; moving the time to another
        // day also resets the counts.
        int currentDay = (int) (level.getDayTime() / 24000L);

        for (ServerPlayer player : level.players()) {

            PlayerPotData data = DATA.computeIfAbsent(
                    player.getUUID(),
                    id -> new PlayerPotData()
            );

            // Tageswechsel
            if (data.day != currentDay) {
                data.day = currentDay;
                data.spawnedToday = 0;
                // nextInt(3 - 2 + 1) = nextInt(2) yields 0 or 1, so the limit is 2 or 3.
                data.dailyLimit = MIN_PER_DAY + level.random.nextInt(MAX_PER_DAY - MIN_PER_DAY + 1);

                // erster Versuch erst nach vollem Intervall
                data.timer = CHECK_INTERVAL;
            }

            // heute schon zu viele
            if (data.spawnedToday >= data.dailyLimit) continue;

            // Timer
            data.timer--;
            // Decrementing before the check means that, starting from 1200, the first attempt runs
            // on the 1200th tick after a reset.
            if (data.timer > 0) continue;

            // reset timer
            data.timer = CHECK_INTERVAL;

            // aktive Pots im Umkreis des Spielers begrenzen
            int active = level.getEntities(
                    ModEntities.POT.get(),
                    player.getBoundingBox().inflate(ACTIVE_RADIUS),
                    e -> true
            ).size();

            // The timer was already reset, so a skipped attempt waits a full interval, and it does
            // not count toward spawnedToday.
            if (active >= MAX_ACTIVE_POTS) continue;

            BlockPos spawnPos = findSpawnPosition(level, player);
            if (spawnPos == null) continue;

            ModEntities.POT.get().spawn(
                    level,
                    null,
                    null,
                    spawnPos,
                    MobSpawnType.EVENT,
                    true,
                    false
            );

            data.spawnedToday++;
        }
    }

    /**
     * Makes up to 20 tries; each picks a uniform angle in [0, 2π) and a distance in [75, 100). For
     * example, angle 0 and distance 80 gives x = player x + 80 with z unchanged; the int cast
     * truncates toward zero. Returns null if no try finds a source block.
     */
    private static BlockPos findSpawnPosition(ServerLevel level, ServerPlayer player) {

        for (int attempt = 0; attempt < 20; attempt++) {

            double angle = level.random.nextDouble() * Math.PI * 2;
            double distance = MIN_DISTANCE + level.random.nextDouble() * (MAX_DISTANCE - MIN_DISTANCE);

            int x = (int) (player.getX() + Math.cos(angle) * distance);
            int z = (int) (player.getZ() + Math.sin(angle) * distance);

            BlockPos water = findWaterNearSurface(level, x, z);

            if (water != null) {
                return water;
            }
        }

        return null;
    }

    private static BlockPos findWaterNearSurface(ServerLevel level, int x, int z) {

        int topY = level.getHeight(Heightmap.Types.WORLD_SURFACE, x, z);

        // WORLD_SURFACE gives the height just above the highest non-air block. The scan covers at
        // most 41 rows (topY down to topY - 40) and stops above the minimum build height.
        for (int y = topY; y >= topY - 40 && y > level.getMinBuildHeight(); y--) {

            BlockPos pos = new BlockPos(x, y, z);
            var fluid = level.getFluidState(pos);

            // Accepts any fluid source, since only isSource is tested, and returns the highest one
            // found.
            if (fluid.isSource()) {
                return pos;
            }
        }

        return null;
    }
}
