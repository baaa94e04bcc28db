/*
 * Tests the pots: their natural spawning, their drift toward shore, saving and loading, breaking
 * into items, a mob or a letter, and the weighted loot rules. pot spawns a pot entity as an event
 * spawn. dropsAround collects item entities and non-player living entities in a box around a pot,
 * which is how the tests see what a break or roll produced. The drift test runs a day of ticks,
 * then breaks and rolls pots until letters appear. lootRules drives weightedPick with a fixed
 * random source, checks rolled drops against the loaded data, and loads a truncated JSON.
 */
package net.dorvilin.lostisland;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Optional;

import net.dorvilin.lostisland.client.gui.screen.PotLetterScreen;
import net.dorvilin.lostisland.content.entity.pot.PotEntity;
import net.dorvilin.lostisland.registry.ModEntities;
import net.dorvilin.lostisland.world.letter.PlayerLetterData;
import net.dorvilin.lostisland.world.letter.PotLetterRegistry;
import net.dorvilin.lostisland.world.loot.PotLootJson;
import net.dorvilin.lostisland.world.loot.PotLootRoller;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class PotTest {
    private static PotEntity pot(ServerLevel level, BlockPos pos) {
        // The pot is spawned through its entity type with no item stack or player, as an EVENT
        // spawn.
        return ModEntities.POT.get().spawn(level, null, null, pos, MobSpawnType.EVENT, true, false);
    }

    private static List<Entity> dropsAround(ServerLevel level, PotEntity pot) {
        // The box reaches 2 blocks out and down and 3 up from the pot; players are left out so the
        // attacking player is never counted as a mob drop.
        return level.getEntitiesOfClass(Entity.class, new AABB(pot.getX() - 2, pot.getY() - 2, pot.getZ() - 2, pot.getX() + 2, pot.getY() + 3, pot.getZ() + 2),
            e -> e instanceof ItemEntity || e instanceof LivingEntity && !(e instanceof ServerPlayer));
    }

    @Test
    void potsDriftAshoreAndBreakIntoLootOrALetter() {
        MinecraftServer server = TestGame.world(true);
        ServerLevel level = server.overworld();
        ServerPlayer player = TestGame.player(server);
        // One in-game day of ticks must leave two or three naturally spawned pots within 140
        // blocks of the player.
        TestGame.tick(server, 24000);
        List<PotEntity> pots = level.getEntities(ModEntities.POT.get(), player.getBoundingBox().inflate(140), e -> true);
        assertTrue(pots.size() == 2 || pots.size() == 3, "pots: " + pots.size());
        // A pot 90 blocks east of the player and 2 below it is expected to drift west.
        PotEntity drifting = pot(level, player.blockPosition().offset(90, -2, 0));
        PotEntity[] ring = new PotEntity[16];
        // Sixteen pots go on a 4 by 4 grid at x 45 to 48, z 0 to 3 and height 62; after 60 ticks
        // each one must have saved a ShoreX value.
        for (int i = 0; i < 16; i++) ring[i] = pot(level, new BlockPos(45 + i / 4, 62, i % 4));
        TestGame.tick(server, 60);
        for (PotEntity p : ring) assertTrue(p.saveWithoutId(new CompoundTag()).contains("ShoreX"), p.blockPosition().toString());
        double start = drifting.getX();
        TestGame.tick(server, 400);
        // After 400 more ticks it must still be in water and have moved more than 3 blocks toward
        // lower x.
        assertTrue(drifting.isInWater() && drifting.getX() < start - 3);
        CompoundTag saved = drifting.saveWithoutId(new CompoundTag());
        assertTrue(saved.contains("ShoreX"));
        PotEntity loaded = ModEntities.POT.get().create(level);
        loaded.load(saved);
        // Loading the save and saving again must give identical text, so every saved field
        // round-trips.
        assertEquals(saved.toString(), loaded.saveWithoutId(new CompoundTag()).toString());

        String hits = TestGame.printed(() -> {
            // Three attacks break the pot: the hit sound must be printed three times, and the
            // break sound and level event 2001 must also appear.
            for (int i = 0; i < 3; i++) player.attack(drifting);
        });
        assertTrue(drifting.isRemoved());
        // Splitting on the sound id gives one more piece than there are matches.
        assertEquals(3, hits.split("decorated_pot.hit").length - 1);
        assertTrue(hits.contains("decorated_pot.break") && hits.contains("level event 2001"));
        List<Entity> drops = dropsAround(level, drifting);
        // A break must yield either exactly one mob or only items, at least one of them.
        assertTrue(drops.size() == 1 && drops.get(0) instanceof LivingEntity
            || !drops.isEmpty() && drops.stream().allMatch(e -> e instanceof ItemEntity));

        // Fresh pots at the player are rolled up to 200 times until one gives a letter, which also
        // opens a letter screen on the client.
        for (int i = 0; i < 200 && PlayerLetterData.getAll(player).isEmpty(); i++) {
            PotLootRoller.roll(level, pot(level, player.blockPosition()));
        }
        ResourceLocation letter = PlayerLetterData.getAll(player).iterator().next();
        assertTrue(PotLetterRegistry.POT_POOL.contains(letter));
        assertTrue(TestGame.minecraft.screen instanceof PotLetterScreen);
        String page = String.join("\n", TestGame.minecraft.renderFrame().drawn());
        assertTrue(page.contains("blit lostisland:textures/gui/letter.png"));
        // The letter text is drawn in a fixed colour, and at most 10 text lines use it.
        assertTrue(page.contains("text \"") && page.split("colour #4A3A2A").length - 1 <= 10);
        TestGame.minecraft.pressKey(GLFW.GLFW_KEY_ESCAPE);
        assertNull(TestGame.minecraft.screen);

        // Once every pool letter is granted, each of 40 later rolls must still drop something, and
        // no screen opens.
        PotLetterRegistry.POT_POOL.forEach(id -> {
            if (!PlayerLetterData.has(player, id)) PlayerLetterData.add(player, id);
        });
        for (int i = 0; i < 40; i++) {
            PotEntity near = pot(level, player.blockPosition());
            int before = dropsAround(level, near).size();
            PotLootRoller.roll(level, near);
            assertTrue(dropsAround(level, near).size() > before);
        }
        // The player ends with 22 letters, so rolls on an exhausted pool add none.
        assertEquals(22, PlayerLetterData.getAll(player).size());
        assertNull(TestGame.minecraft.screen);
    }

    @Test
    void lootRules() {
        // Weights 3 and 1 give a total of 4: rolls 0 to 2 must pick the first entry and roll 3 the
        // second.
        List<PotLootJson.Entry> entries = List.of(new PotLootJson.Entry(PotLootJson.EntryType.ITEM, "a", 3, 1, 1),
            new PotLootJson.Entry(PotLootJson.EntryType.MOB, "b", 1, 1, 1));
        int[] roll = {0};
        // The proxy returns the current roll[0] from any method called on it, so the test chooses
        // each roll.
        RandomSource fixed = (RandomSource) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {RandomSource.class}, (proxy, method, args) -> roll[0]);
        assertSame(entries.get(0), PotLootJson.weightedPick(entries, fixed));
        roll[0] = 2;
        assertSame(entries.get(0), PotLootJson.weightedPick(entries, fixed));
        roll[0] = 3;
        assertSame(entries.get(1), PotLootJson.weightedPick(entries, fixed));

        MinecraftServer server = TestGame.world(true);
        ServerLevel level = server.overworld();
        PotLootJson.Data data = PotLootJson.load(level);
        for (int i = 0; i < 60; i++) {
            // The pots are spaced 10 blocks apart along z, so their 2-block drop boxes never
            // overlap.
            PotEntity pot = pot(level, new BlockPos(500, 62, 500 + 10 * i));
            PotLootRoller.roll(level, pot);
            List<Entity> drops = dropsAround(level, pot);
            // A mob must come alone; otherwise the number of items must lie in the data's roll
            // range and each stack's size in its entry's count range.
            if (drops.get(0) instanceof LivingEntity) {
                assertEquals(1, drops.size());
                continue;
            }
            assertTrue(drops.size() >= data.rolls().min() && drops.size() <= data.rolls().max());
            for (Entity drop : drops) {
                // Each dropped item must match an entry by item, or orElseThrow fails the test.
                PotLootJson.Entry entry = data.entries().stream().filter(e -> e.value() == ((ItemEntity) drop).getItem().getItem()).findFirst().orElseThrow();
                int count = ((ItemEntity) drop).getItem().getCount();
                assertTrue(count >= entry.minCount() && count <= entry.maxCount());
            }
        }

        // This server's resource manager returns a truncated JSON document for any id, and loading
        // it must give null.
        MinecraftServer broken = new MinecraftServer(new FlatLevelSource()) {
            @Override
            public ResourceManager getResourceManager() {
                return new MultiPackResourceManager("data") {
                    public Optional<Resource> getResource(ResourceLocation id) {
                        return Optional.of(new Resource(null) {
                            public InputStream open() {
                                return new ByteArrayInputStream("{\"rolls\": {\"min\": 1}, \"entries\": [".getBytes());
                            }
                        });
                    }
                };
            }
        };
        assertNull(PotLootJson.load(broken.overworld()));
    }
}
