// Stand-in for Minecraft's LootContextParam: a named value handed to loot functions.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public record LootContextParam<T>(ResourceLocation name) {
}
