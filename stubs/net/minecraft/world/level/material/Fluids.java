// Stand-in for Minecraft's Fluids: the empty fluid and water.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;

public final class Fluids {
    public static final Fluid EMPTY = new Fluid();
    public static final FlowingFluid WATER = new FlowingFluid();

    static {
        WATER.tags.add(FluidTags.WATER);
    }

    private Fluids() {
    }
}
