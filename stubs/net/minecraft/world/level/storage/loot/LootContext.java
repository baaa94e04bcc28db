// Stand-in for Minecraft's LootContext: loot roll values; rolls block loot.
package net.minecraft.world.level.storage.loot;

import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class LootContext {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;

    public LootContext(ServerLevel level, Map<LootContextParam<?>, Object> params) {
        this.level = level;
        this.params = params;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public RandomSource getRandom() {
        return level.getRandom();
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamOrNull(LootContextParam<T> param) {
        return (T) params.get(param);
    }

    public static List<ItemStack> dropsOf(BlockState state, ServerLevel level) {
        ResourceManager resources = level.getServer().getResourceManager();
        ResourceLocation block = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        JsonObject table = read(resources, block.withPath("loot_table/blocks/" + block.getPath() + ".json"));
        if (table != null && table.has("pools")) {
            for (JsonElement pool : table.getAsJsonArray("pools")) {
                for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                    JsonObject e = entry.getAsJsonObject();
                    // Each entry of type minecraft:item adds exactly one stack, and pool rolls,
                    // conditions, functions and counts are ignored, unlike Minecraft's loot
                    // tables, which evaluate all of them.
                    if (e.get("type").getAsString().equals("minecraft:item")) {
                        loot.add(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(e.get("name").getAsString()))));
                    }
                }
            }
        }
        LootContext context = new LootContext(level, Map.of(LootContextParams.BLOCK_STATE, state));
        JsonObject list = read(resources, ResourceLocation.fromNamespaceAndPath("neoforge", "loot_modifiers/global_loot_modifiers.json"));
        // Only the topmost global_loot_modifiers.json is read, whereas NeoForge merges the lists
        // from every data pack and honours their replace flag.
        for (JsonElement id : list == null ? List.<JsonElement>of() : list.getAsJsonArray("entries")) {
            ResourceLocation modifierId = ResourceLocation.parse(id.getAsString());
            JsonObject json = read(resources, modifierId.withPath("loot_modifiers/" + modifierId.getPath() + ".json"));
            IGlobalLootModifier modifier = NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS
                .get(ResourceLocation.parse(json.get("type").getAsString())).codec().parse(JsonOps.INSTANCE, (JsonElement) json).getOrThrow();
            loot = modifier.apply(loot, context);
        }
        return loot;
    }

    private static JsonObject read(ResourceManager resources, ResourceLocation file) {
        return resources.getResource(file).map(resource -> {
            try (InputStreamReader reader = new InputStreamReader(resource.open())) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            } catch (Exception e) {
                throw new IllegalStateException("Bad data file " + file, e);
            }
        }).orElse(null);
    }
}
