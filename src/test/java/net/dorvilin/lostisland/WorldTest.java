/*
 * Tests the lost-island world: the ocean generator's terrain and determinism, its codec's defaults
 * and required key, the first login's island, spawn and dead-diver placement, and the flag that
 * tells the client the world is a lost island. Several checks read what the game prints, captured
 * through TestGame.printed, and the floor height is read back from the generator's debug-screen
 * lines.
 */
package net.dorvilin.lostisland;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import net.dorvilin.lostisland.content.block.resource.DeadHumanBlock;
import net.dorvilin.lostisland.content.block.resource.DeadHumanBlockEntity;
import net.dorvilin.lostisland.registry.ModBlocks;
import net.dorvilin.lostisland.util.LostIslandWorlds;
import net.dorvilin.lostisland.world.worldgen.OceanChunkGenerator;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import org.junit.jupiter.api.Test;

class WorldTest {
    /**
     * Decodes a generator from JSON through its map codec; getOrThrow turns any decode error, such
     * as a missing required key, into an IllegalStateException.
     */
    private static OceanChunkGenerator decode(String json) {
        return OceanChunkGenerator.CODEC.codec().parse(JsonOps.INSTANCE, JsonParser.parseString(json)).getOrThrow();
    }

    private static int floorY(OceanChunkGenerator generator, BlockPos pos) {
        List<String> lines = new ArrayList<>();
        generator.addDebugScreenInfo(lines, null, pos);
        assertEquals("SeaLevel: " + generator.getSeaLevel(), lines.get(1));
        return Integer.parseInt(lines.get(2).substring("FloorY: ".length()));
    }

