package net.dorvilin.lostisland.world.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.dorvilin.lostisland.registry.ModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

/**
 * Global loot modifier: broken jungle leaves sometimes drop a palm sapling besides their usual
 * loot.
 */
public class PalmSaplingFromJungleLeavesLootModifier extends LootModifier {
    /**
     * Only the standard "conditions" field; the data file lists none.
     */
    public static final MapCodec<PalmSaplingFromJungleLeavesLootModifier> CODEC =
            RecordCodecBuilder.mapCodec(inst -> codecStart(inst).apply(inst, PalmSaplingFromJungleLeavesLootModifier::new));

    /**
     * Chance per broken jungle leaves block, 1 in 20.
     */
    private static final float CHANCE = 0.05F;

    /**
     * The conditions come from the data file and are checked before doApply runs.
     */
    public PalmSaplingFromJungleLeavesLootModifier(LootItemCondition[] conditions) {
        super(conditions);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Loot without a block state (chests, mobs) is never touched.
        BlockState state = context.getParamOrNull(LootContextParams.BLOCK_STATE);
        // The random is drawn only for jungle leaves; nextFloat is in [0, 1), so below 0.05 is 5%
        // of breaks.
        if (state != null && state.is(Blocks.JUNGLE_LEAVES) && context.getRandom().nextFloat() < CHANCE) {
            generatedLoot.add(new ItemStack(ModItems.PALM_SAPLING.get()));
        }
        // The same list goes back with at most one sapling appended; no drop is ever removed.
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
