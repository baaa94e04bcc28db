/*
 * Builds the mod's single creative tab, with the coconut block as its icon, a fixed list of items
 * first and then every other registered block.
 */
package net.dorvilin.lostisland.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS =
        DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "lostisland");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> LOST_ISLAND_TAB = TABS.register("lost_island",
        () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.lostisland"))
            .icon(() -> new ItemStack(ModBlocks.COCONUT.get()))
            .displayItems((pParameters, pOutput) -> {
                pOutput.accept(ModBlocks.PALM_SAPLING.get());
                pOutput.accept(ModBlocks.COCONUT.get());
                pOutput.accept(ModItems.COCONUT_SHELL.get());
                pOutput.accept(ModItems.CRACKED_COCONUT.get());
                pOutput.accept(ModItems.OXYGEN_TANK.get());
                pOutput.accept(ModItems.DIVING_GOGGLES.get());

                // Each block is passed as an item-like, so its item form is added. The sapling and
                // coconut are skipped because they were accepted above and a tab rejects
                // duplicates; with the three current blocks, only DEAD_HUMAN is added here.
                ModBlocks.BLOCKS.getEntries().forEach(block -> {
                    if (block.get() != ModBlocks.PALM_SAPLING.get() && block.get() != ModBlocks.COCONUT.get()) {
                        pOutput.accept(block.get());
                    }
                });
            })
            .build());

    private ModCreativeTabs() {
    }

}
