// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.tags.TagKey;

public class Fluid {
    final Set<TagKey<Fluid>> tags = new HashSet<>();

    public FluidState defaultFluidState() {
        return new FluidState(this, false);
    }

    public boolean is(TagKey<Fluid> tag) {
        return tags.contains(tag);
    }
}
