// Stand-in for Minecraft's BlockEntityRenderer: marks a renderer of one block entity kind; nothing is drawn.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRenderer<T extends BlockEntity> {
}
