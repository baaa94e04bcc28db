// Stand-in for Minecraft's ItemTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> PICKAXES = tag("pickaxes");
    public static final TagKey<Item> AXES = tag("axes");
    public static final TagKey<Item> SHOVELS = tag("shovels");
    public static final TagKey<Item> HOES = tag("hoes");

    private ItemTags() {
    }

    private static TagKey<Item> tag(String name) {
        return TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name));
    }
}
