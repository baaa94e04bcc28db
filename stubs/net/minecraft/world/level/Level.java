// Stand-in for Minecraft's Level: blocks by chunk, entities, sounds.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));

    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    protected final Map<Long, ChunkAccess> chunks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    protected long gameTime;
    protected long dayTime;
    private BlockPos spawnPos;

    protected record ScheduledTick(BlockPos pos, Block block, long due) {
    }

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
    }

    protected abstract void generate(ChunkAccess chunk);

    public abstract List<? extends Player> players();

    public abstract DamageSources damageSources();

    public abstract int getSeaLevel();

    @Override
    public boolean isClientSide() {
        return isClientSide;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public RandomSource getRandom() {
        return random;
    }

    public long getGameTime() {
        return gameTime;
    }

    public long getDayTime() {
        return dayTime;
    }

    @Override
    public int getMinBuildHeight() {
        // These bounds are fixed for every dimension here, whereas Minecraft takes them from the
        // dimension type.
        return -64;
    }

    @Override
    public int getMaxBuildHeight() {
        return 320;
    }

    public boolean isOutsideBuildHeight(BlockPos pos) {
        return pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight();
    }

    public ChunkAccess getChunk(BlockPos pos) {
        ChunkPos cp = new ChunkPos(pos);
        ChunkAccess chunk = chunks.get(cp.toLong());
        if (chunk == null) {
            chunk = new ChunkAccess(cp, this);
            chunks.put(cp.toLong(), chunk);
            generate(chunk);
        }
        return chunk;
    }

    public boolean hasChunkAt(BlockPos pos) {
        return chunks.containsKey(new ChunkPos(pos).toLong());
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        // Minecraft returns void air outside the build height, but this returns ordinary air.
        return isOutsideBuildHeight(pos) ? Blocks.AIR.defaultBlockState() : getChunk(pos).getBlockState(pos);
    }

    @Override
    public FluidState getFluidState(BlockPos pos) {
        BlockState state = getBlockState(pos);
        if (state.hasProperty(BlockStateProperties.WATERLOGGED) && state.getValue(BlockStateProperties.WATERLOGGED)) {
            return Fluids.WATER.getSource(false);
        }
        return state.getFluidState();
    }

    public boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) return false;
        pos = pos.immutable();
        BlockState old = getChunk(pos).setBlockState(pos, state, false);
        if (old == state) return false;
        if (old.getBlock() != state.getBlock()) blockEntities.remove(pos);
        if (state.getBlock() instanceof EntityBlock entityBlock && !blockEntities.containsKey(pos)) {
            BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
        }
        if (!isClientSide) state.onPlace(this, pos, old, false);
        if ((flags & 1) != 0) {
            for (Direction dir : Direction.values()) {
                getBlockState(pos.relative(dir)).handleNeighborChanged(this, pos.relative(dir), state.getBlock(), pos, false);
            }
        }
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        FluidState fluid = getFluidState(pos);
        // Minecraft places the fluid's own block, keeping flowing water, but here isMoving is
        // ignored and non-source fluid becomes air.
        return setBlock(pos, fluid.isSource() ? Blocks.WATER.defaultBlockState() : Blocks.AIR.defaultBlockState(), 3);
    }

    public void scheduleTick(BlockPos pos, Block block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos.immutable(), block, gameTime + delay));
    }

    public int getHeight(Heightmap.Types type, int x, int z) {
        for (int y = getMaxBuildHeight() - 1; y >= getMinBuildHeight(); y--) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = getBlockState(pos);
            // Any type but WORLD_SURFACE acts like MOTION_BLOCKING, and the height is found by
            // scanning rather than from Minecraft's stored heightmaps.
            if (type == Heightmap.Types.WORLD_SURFACE ? !state.isAir() : !state.getCollisionShape(this, pos).isEmpty() || !getFluidState(pos).isEmpty()) return y + 1;
        }
        return getMinBuildHeight();
    }

    public BlockPos getSharedSpawnPos() {
        // Minecraft reads the spawn from saved level data, but here it defaults to the top of
        // column 0, 0.
        if (spawnPos == null) spawnPos = new BlockPos(0, getHeight(Heightmap.Types.MOTION_BLOCKING, 0, 0), 0);
        return spawnPos;
    }

    public void setDefaultSpawnPos(BlockPos pos, float angle) {
        spawnPos = pos.immutable();
    }

    public BlockHitResult clip(ClipContext context) {
        Vec3 step = context.to.subtract(context.from);
        // The ray is sampled every 0.05 blocks, so thinner shapes can be skipped, and WATER mode
        // matches no fluid, unlike Minecraft's exact traversal.
        int steps = (int) Math.ceil(step.length() / 0.05);
        for (int i = 0; i <= steps; i++) {
            Vec3 p = context.from.add(step.scale(steps == 0 ? 0 : (double) i / steps));
            BlockPos pos = BlockPos.containing(p);
            FluidState fluid = getFluidState(pos);
            boolean fluidHit = context.fluid == ClipContext.Fluid.ANY && !fluid.isEmpty()
                || context.fluid == ClipContext.Fluid.SOURCE_ONLY && fluid.isSource();
            if (fluidHit || getBlockState(pos).getShape(this, pos).toAabbs().stream()
                .anyMatch(b -> b.move(pos.getX(), pos.getY(), pos.getZ()).contains(p.x, p.y, p.z))) {
                // The face is always UP here, not the face crossed.
                return new BlockHitResult(p, Direction.UP, pos, false);
            }
        }
        return BlockHitResult.miss(context.to, Direction.UP, BlockPos.containing(context.to));
    }

    public boolean addFreshEntity(Entity entity) {
        // Minecraft's server level refuses an entity whose UUID is already present, but here every
        // call adds it and returns true.
        entities.add(entity);
        return true;
    }

    public List<Entity> getAllEntities() {
        return List.copyOf(entities);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, e -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public <T extends Entity> List<T> getEntities(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            T cast = test.tryCast(e);
            if (cast != null && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(cast)) found.add(cast);
        }
        return found;
    }

    public Player getNearestPlayer(double x, double y, double z, double distance, boolean creativePlayers) {
        return players().stream()
            .filter(p -> !p.isSpectator() && (!creativePlayers || !p.isCreative()))
            .filter(p -> distance < 0 || p.position().distanceTo(new Vec3(x, y, z)) <= distance)
            .min(Comparator.comparingDouble(p -> p.position().distanceTo(new Vec3(x, y, z))))
            .orElse(null);
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Sounds and level events are only printed here, whereas Minecraft sends them to clients.
        System.out.println("[host] sound " + sound.getLocation() + " at " + x + " " + y + " " + z);
    }

    public void levelEvent(int type, BlockPos pos, int data) {
        System.out.println("[host] level event " + type + " at " + pos.getX() + " " + pos.getY() + " " + pos.getZ() + " data " + data);
    }
}
