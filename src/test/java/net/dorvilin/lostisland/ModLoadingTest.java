/*
 * Boots the mod through LostIslandStart and checks that its registrations resolved. The entries of
 * ten deferred registers are gathered into one list; the list is counted, and every holder must be
 * bound. The test then checks the common config spec, sample ids in the vanilla and NeoForge
 * registries, and the creative tab's item order.
 */
package net.dorvilin.lostisland;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Stream;

import net.dorvilin.lostisland.registry.ModBlockEntities;
import net.dorvilin.lostisland.registry.ModBlocks;
import net.dorvilin.lostisland.registry.ModChunkGenerators;
import net.dorvilin.lostisland.registry.ModCreativeTabs;
import net.dorvilin.lostisland.registry.ModDataComponents;
import net.dorvilin.lostisland.registry.ModEntities;
import net.dorvilin.lostisland.registry.ModItems;
import net.dorvilin.lostisland.registry.ModLootModifiers;
import net.dorvilin.lostisland.registry.ModSounds;
import net.dorvilin.lostisland.registry.ModArmorMaterials;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;
import start.LostIslandStart;

class ModLoadingTest {
    @Test
    void everyDeferredRegisterEntryResolves() {
        // Every check below reads registrations made during this boot.
        LostIslandStart.boot();
        // The explicit type witness on flatMap lets registers of different entry types collect
        // into one list of holders.
        List<DeferredHolder<?, ?>> holders = Stream.of(ModBlocks.BLOCKS, ModItems.ITEMS, ModCreativeTabs.TABS, ModEntities.REGISTRY,
                ModChunkGenerators.CHUNK_GENERATORS, ModSounds.REGISTRY, ModLootModifiers.LOOT_MODIFIERS, ModDataComponents.COMPONENTS,
                ModArmorMaterials.ARMOR_MATERIALS, ModBlockEntities.BLOCK_ENTITIES)
            .<DeferredHolder<?, ?>>flatMap(register -> register.getEntries().stream()).toList();
        // 24 is the total across all ten registers; adding or removing any entry changes it.
        assertEquals(24, holders.size());
        // The holder id is the failure message, so it names any unbound entry.
        holders.forEach(holder -> assertTrue(holder.isBound(), holder.getId().toString()));
        assertNotNull(ModLoader.container().getConfigSpec(ModConfig.Type.COMMON));
        assertTrue(BuiltInRegistries.BLOCK.containsKey(LostIslandMod.id("dead_human")));
        assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(LostIslandMod.id("thrown_coconut")));
        assertTrue(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.containsKey(LostIslandMod.id("palm_from_jungle_leaves")));
        // The tab must list exactly these seven items in this order, compared by registry path.
        assertEquals(List.of("palm_sapling", "coconut", "coconut_shell", "cracked_coconut", "oxygen_tank", "diving_goggles", "dead_human"),
            ModCreativeTabs.LOST_ISLAND_TAB.get().getDisplayItems().stream()
                .map(ItemStack::getItem).map(item -> BuiltInRegistries.ITEM.getKey(item).getPath()).toList());
    }
}