    @Test
    void lostIslandWorldIsOpenOcean() {
        ServerLevel level = TestGame.world(true).overworld();
        OceanChunkGenerator generator = (OceanChunkGenerator) level.getChunkSource().getGenerator();
        BlockPos column = new BlockPos(1000, 0, 1000);
        // The column starts at y 0, so above(y) reaches height y: stone lies just below three
        // layers of sand that end at the floor.
        int floor = floorY(generator, column);
        assertTrue(level.getBlockState(column.above(floor - 3)).is(Blocks.STONE));
        for (int y = floor - 2; y <= floor; y++) assertTrue(level.getBlockState(column.above(y)).is(Blocks.SAND));
        // With the default sea level 62, water fills up to y 62 and y 63 is the first air.
        assertTrue(level.getBlockState(column.above(62)).is(Blocks.WATER));
        assertTrue(level.getBlockState(column.above(63)).isAir());
        // Two fresh chunks at the same position, filled separately, must match block for block
        // below y 63, so filling depends only on the chunk position, and they must hold some
        // seagrass or kelp.
        ChunkAccess first = new ChunkAccess(new ChunkPos(7, 9), level);
        ChunkAccess second = new ChunkAccess(new ChunkPos(7, 9), level);
        generator.fillFromNoise(null, null, null, first);
        generator.fillFromNoise(null, null, null, second);
        int plants = 0;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 0; y < 63; y++) {
                    BlockState state = first.getBlockState(new BlockPos(x, y, z));
                    assertEquals(state, second.getBlockState(new BlockPos(x, y, z)));
                    if (state.is(Blocks.SEAGRASS) || state.is(Blocks.KELP)) plants++;
                }
            }
        }
        assertTrue(plants > 0);
    }

    @Test
    void generatorCodecDefaultsAndOverrides() {
        String biome = "\"biome_source\": {\"type\": \"minecraft:fixed\", \"biome\": \"minecraft:ocean\"}";
        assertEquals(62, decode("{\"seed\": 5, " + biome + "}").getSeaLevel());
        // With depth_scale 0 the floor at this column sits at 36.
        assertEquals(36, floorY(decode("{\"seed\": 5, \"depth_scale\": 0, " + biome + "}"), new BlockPos(77, 0, -3)));
        OceanChunkGenerator higher = decode("{\"seed\": 5, \"sea_level\": 70, " + biome + "}");
        ChunkAccess chunk = new ChunkAccess(new ChunkPos(0, 0), TestGame.world(true).overworld());
        higher.fillFromNoise(null, null, null, chunk);
        // Raising sea_level to 70 moves the surface: water at 70, air at 71.
        assertTrue(chunk.getBlockState(new BlockPos(3, 70, 3)).is(Blocks.WATER));
        assertTrue(chunk.getBlockState(new BlockPos(3, 71, 3)).isAir());
        // Without seed decoding fails, so seed is required while sea_level and depth_scale have
        // defaults.
        assertThrows(IllegalStateException.class, () -> decode("{" + biome + "}"));
    }

    @Test
    void firstPlayerStartsOnTheIslandWithADeadDiverNearby() {
        MinecraftServer server = TestGame.world(true);
        ServerLevel level = server.overworld();
        // A one-slot array lets the lambda passed to printed hand back the logged-in player.
        ServerPlayer[] first = new ServerPlayer[1];
        Matcher diverAt = Pattern.compile("DeadHuman spawned at BlockPos\\{x=(-?\\d+), y=(-?\\d+), z=(-?\\d+)}")
            .matcher(TestGame.printed(() -> first[0] = TestGame.player(server)));
        BlockPos spawn = level.getSharedSpawnPos();
        assertEquals(spawn, first[0].blockPosition());
        assertTrue(level.getBlockState(spawn.below()).is(Blocks.SAND));
        // Island blocks appear in the origin column: sand at y 50 and jungle wood at y 64.
        assertTrue(level.getBlockState(new BlockPos(0, 50, 0)).is(Blocks.SAND));
        assertTrue(level.getBlockState(new BlockPos(0, 64, 0)).is(Blocks.JUNGLE_WOOD));
        // No sand between y 30 and 63 in the 51 by 51 area around the origin may rest on a
        // replaceable block such as air or water, so no sand is left floating.
        for (int x = -25; x <= 25; x++) {
            for (int z = -25; z <= 25; z++) {
                for (BlockPos p = new BlockPos(x, 30, z); p.getY() <= 63; p = p.above()) {
                    assertFalse(level.getBlockState(p).is(Blocks.SAND) && level.getBlockState(p.below()).canBeReplaced(), p.toString());
                }
            }
        }
        assertTrue(diverAt.find());
        BlockPos diver = new BlockPos(Integer.parseInt(diverAt.group(1)), Integer.parseInt(diverAt.group(2)), Integer.parseInt(diverAt.group(3)));
        // Exactly one dead diver is logged on the first login.
        assertFalse(diverAt.find());
        assertTrue(level.getBlockState(diver).is(ModBlocks.DEAD_HUMAN.get()));
        // Horizontal distance from the origin, ignoring y; a diver at x 60, z 0 would give 60,
        // inside the required 49 to 80.
        double distance = Math.sqrt(diver.getX() * diver.getX() + diver.getZ() * diver.getZ());
        assertTrue(distance >= 49 && distance <= 80, "distance " + distance);
        assertTrue(level.getBlockState(diver).getValue(DeadHumanBlock.WATERLOGGED));
        assertTrue(level.getBlockEntity(diver) instanceof DeadHumanBlockEntity);

        // A second login spawns at the same point and places no new diver.
        String second = TestGame.printed(() -> assertEquals(spawn, TestGame.player(server).blockPosition()));
        assertFalse(second.contains("DeadHuman spawned"));
        // A player with play time already recorded keeps the saved position instead of being moved
        // to the island spawn.
        ServerPlayer old = new ServerPlayer(server, level, "Old");
        old.setPos(100.5, 70, 100.5);
        old.getStats().setValue(old, Stats.CUSTOM.get(Stats.PLAY_TIME), 5);
        server.getPlayerList().placeNewPlayer(old);
        assertEquals(new BlockPos(100, 70, 100), old.blockPosition());

        MinecraftServer normal = TestGame.world(false);
        TestGame.player(normal);
        // The normal preset builds no island, so the origin column is air at y 50.
        assertTrue(normal.overworld().getBlockState(new BlockPos(0, 50, 0)).isAir());
    }

    @Test
    void lostIslandFlagReachesTheClient() {
        MinecraftServer normal = TestGame.world(false);
        TestGame.player(normal);
        // TestGame.minecraft holds the client of the world opened last, so each check reads the
        // level of the latest login.
        assertFalse(LostIslandWorlds.isLostIsland(TestGame.minecraft.level));
        MinecraftServer server = TestGame.world(true);
        ServerPlayer player = TestGame.player(server);
        assertTrue(LostIslandWorlds.isLostIsland(TestGame.minecraft.level));
        // Changing dimension sends the flag again, and it stays true in the nether.
        String sent = TestGame.printed(() -> player.teleportTo(server.getLevel(Level.NETHER), 0, -60, 0, 0, 0));
        assertTrue(sent.contains("Sent LostIsland flag to Player = true"));
    }
}
