// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public String getDescriptionId() {
        // Built from the item's id here, while Minecraft uses the block's own description id.
        return super.getDescriptionId().replaceFirst("^item\\.", "block.");
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        return place(new BlockPlaceContext(context));
    }

    public InteractionResult place(BlockPlaceContext context) {
        if (!context.canPlace()) return InteractionResult.FAIL;
        BlockState state = block.getStateForPlacement(context);
        if (state == null || !state.canSurvive(context.getLevel(), context.getClickedPos())) return InteractionResult.FAIL;
        // Places with no sound, block-entity data or setPlacedBy call, all of which Minecraft
        // performs.
        context.getLevel().setBlock(context.getClickedPos(), state, 11);
        Player player = context.getPlayer();
        context.getItemInHand().consume(1, player);
        return InteractionResult.sidedSuccess(context.getLevel().isClientSide);
    }
}
