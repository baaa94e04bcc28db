// Stand-in for Minecraft's FixedBiomeSource.
package net.minecraft.world.level.biome;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.resources.ResourceLocation;

public class FixedBiomeSource extends BiomeSource {
    public static final MapCodec<FixedBiomeSource> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            ResourceLocation.CODEC.fieldOf("biome").forGetter(FixedBiomeSource::biome)
    ).apply(instance, FixedBiomeSource::new));

    /**
     * Minecraft holds a biome holder here, not a bare id.
     */
    private final ResourceLocation biome;

    public FixedBiomeSource(ResourceLocation biome) {
        this.biome = biome;
    }

    public ResourceLocation biome() {
        return biome;
    }
}
