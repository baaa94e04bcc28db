// Stand-in for Minecraft's Ingredient: a set of matching items (only the empty one is used).
package net.minecraft.world.item.crafting;

public final class Ingredient {
    public static final Ingredient EMPTY = new Ingredient();

    private Ingredient() {
    }
}
