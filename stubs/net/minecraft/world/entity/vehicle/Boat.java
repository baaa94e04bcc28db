// Stand-in for Minecraft's Boat: floats in the top water block.
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Boat extends Entity {
    public Boat(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }

    protected boolean canAddPassenger(Entity passenger) {
        return true;
    }

    public Item getDropItem() {
        // Always air here, while Minecraft returns the boat item for its wood type.
        return Items.AIR;
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 motion = getDeltaMovement();
        if (isInWater()) {
            BlockPos top = blockPosition();
            while (level().getFluidState(top.above()).is(FluidTags.WATER)) top = top.above();
            setPos(getX(), top.getY() + 0.4, getZ());
            motion = new Vec3(motion.x * 0.9, 0, motion.z * 0.9);
        } else {
            motion = motion.add(0, -0.04, 0);
        }
        setDeltaMovement(motion);
        move(MoverType.SELF, motion);
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        // Always writes oak, whatever the boat is.
        tag.putString("Type", "oak");
    }
}
