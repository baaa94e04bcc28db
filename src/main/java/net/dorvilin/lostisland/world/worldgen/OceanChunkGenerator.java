/*
 * Generates an endless ocean: each column gets stone, a sand cap up to three blocks thick, water
 * up to sea level and air above. The floor height is a sine of the scaled x plus a cosine of the
 * scaled z, and seagrass or kelp sometimes sits on the floor. fillFromNoise writes the blocks
 * through generateOcean, while getBaseColumn rebuilds the same layering without plants for
 * queries. Carvers, surface building, structures and generation-time mob spawns all do nothing.
 */
package net.dorvilin.lostisland.world.worldgen;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class OceanChunkGenerator extends ChunkGenerator {

    /**
     * Missing fields fall back to sea level 62, floor 36, depth scale 24, noise scale 0.015 and
     * plant chance 0.12. The biome source cast holds because the constructor only accepts a
     * FixedBiomeSource.
     */
    public static final MapCodec<OceanChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            FixedBiomeSource.CODEC.fieldOf("biome_source").forGetter(g -> (FixedBiomeSource) g.biomeSource),
            Codec.LONG.fieldOf("seed").forGetter(g -> g.seed),
            Codec.INT.optionalFieldOf("sea_level", 62).forGetter(g -> g.seaLevel),
            Codec.INT.optionalFieldOf("base_floor", 36).forGetter(g -> g.baseFloor),
            Codec.DOUBLE.optionalFieldOf("depth_scale", 24.0).forGetter(g -> g.depthScale),
            Codec.DOUBLE.optionalFieldOf("noise_scale", 0.015).forGetter(g -> g.noiseScale),
            Codec.FLOAT.optionalFieldOf("plant_chance", 0.12f).forGetter(g -> g.plantChance)
    ).apply(instance, OceanChunkGenerator::new));

    private final long seed;
    private final int seaLevel;
    private final int baseFloor;
    private final double depthScale;
    private final double noiseScale;
    private final float plantChance;

    // ✅ Vanilla world height
    private static final int MIN_Y = -64;
    /**
     * 384 rows cover y = -64 through 319.
     */
    private static final int GEN_DEPTH = 384; // MIN_Y..319

    public OceanChunkGenerator(FixedBiomeSource biomeSource, long seed, int seaLevel, int baseFloor,
                               double depthScale, double noiseScale, float plantChance) {
        super(biomeSource);
        this.seed = seed;
        this.seaLevel = seaLevel;
        this.baseFloor = baseFloor;
        this.depthScale = depthScale;
        this.noiseScale = noiseScale;
        this.plantChance = plantChance;
    }

    @Override
    protected MapCodec<? extends ChunkGenerator> codec() {
        return CODEC;
    }

    @Override
    public void applyCarvers(WorldGenRegion level, long seed, RandomState randomState,
                             BiomeManager biomeManager, StructureManager structureManager,
                             ChunkAccess chunk, GenerationStep.Carving step) {
        // keine Carver
    }

    @Override
    public void buildSurface(WorldGenRegion level, StructureManager structureManager,
                             RandomState randomState, ChunkAccess chunk) {
        // nichts
    }

    @Override
    public void spawnOriginalMobs(WorldGenRegion level) {
        // keine Mob-Spawns bei der Generierung
    }

    @Override
    public int getGenDepth() {
        return GEN_DEPTH;
    }

    @Override
    public CompletableFuture<ChunkAccess> fillFromNoise(Blender blender, RandomState randomState,
                                                        StructureManager structureManager, ChunkAccess chunk) {
        // The work happens synchronously, so an already completed future is returned.
        generateOcean(chunk);
        return CompletableFuture.completedFuture(chunk);
    }

    @Override
    public int getSeaLevel() {
        return seaLevel;
    }

    @Override
    public int getMinY() {
        return MIN_Y;
    }

    /**
     * Basis-Höhe liegt immer auf Meeresniveau.
     */
    @Override
    public int getBaseHeight(int x, int z, Heightmap.Types heightmapType,
                             LevelHeightAccessor level, RandomState randomState) {
        // Reports sea level for every column and heightmap type, ignoring the floor noise.
        return seaLevel;
    }

    @Override
    public NoiseColumn getBaseColumn(int x, int z, LevelHeightAccessor level, RandomState randomState) {
        // The range is clamped both to the level's build limits and to this generator's own
        // -64..319.
        int minY = Math.max(level.getMinBuildHeight(), MIN_Y);
        int maxY = Math.min(level.getMaxBuildHeight() - 1, 319);

        int height = maxY - minY + 1;
        BlockState[] states = new BlockState[height];

        int floorY = computeFloorY(x, z);

        for (int y = minY; y <= maxY; y++) {
            BlockState s;

            if (y <= floorY) {
                // The top three floor rows are sand, e.g. floorY 30 gives sand at 28–30 and stone
                // below. floorY is not clamped here, so a floor below minY leaves only water and
                // air.
                s = (y > floorY - 3) ? Blocks.SAND.defaultBlockState() : Blocks.STONE.defaultBlockState();
            } else if (y <= seaLevel) {
                s = Blocks.WATER.defaultBlockState();
            } else {
                s = Blocks.AIR.defaultBlockState();
            }

            states[y - minY] = s;
        }

        return new NoiseColumn(minY, states);
    }

    @Override
    public void addDebugScreenInfo(List<String> lines, RandomState randomState, BlockPos pos) {
        // Shows the unclamped floor height.
        int floorY = computeFloorY(pos.getX(), pos.getZ());
        lines.add("[LostIsland] OceanGen");
        lines.add("SeaLevel: " + seaLevel);
        lines.add("FloorY: " + floorY);
    }

    private void generateOcean(ChunkAccess chunk) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        // Chunk coordinate times 16, e.g. chunk x -2 starts at block x -32.
        int baseX = chunk.getPos().x << 4;
        int baseZ = chunk.getPos().z << 4;

        LevelHeightAccessor level = chunk.getHeightAccessorForGeneration();
        int minY = Math.max(level.getMinBuildHeight(), MIN_Y);
        int maxY = Math.min(level.getMaxBuildHeight() - 1, 319);

        // Deterministik pro Chunk
        RandomSource rng = RandomSource.create(seed ^ (chunk.getPos().x * 341873128712L) ^ (chunk.getPos().z * 132897987541L));

        for (int lx = 0; lx < 16; lx++) {
            for (int lz = 0; lz < 16; lz++) {
                int wx = baseX + lx;
                int wz = baseZ + lz;

                int floorY = computeFloorY(wx, wz);

                // clamp
                if (floorY < minY) floorY = minY;
                // Clamping keeps the block loops inside the build range when the noise pushes the
                // floor past either end.
                if (floorY > maxY) floorY = maxY;

                // 1) Boden bis floorY (Sand oben 3, Rest Stein)
                for (int y = minY; y <= floorY; y++) {
                    pos.set(lx, y, lz);

                    BlockState s = (y > floorY - 3)
                            ? Blocks.SAND.defaultBlockState()
                            : Blocks.STONE.defaultBlockState();

                    chunk.setBlockState(pos, s, false);
                }

                // 2) Wasser über Boden bis seaLevel
                int waterTop = Math.min(seaLevel, maxY);
                // If floorY is at or above waterTop, no water is written for this column.
                for (int y = floorY + 1; y <= waterTop; y++) {
                    pos.set(lx, y, lz);
                    chunk.setBlockState(pos, Blocks.WATER.defaultBlockState(), false);
                }

                // 3) Luft über Wasser
                for (int y = waterTop + 1; y <= maxY; y++) {
                    pos.set(lx, y, lz);
                    chunk.setBlockState(pos, Blocks.AIR.defaultBlockState(), false);
                }

                // 4) Deko: Seegras / Tangpflanzen nur im Wasser, auf Sand
                if (floorY + 1 <= waterTop - 2 && rng.nextFloat() < plantChance) {
                    pos.set(lx, floorY + 1, lz); // direkt über dem Boden (Wasserzelle)
                    // 65% seagrass and 35% kelp, each a single block.
                    BlockState plant = (rng.nextFloat() < 0.65f)
                            ? Blocks.SEAGRASS.defaultBlockState()
                            : Blocks.KELP.defaultBlockState();
                    chunk.setBlockState(pos, plant, false);
                }
            }
        }
    }

    /**
     * Ergebnis: Boden liegt um baseFloor und wird durch 2D-Noise wellig verändert.
     */
    private int computeFloorY(int x, int z) {
        double nx = x * noiseScale;
        double nz = z * noiseScale;

        // The weights 0.55 and 0.45 keep noise within [-1, 1], so with depth 24 the floor stays in
        // baseFloor ± 24. The seed only shifts the phase, and the pattern repeats about every 2π /
        // 0.015 ≈ 419 blocks on each axis.
        double noise = (Math.sin(nx + seed * 0.00001) * 0.55) + (Math.cos(nz - seed * 0.00001) * 0.45);
        // The int cast truncates toward zero: at x = z = 0 with seed 0, noise = 0.45, 0.45 × 24 =
        // 10.8 → 10, so the floor is 36 + 10 = 46.
        int depthAdd = (int) (noise * depthScale);

        return baseFloor + depthAdd;
    }

    @Override
    public void createStructures(RegistryAccess registryAccess, ChunkGeneratorStructureState structureState,
                                 StructureManager structureManager, ChunkAccess chunk,
                                 StructureTemplateManager templateManager) {
        // keine Strukturen
    }

    @Override
    public void createReferences(WorldGenLevel level, StructureManager structureManager, ChunkAccess chunk) {
        // nix
    }

    @Override
    public Pair<BlockPos, Holder<Structure>> findNearestMapStructure(ServerLevel level, HolderSet<Structure> structures,
                                                                     BlockPos pos, int radius, boolean skipKnown) {
        // Null reports that no structure exists, matching createStructures, which places none.
        return null;
    }

}
