/*
 * Declares the item register: block items for the coconut and sapling, plain and custom items, and
 * two armor pieces that share the oxygen armor material. Suppliers that call ModBlocks holders'
 * get() run only during item registration, after blocks are registered, so those blocks already
 * exist.
 */
package net.dorvilin.lostisland.registry;

import net.dorvilin.lostisland.content.item.CoconutBlockItem;
import net.dorvilin.lostisland.content.item.CrackedCoconutItem;
import net.dorvilin.lostisland.content.item.DeadHumanBlockItem;
import net.dorvilin.lostisland.content.item.DivingGogglesItem;
import net.dorvilin.lostisland.content.item.OxygenTankItem;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    private ModItems() {
    }

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "lostisland");

    /**
     * Coconuts stack to 16 rather than the default maximum.
     */
    public static final DeferredHolder<Item, Item> COCONUT = ITEMS.register("coconut",
        () -> new CoconutBlockItem(ModBlocks.COCONUT.get(), new Item.Properties().stacksTo(16)));

    public static final DeferredHolder<Item, Item> PALM_SAPLING = ITEMS.register("palm_sapling",
        () -> new BlockItem(ModBlocks.PALM_SAPLING.get(), new Item.Properties()));

    /**
     * A constructor reference serves as the supplier, so CrackedCoconutItem needs a no-argument
     * constructor.
     */
    public static final DeferredHolder<Item, Item> CRACKED_COCONUT = ITEMS.register("cracked_coconut",
        CrackedCoconutItem::new);

    public static final DeferredHolder<Item, Item> COCONUT_SHELL = ITEMS.register("coconut_shell",
        () -> new Item(new Item.Properties()));

    /**
     * The holder itself is passed rather than its value, because armor items take a material
     * holder. The chestplate slot gets 2 defense from the material map, and the tank stacks to 1.
     */
    public static final DeferredHolder<Item, Item> OXYGEN_TANK = ITEMS.register("oxygen_tank",
        () -> new OxygenTankItem(
            ModArmorMaterials.OXYGEN,
            ArmorItem.Type.CHESTPLATE,
            new Item.Properties().stacksTo(1)));

    /**
     * Helmet slot, so it gets 1 defense from the same map; unlike the tank, no stack limit is set
     * here.
     */
    public static final DeferredHolder<Item, Item> DIVING_GOGGLES = ITEMS.register("diving_goggles",
        () -> new DivingGogglesItem(
            ModArmorMaterials.OXYGEN,
            ArmorItem.Type.HELMET,
            new Item.Properties()));

    public static final DeferredHolder<Item, DeadHumanBlockItem> DEAD_HUMAN =
        ITEMS.register("dead_human", () -> new DeadHumanBlockItem(new Item.Properties()));
}
