// Stand-in for Minecraft's ServerLevel: a server world that ticks blocks and entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final DamageSources damageSources;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ChunkGenerator generator) {
        super(dimension, false);
        this.server = server;
        this.chunkSource = new ServerChunkCache(generator);
        this.damageSources = new DamageSources(server.registryAccess());
    }

    @Override
    protected void generate(ChunkAccess chunk) {
        chunkSource.getGenerator().fillFromNoise(null, new RandomState(), null, chunk);
    }

    public MinecraftServer getServer() {
        return server;
    }

    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }

    public DimensionDataStorage getDataStorage() {
        return dataStorage;
    }

    @Override
    public DamageSources damageSources() {
        return damageSources;
    }

    @Override
    public int getSeaLevel() {
        return chunkSource.getGenerator().getSeaLevel();
    }

    @Override
    public List<ServerPlayer> players() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity e : entities) if (e instanceof ServerPlayer p && !p.isRemoved()) players.add(p);
        return players;
    }

    public void removePlayerImmediately(ServerPlayer player) {
        entities.remove(player);
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
                                                        double xDist, double yDist, double zDist, double speed) {
        // Only prints and returns count, while the real method sends packets and returns how many
        // players received them.
        System.out.println("[host] particles " + type + " x" + count + " at " + x + " " + y + " " + z);
        return count;
    }

    public void tick(BooleanSupplier hasTimeLeft) {
        gameTime++;
        dayTime++;
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(this));
        for (ScheduledTick tick : List.copyOf(scheduledTicks)) {
            if (tick.due() > gameTime) continue;
            scheduledTicks.remove(tick);
            BlockState state = getBlockState(tick.pos());
            if (state.is(tick.block())) state.tick(this, tick.pos(), random);
        }
        for (ChunkAccess chunk : List.copyOf(chunks.values())) {
            for (int s = 0; s < chunk.sectionCount(); s++) {
                if (!chunk.hasSection(s)) continue;
                // Gives a fixed three random ticks per section, where the real level reads the
                // randomTickSpeed game rule, which defaults to 3.
                for (int i = 0; i < 3; i++) {
                    BlockPos pos = new BlockPos((chunk.getPos().x << 4) + random.nextInt(16),
                        getMinBuildHeight() + (s << 4) + random.nextInt(16), (chunk.getPos().z << 4) + random.nextInt(16));
                    BlockState state = chunk.getBlockState(pos);
                    if (state.isRandomlyTicking()) state.randomTick(this, pos, random);
                }
            }
        }
        for (Entity entity : getAllEntities()) {
            if (entity.isRemoved()) continue;
            entity.tick();
            // Only the Post event is posted. NeoForge also posts a cancellable EntityTickEvent.Pre
            // before each entity tick.
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
        }
        entities.removeIf(Entity::isRemoved);
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
    }
}
