/*
 * Exercises the dead diver block and its GeckoLib renderers through the test game harness. The
 * first test drives a server player against a placed dead human block: a hit plays a hit sound,
 * and a bare-hand use opens a letter screen. A second use must not open it again, breaking with a
 * stick plays a break sound, and placing the item is checked for waterlogging by height. The
 * second test builds each renderer, checks that its model, texture and animation resources exist,
 * and steps the pot's main animation controller from its water animation to its break animation
 * after damage. Both tests act through player.gameMode, so the block and item code runs as it does
 * in play.
 */
package net.dorvilin.lostisland;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.dorvilin.lostisland.client.gui.screen.PotLetterScreen;
import net.dorvilin.lostisland.client.letter.ClientLetterCache;
import net.dorvilin.lostisland.client.renderer.DeadHumanItemRenderer;
import net.dorvilin.lostisland.client.renderer.DeadHumanRenderer;
import net.dorvilin.lostisland.client.renderer.PotRenderer;
import net.dorvilin.lostisland.content.block.resource.DeadHumanBlock;
import net.dorvilin.lostisland.content.entity.pot.PotEntity;
import net.dorvilin.lostisland.registry.ModBlockEntities;
import net.dorvilin.lostisland.registry.ModBlocks;
import net.dorvilin.lostisland.registry.ModEntities;
import net.dorvilin.lostisland.registry.ModItems;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

class DeadDiverTest {
    @Test
    void theDeadDiverSoundsAndHandsOverHisLetter() {
        // TestGame.world(true) builds a fresh server world for the player, and the diver block
        // goes one block north of the player's feet.
        ServerPlayer player = TestGame.player(TestGame.world(true));
        BlockPos diver = player.blockPosition().relative(Direction.NORTH);
        // Flag 3 is the vanilla combination of neighbour update and client notify, so the client
        // also learns of the new block.
        player.level().setBlock(diver, ModBlocks.DEAD_HUMAN.get().defaultBlockState(), 3);
        // TestGame.printed captures what the action prints; starting to break the block must emit
        // the hit sound id.
        assertTrue(TestGame.printed(() -> player.gameMode.handleBlockBreakAction(diver, Direction.UP)).contains("sound lostisland:dead_human.hit"));
        // The same hit result is reused for both uses below, so both target the diver block's top
        // face.
        BlockHitResult hit = new BlockHitResult(Vec3.ZERO, Direction.UP, diver, false);
        // An empty-hand use hands over the letter: the client must show a PotLetterScreen, and its
        // cache must hold page 22.
        player.gameMode.useItemOn(player, player.level(), ItemStack.EMPTY, InteractionHand.MAIN_HAND, hit);
        assertTrue(TestGame.minecraft.screen instanceof PotLetterScreen && ClientLetterCache.hasPage(22));
        // The screen is closed first so the next assertion can tell whether a second use opens it
        // again; it must not.
        TestGame.minecraft.setScreen(null);
        player.gameMode.useItemOn(player, player.level(), ItemStack.EMPTY, InteractionHand.MAIN_HAND, hit);
        assertNull(TestGame.minecraft.screen);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STICK));
        // destroyBlock, with a stick in hand, must print the break sound id.
        assertTrue(TestGame.printed(() -> player.gameMode.destroyBlock(diver)).contains("sound lostisland:dead_human.break"));
        // The stack holds two items, one for each placement target in the loop.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.DEAD_HUMAN.get(), 2));
        // The two targets sit on either side of height 62: at y 60 the test expects a waterlogged
        // block with water fluid, and at y 64 it expects neither.
        for (BlockPos at : List.of(new BlockPos(60, 60, 0), new BlockPos(8, 64, 8))) {
            player.gameMode.useItemOn(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, at, false));
            // The expected value is the height test itself, so one line covers both cases. True
            // needs both the WATERLOGGED property and a water fluid at the clicked position; false
            // needs at least one of them missing.
            assertEquals(at.getY() < 62, player.level().getBlockState(at).getValue(DeadHumanBlock.WATERLOGGED) && player.level().getFluidState(at).is(Fluids.WATER));
        }
    }

    /**
     * Checks that each resource path the model reports exists in the client resource manager;
     * animated models must also have an animation file. Every getter is called with null, so these
     * models must answer without an animatable instance.
     */
    private static void resourcesExist(GeoModel<?> model, boolean animated) {
        for (ResourceLocation file : animated ? List.of(model.getModelResource(null), model.getTextureResource(null), model.getAnimationResource(null))
                : List.of(model.getModelResource(null), model.getTextureResource(null))) {
            // The resource id is the failure message, so it names the missing file.
            assertTrue(TestGame.minecraft.getResourceManager().getResource(file).isPresent(), file.toString());
        }
    }

    @Test
    void geckoLibRenderersAndTheirResources() {
        // The pot is created but never added to the world; only its animation cache is used
        // further down.
        PotEntity pot = ModEntities.POT.get().create(TestGame.world(true).overworld());
        // The casts check that each type maps to the expected renderer class, and that class
        // exposes the GeoModel to check.
        resourcesExist(((PotRenderer) EntityRenderers.create(ModEntities.POT.get())).getGeoModel(), true);
        // The coconut renderers are only built, which checks that creating them does not throw.
        EntityRenderers.create(ModEntities.COCONUT.get());
        EntityRenderers.create(ModEntities.THROWN_COCONUT.get());
        resourcesExist(((DeadHumanRenderer) BlockEntityRenderers.create(ModBlockEntities.DEAD_HUMAN.get())).getGeoModel(), false);
        // The one-element array lets the lambda hand back the provider it receives.
        GeoRenderProvider[] provider = new GeoRenderProvider[1];
        // createGeoRenderer passes its provider to the consumer, which stores it for the next line
        // to read.
        ModItems.DEAD_HUMAN.get().createGeoRenderer(p -> provider[0] = p);
        resourcesExist(((DeadHumanItemRenderer) provider[0].getGeoItemRenderer()).getGeoModel(), true);
        // Both armor items reuse the holder; each createGeoRenderer call overwrites it before it
        // is read.
        for (var item : List.of(ModItems.OXYGEN_TANK.get(), ModItems.DIVING_GOGGLES.get())) {
            ((GeoItem) item).createGeoRenderer(p -> provider[0] = p);
            resourcesExist(((GeoArmorRenderer<?>) provider[0].getGeoArmorRenderer(null, ItemStack.EMPTY, null, null)).getGeoModel(), true);
        }
        // The manager is looked up by the entity id, and the controller registered as "main" is
        // taken from it.
        AnimationController<PotEntity> controller = pot.getAnimatableInstanceCache().<PotEntity>getManagerForId(pot.getId()).getAnimationControllers().get("main");
        // process() has to run before the current animation can be read; an undamaged pot starts
        // on the water animation.
        controller.process();
        assertEquals("animation.pot.water", controller.getCurrentRawAnimation().getAnimationStages().get(0).animationName());
        // Three drowning hits of 1 damage each switch the controller to the break animation on the
        // next process().
        for (int i = 0; i < 3; i++) pot.hurt(pot.damageSources().drown(), 1);
        controller.process();
        assertEquals("animation.pot.break", controller.getCurrentRawAnimation().getAnimationStages().get(0).animationName());
    }
}
