/*
 * Reads the pot loot table from the server's resources and picks weighted entries from it. load
 * parses a rolls range and an entry list, resolving each id in the item or entity-type registry
 * according to its type. Count defaults to 1..1 when absent. Any failure, such as a missing file,
 * a missing field or an unknown type, makes load return null. PotLootRoller calls weightedPick on
 * the loaded entries and again on a same-type subset.
 */
package net.dorvilin.lostisland.world.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

/** Reads data/lostisland/gameplay/loot/pot.json */
public final class PotLootJson {
    /**
     * Inclusive range for the number of item rolls; PotLootRoller computes min + nextInt(max - min
     * + 1), which throws if max is below min.
     */
    public record Roll(int min, int max) {}
    public enum EntryType { ITEM, MOB }
    /**
     * value holds an Item for ITEM and an EntityType for MOB; PotLootRoller casts it according to
     * type.
     */
    public record Entry(EntryType type, Object value, int weight, int minCount, int maxCount) {}
    public record Data(Roll rolls, List<Entry> entries) {}

    public static Data load(ServerLevel level) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("lostisland", "gameplay/loot/pot.json");
        try (InputStream stream = level.getServer().getResourceManager().open(id)) {
            JsonObject root = JsonParser.parseReader(new InputStreamReader(stream)).getAsJsonObject();

            JsonObject r = root.getAsJsonObject("rolls");
            Roll rolls = new Roll(r.get("min").getAsInt(), r.get("max").getAsInt());
            List<Entry> entries = new ArrayList<>();

            for (JsonElement e : root.getAsJsonArray("entries")) {
                JsonObject o = e.getAsJsonObject();
                // toUpperCase lets "item" or "mob" match the enum; any other string makes valueOf
                // throw, ending in the null return.
                EntryType type = EntryType.valueOf(o.get("type").getAsString().toUpperCase());
                ResourceLocation rl = ResourceLocation.parse(o.get("id").getAsString());
                Object value = (type == EntryType.ITEM)
                        ? BuiltInRegistries.ITEM.get(rl)
                        : BuiltInRegistries.ENTITY_TYPE.get(rl);
                int weight = o.get("weight").getAsInt();
                int min = o.has("count") ? o.getAsJsonObject("count").get("min").getAsInt() : 1;
                int max = o.has("count") ? o.getAsJsonObject("count").get("max").getAsInt() : 1;
                entries.add(new Entry(type, value, weight, min, max));
            }
            return new Data(rolls, entries);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Walks cumulative weights: with weights 3 and 1 the total is 4, rolls 0 to 2 pick the first
     * entry and roll 3 picks the second. nextInt needs a positive total, so the list must not be
     * empty or all zero-weight.
     */
    public static Entry weightedPick(List<Entry> entries, RandomSource rng) {
        int total = entries.stream().mapToInt(Entry::weight).sum();
        int roll = rng.nextInt(total);
        int cur = 0;
        for (Entry e : entries) {
            cur += e.weight();
            if (roll < cur) return e;
        }
        return entries.get(0);
    }
}
