/*
 * Decides what a broken pot produces. roll first lets tryLetter give a nearby player an unread
 * letter, and stops there if one was granted. Otherwise it loads the loot table and makes one
 * weighted pick only to decide between items and a mob. It then picks again among entries of that
 * type: a mob choice spawns one entity, and an item choice drops one stack per roll. The table is
 * loaded again on every call.
 */
package net.dorvilin.lostisland.world.loot;

import java.util.ArrayList;
import java.util.List;

import net.dorvilin.lostisland.content.entity.pot.PotEntity;
import net.dorvilin.lostisland.world.letter.LetterGrantHelper;
import net.dorvilin.lostisland.world.letter.PlayerLetterData;
import net.dorvilin.lostisland.world.letter.PotLetterRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class PotLootRoller {
    private PotLootRoller() {}

    /**
     * A granted letter replaces all other loot for this pot.
     */
    public static void roll(ServerLevel level, PotEntity pot) {
        // First check if we should drop a letter (10% chance)
        if (tryLetter(level, pot)) return;

        PotLootJson.Data data = PotLootJson.load(level);
        if (data == null || data.entries().isEmpty()) return;

        RandomSource rng = level.random;
        // With min 1 and max 3 this is 1 + nextInt(3), giving 1 to 3 rolls.
        int rolls = data.rolls().min() + rng.nextInt(data.rolls().max() - data.rolls().min() + 1);

        // First pick which type (ITEM or MOB)
        PotLootJson.Entry first = PotLootJson.weightedPick(data.entries(), rng);
        // A type's chance is its share of the total weight: items weighing 90 in all and mobs 10
        // give a mob 10% of the time.
        PotLootJson.EntryType chosenType = first.type();

        // Only include entries of the same type
        List<PotLootJson.Entry> pool = new ArrayList<>();
        for (PotLootJson.Entry e : data.entries()) {
            if (e.type() == chosenType) pool.add(e);
        }
        if (pool.isEmpty()) return;

        if (chosenType == PotLootJson.EntryType.MOB) {
            // Mobs: roll once, ignore rolls count
            PotLootJson.Entry entry = PotLootJson.weightedPick(pool, rng);
            EntityType<?> type = (EntityType<?>) entry.value();
            // Spawns one block above the pot. spawn can return null when nothing is created, hence
            // the check below.
            Entity e = type.spawn(level, null, null,
                    pot.blockPosition().above(1), MobSpawnType.EVENT, true, true);
            if (e != null) {
                // A small upward push makes the mob pop out of the pot.
                e.setDeltaMovement(0, 0.4, 0);
            }
            return;
        }

        // Items: roll multiple times, same type for all rolls
        for (int i = 0; i < rolls; i++) {
            PotLootJson.Entry entry = PotLootJson.weightedPick(pool, rng);
            // Count is uniform and inclusive: min 2 and max 4 gives 2 + nextInt(3), so 2 to 4
            // items.
            int count = entry.minCount() + rng.nextInt(entry.maxCount() - entry.minCount() + 1);
            ItemStack stack = new ItemStack((Item) entry.value(), count);
            // Each roll is a separate item entity 0.2 blocks above the pot's position, so one pot
            // can drop several stacks.
            level.addFreshEntity(new ItemEntity(level,
                    pot.getX(), pot.getY() + 0.2, pot.getZ(), stack));
        }
    }

    /**
     * Returns true only when a letter was actually granted. It needs a server player within 5
     * blocks who still lacks at least one pot letter.
     */
    private static boolean tryLetter(ServerLevel level, PotEntity pot) {
        ServerPlayer player = level.getNearestPlayer(
                pot.getX(), pot.getY(), pot.getZ(), 5.0, false) instanceof ServerPlayer sp ? sp : null;
        if (player == null) return false;

        List<ResourceLocation> available = new ArrayList<>();

        // Filter out letters the player already has
        for (ResourceLocation id : PotLetterRegistry.POT_POOL) {
            if (!PlayerLetterData.has(player, id)) {
                available.add(id);
            }
        }

        // Once a player holds every POT_POOL letter, this method always returns false and pots
        // give normal loot.
        if (available.isEmpty()) return false;

        // 10% chance to drop a letter
        if (level.random.nextFloat() >= 0.10f) return false;

        // Uniform among unread letters: with 20 left, each has a 1 in 20 share of the 10%.
        ResourceLocation chosen = available.get(level.random.nextInt(available.size()));
        // The chosen id came from letters the player lacks, so giveOnce grants it and sends the
        // open-letter payload.
        LetterGrantHelper.giveOnce(player, chosen);
        return true;
    }
}
