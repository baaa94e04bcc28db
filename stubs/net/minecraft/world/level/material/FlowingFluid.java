// Stand-in for Minecraft's FlowingFluid.
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
    /**
     * The falling flag is ignored here; Minecraft sets the falling property from it.
     */
    public FluidState getSource(boolean falling) {
        return new FluidState(this, true);
    }
}
