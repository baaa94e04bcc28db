// Stand-in for Minecraft's Cod.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Cod extends LivingEntity {
    public Cod(EntityType<? extends Cod> type, Level level) {
        super(type, level);
    }

    @Override
    public float getMaxHealth() {
        return 3.0F;
    }

    @Override
    public void baseTick() {
        // Air stays full and super is skipped, while Minecraft's fish lose air and die out of
        // water.
        setAirSupply(getMaxAirSupply());
    }
}
