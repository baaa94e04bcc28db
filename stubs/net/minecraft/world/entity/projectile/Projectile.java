// Stand-in for Minecraft's Projectile: flies by its motion and reports the first block or living entity it reaches.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public Entity getOwner() {
        return owner;
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        // Ignores inaccuracy, while Minecraft adds random spread scaled by it.
        setDeltaMovement(new Vec3(x, y, z).normalize().scale(velocity));
    }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        Vec3 dir = Vec3.directionFromRotation(xRot, yRot);
        shoot(dir.x, dir.y, dir.z, velocity, inaccuracy);
        // Never adds the shooter's vertical motion, while Minecraft adds it whenever the shooter
        // is off the ground.
        setDeltaMovement(getDeltaMovement().add(shooter.getDeltaMovement().x, 0, shooter.getDeltaMovement().z));
    }

    protected double getGravity() {
        return 0.03;
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 motion = getDeltaMovement();
        Vec3 start = position();
        int steps = Math.max(1, (int) Math.ceil(motion.length() / 0.05));
        for (int i = 1; i <= steps && !isRemoved(); i++) {
            Vec3 p = start.add(motion.scale((double) i / steps));
            HitResult hit = findHit(p);
            if (hit != null) {
                setPos(p.x, p.y, p.z);
                onHit(hit);
                return;
            }
        }
        setPos(start.x + motion.x, start.y + motion.y, start.z + motion.z);
        setDeltaMovement(motion.scale(0.99).add(0, -getGravity(), 0));
    }

    private HitResult findHit(Vec3 p) {
        BlockPos pos = BlockPos.containing(p);
        for (AABB box : level().getBlockState(pos).getCollisionShape(level(), pos).toAabbs()) {
            if (box.move(pos.getX(), pos.getY(), pos.getZ()).contains(p.x, p.y, p.z)) {
                // Always reports the up face, while Minecraft's ray trace reports the face
                // actually struck.
                return new BlockHitResult(p, Direction.UP, pos, false);
            }
        }
        for (LivingEntity e : level().getEntitiesOfClass(LivingEntity.class, new AABB(p.x, p.y, p.z, p.x, p.y, p.z).inflate(0.3))) {
            if (e != owner && !e.isSpectator()) return new EntityHitResult(e);
        }
        return null;
    }

    protected void onHit(HitResult hit) {
        if (hit instanceof EntityHitResult entityHit) onHitEntity(entityHit);
        else if (hit instanceof BlockHitResult blockHit) onHitBlock(blockHit);
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    protected void onHitBlock(BlockHitResult result) {
        BlockState state = level().getBlockState(result.getBlockPos());
        state.onProjectileHit(level(), state, result, this);
    }
}
