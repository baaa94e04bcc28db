// Stand-in for Minecraft's Entity: position, motion, collision and NBT.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;

    private final EntityType<?> type;
    private final int id = ++nextId;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private Level level;
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private boolean onGround;
    private boolean noGravity;
    private boolean removed;
    public int tickCount;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        defineSynchedData(new SynchedEntityData.Builder(this));
    }

    // Abstract in the real Entity; empty here for entities with nothing to sync or save.
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    public EntityType<?> getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public Level level() {
        return level;
    }

    protected void setLevel(Level level) {
        this.level = level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void setDeltaMovement(double dx, double dy, double dz) {
        setDeltaMovement(new Vec3(dx, dy, dz));
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public AABB getBoundingBox() {
        double w = type.getWidth() / 2;
        return new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
    }

    public boolean onGround() {
        return onGround;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void tick() {
        tickCount++;
        baseTick();
    }

    /**
     * Empty in this stub; Minecraft updates fire, water and portal state here.
     */
    public void baseTick() {
    }

    /**
     * Only sets a flag here; Minecraft also removes the entity from its level.
     */
    public void discard() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean isSpectator() {
        return false;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public DamageSources damageSources() {
        return level.damageSources();
    }

    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    /**
     * Custom names are not supported here, unlike Minecraft, which shows one when set.
     */
    public Component getName() {
        return type.getDescription();
    }

    public Component getDisplayName() {
        return getName();
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    public float getEyeHeight() {
        return type.getHeight() * 0.85F;
    }

    public Vec3 getEyePosition() {
        return new Vec3(x, y + getEyeHeight(), z);
    }

    public Vec3 getLookAngle() {
        return Vec3.directionFromRotation(xRot, yRot);
    }

    /**
     * Checked afresh on each call against any water block the box touches, ignoring fluid height;
     * Minecraft returns a flag updated during the tick.
     */
    public boolean isInWater() {
        AABB box = getBoundingBox().inflate(-0.001);
        for (int bx = (int) Math.floor(box.minX); bx <= (int) Math.floor(box.maxX); bx++) {
            for (int by = (int) Math.floor(box.minY); by <= (int) Math.floor(box.maxY); by++) {
                for (int bz = (int) Math.floor(box.minZ); bz <= (int) Math.floor(box.maxZ); bz++) {
                    if (level.getFluidState(new BlockPos(bx, by, bz)).is(FluidTags.WATER)) return true;
                }
            }
        }
        return false;
    }

    public boolean isUnderWater() {
        return level.getFluidState(BlockPos.containing(getEyePosition())).is(FluidTags.WATER);
    }

    /**
     * Unlike Minecraft there is no step-up and no entity collision, and X is always resolved
     * before Z, where Minecraft resolves the larger of the two first; only vertical motion is
     * zeroed on a hit, while Minecraft also zeroes blocked horizontal motion.
     */
    public void move(MoverType moverType, Vec3 motion) {
        AABB box = getBoundingBox();
        double dy = collide(box, motion.y, 1);
        box = box.move(0, dy, 0);
        double dx = collide(box, motion.x, 0);
        box = box.move(dx, 0, 0);
        double dz = collide(box, motion.z, 2);
        onGround = dy != motion.y && motion.y < 0;
        if (dy != motion.y) deltaMovement = new Vec3(deltaMovement.x, 0, deltaMovement.z);
        setPos(x + dx, y + dy, z + dz);
    }

    private double collide(AABB box, double d, int axis) {
        if (d == 0) return 0;
        AABB swept = box.expandTowards(new Vec3(axis == 0 ? d : 0, axis == 1 ? d : 0, axis == 2 ? d : 0));
        for (int bx = (int) Math.floor(swept.minX); bx <= (int) Math.floor(swept.maxX); bx++) {
            for (int by = (int) Math.floor(swept.minY) - 1; by <= (int) Math.floor(swept.maxY); by++) {
                for (int bz = (int) Math.floor(swept.minZ); bz <= (int) Math.floor(swept.maxZ); bz++) {
                    BlockPos p = new BlockPos(bx, by, bz);
                    for (AABB s : level.getBlockState(p).getCollisionShape(level, p).toAabbs()) {
                        AABB b = s.move(bx, by, bz);
                        if (!overlaps(box, b, (axis + 1) % 3) || !overlaps(box, b, (axis + 2) % 3)) continue;
                        if (d > 0 && min(b, axis) >= max(box, axis) - 1.0E-7) d = Math.min(d, min(b, axis) - max(box, axis));
                        if (d < 0 && max(b, axis) <= min(box, axis) + 1.0E-7) d = Math.max(d, max(b, axis) - min(box, axis));
                    }
                }
            }
        }
        return d;
    }

    private static double min(AABB b, int axis) {
        return axis == 0 ? b.minX : axis == 1 ? b.minY : b.minZ;
    }

    private static double max(AABB b, int axis) {
        return axis == 0 ? b.maxX : axis == 1 ? b.maxY : b.maxZ;
    }

    private static boolean overlaps(AABB a, AABB b, int axis) {
        return min(a, axis) < max(b, axis) - 1.0E-7 && max(a, axis) > min(b, axis) + 1.0E-7;
    }

    public ItemEntity spawnAtLocation(ItemStack stack) {
        if (stack.isEmpty() || level.isClientSide) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.addFreshEntity(item);
        return item;
    }

    /**
     * Position goes under flat X, Y, Z and YRot keys, not Minecraft's Pos, Motion and Rotation
     * lists, and motion, pitch and UUID are not saved.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putDouble("X", x);
        tag.putDouble("Y", y);
        tag.putDouble("Z", z);
        tag.putFloat("YRot", yRot);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        moveTo(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"), tag.getFloat("YRot"), 0.0F);
        readAdditionalSaveData(tag);
    }
}
