/*
 * Handles a player's first login, recognised by zero recorded play time, in a LostIsland world.
 * The first such login places the island structure around (0, sea level − 12, 0), marks it
 * generated in IslandSavedData and makes the returned position the world spawn. Later new players
 * are sent to the shared spawn instead. In both cases the player is teleported to the centre of
 * that block.
 */
package net.dorvilin.lostisland.world.spawn;

import java.util.Optional;

import net.dorvilin.lostisland.util.LostIslandWorlds;
import net.dorvilin.lostisland.world.data.IslandSavedData;
import net.dorvilin.lostisland.world.worldgen.structures.IslandStructurePlacer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class SpawnHandler {

    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {

        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // ❌ alter Spieler abbrechen
        if (player.getStats().getValue(Stats.CUSTOM.get(Stats.PLAY_TIME)) > 0) return;

        ServerLevel overworld = player.server.getLevel(Level.OVERWORLD);
        if (overworld == null) return;

        // 🌍 NUR LostIsland anfassen
        if (!LostIslandWorlds.isLostIsland(overworld)) return;

        IslandSavedData data = IslandSavedData.get(overworld);

        // With sea level 62 this gives y = 62 + 2 − 14 = 50.
        int baseY = overworld.getSeaLevel() + 2 - 14;
        BlockPos center = new BlockPos(0, baseY, 0);

        BlockPos spawn;

        // 🧱 Insel generieren (1x)
        if (!data.generated) {

            Optional<BlockPos> placed = IslandStructurePlacer.place(overworld, center);
            // If placement fails, generated stays false, so the next new player's login retries
            // it; this player is not teleported.
            if (placed.isEmpty()) return;

            spawn = placed.get();

            data.generated = true;
            // setDirty ensures the generated flag gets saved, so the island is not placed again
            // after a restart.
            data.setDirty();

            overworld.setDefaultSpawnPos(spawn, 0.0F);
        } else {
            spawn = overworld.getSharedSpawnPos();
        }

        // 👥 Spieler teleportieren
        player.teleportTo(
                overworld,
                spawn.getX() + 0.5,
                spawn.getY(),
                spawn.getZ() + 0.5,
                player.getYRot(),
                player.getXRot()
        );
    }
}
