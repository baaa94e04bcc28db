// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        this.item = stack;
    }

    public ItemStack getItem() {
        return item;
    }

    @Override
    public void tick() {
        super.tick();
        // In water, motion only decays here, while Minecraft's items rise toward the surface.
        setDeltaMovement(getDeltaMovement().add(0, isInWater() ? 0.0 : -0.04, 0).scale(0.98));
        move(MoverType.SELF, getDeltaMovement());
    }
}
