// Stand-in for Minecraft's AbstractArrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    private boolean inGround;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    @Override
    protected double getGravity() {
        return 0.05;
    }

    @Override
    public void tick() {
        if (!inGround) super.tick();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        // Flat 2 damage, while Minecraft scales the arrow's base damage by its speed and may add a
        // critical bonus.
        result.getEntity().hurt(damageSources().arrow(this, getOwner()), 2.0F);
        discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        inGround = true;
        setDeltaMovement(Vec3.ZERO);
    }
}
