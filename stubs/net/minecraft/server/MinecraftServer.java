// Stand-in for Minecraft's MinecraftServer: the integrated server with its levels.
package net.minecraft.server;

import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

public class MinecraftServer {
    public static final ResourceLocation NORMAL_PRESET = ResourceLocation.withDefaultNamespace("normal");

    private final ResourceManager resourceManager = new MultiPackResourceManager("data");
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private int tickCount;

    public MinecraftServer(ChunkGenerator overworldGenerator) {
        // Only damage types are loaded into the registries, while the real server loads every
        // data-driven registry.
        registryAccess.put(Registries.DAMAGE_TYPE, DamageTypes.load(resourceManager));
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, overworldGenerator));
        // The Nether and End get flat generators here, not the noise generators of the real
        // dimensions.
        levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER, new FlatLevelSource()));
        levels.put(Level.END, new ServerLevel(this, Level.END, new FlatLevelSource()));
    }

    public static MinecraftServer createWorld(ResourceLocation preset) {
        ChunkGenerator generator = new FlatLevelSource();
        if (!preset.equals(NORMAL_PRESET)) {
            ResourceLocation file = ResourceLocation.fromNamespaceAndPath(preset.getNamespace(), "worldgen/world_preset/" + preset.getPath() + ".json");
            try (InputStreamReader reader = new InputStreamReader(new MultiPackResourceManager("data").open(file))) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject()
                    .getAsJsonObject("dimensions").getAsJsonObject("minecraft:overworld").getAsJsonObject("generator");
                ResourceLocation type = ResourceLocation.parse(json.get("type").getAsString());
                generator = BuiltInRegistries.CHUNK_GENERATOR.get(type).codec().parse(JsonOps.INSTANCE, (JsonElement) json).getOrThrow();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        MinecraftServer server = new MinecraftServer(generator);
        // Only ServerStartedEvent is posted. The real startup posts ServerAboutToStartEvent and
        // ServerStartingEvent before it.
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
        return server;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public void tickServer(BooleanSupplier hasTimeLeft) {
        tickCount++;
        // Only ticks the levels. The NeoForge server also posts ServerTickEvent.Pre and Post
        // around each tick.
        for (ServerLevel level : levels.values()) level.tick(hasTimeLeft);
    }
}
