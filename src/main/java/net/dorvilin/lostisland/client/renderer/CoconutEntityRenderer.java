package net.dorvilin.lostisland.client.renderer;

import net.dorvilin.lostisland.content.block.resource.CoconutBlock;
import net.dorvilin.lostisland.content.entity.coconut.CoconutEntity;
import net.dorvilin.lostisland.registry.ModBlocks;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Draws a falling coconut as the loose coconut block it becomes when it lands.
 */
public class CoconutEntityRenderer extends EntityRenderer<CoconutEntity> {

    /**
     * The ground coconut (not attached), so the falling entity looks like the block it lands as.
     */
    private final BlockState coconutState;

    /**
     * The coconut block is resolved once here, so it must be registered before renderers are
     * built.
     */
    public CoconutEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.coconutState = ModBlocks.COCONUT.get()
            .defaultBlockState()
            .setValue(CoconutBlock.ATTACHED, false);
    }

    /**
     * Any ATTACHED value in the default state is overridden, so the entity always shows the loose
     * form.
     */
    @Override
    public ResourceLocation getTextureLocation(CoconutEntity entity) {
        // Block models are textured from the block atlas.
        return TextureAtlas.LOCATION_BLOCKS;
    }
}
