// Stand-in for Minecraft's SoundType.
package net.minecraft.world.level.block;

/**
 * Only a name here; Minecraft's sound types carry volume, pitch and sound events.
 */
public record SoundType(String name) {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType WOOD = new SoundType("wood");
    public static final SoundType GRASS = new SoundType("grass");
}
