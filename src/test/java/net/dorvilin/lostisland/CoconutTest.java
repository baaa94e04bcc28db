/*
 * Tests coconuts end to end in a game world. Each test gets a fresh player and level, places
 * blocks directly, drives the player's game mode the way a client's clicks would, ticks the
 * server, then checks block states, entity counts, health, food and the text TestGame printed for
 * sounds and particles. hangs() and falling() work as a pair: hangs() sets up a coconut hanging
 * under leaves at at, and falling() counts and removes the CoconutEntity objects near it, so each
 * check starts again from zero.
 */
package net.dorvilin.lostisland;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.dorvilin.lostisland.content.block.resource.CoconutBlock;
import net.dorvilin.lostisland.content.entity.coconut.CoconutEntity;
import net.dorvilin.lostisland.content.entity.coconut.ThrownCoconutEntity;
import net.dorvilin.lostisland.registry.ModBlocks;
import net.dorvilin.lostisland.registry.ModDamageTypes;
import net.dorvilin.lostisland.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CoconutTest {
    /**
     * The coconut's own cell; the leaves it hangs from go one above, at y 91.
     */
    private final BlockPos at = new BlockPos(3, 90, 3);
    private ServerPlayer player;
    private ServerLevel level;

    @BeforeEach
    void world() {
        // A new world before every test, so blocks, entities and player state never carry over
        // from one test to the next.
        player = TestGame.player(TestGame.world(false));
        level = player.serverLevel();
    }

    private void set(BlockPos pos, Block block) {
        level.setBlock(pos, block.defaultBlockState(), 3);
    }

    /**
     * Returns what TestGame printed while the server ticked, so tests can search it for sound and
     * particle names.
     */
    private String tick(int ticks) {
        return TestGame.printed(() -> TestGame.tick(level.getServer(), ticks));
    }

    /**
     * Replaces the main-hand stack and returns the held stack itself, so later count changes made
     * by the game show through it.
     */
    private ItemStack hold(Item item, int count) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, count));
        return player.getMainHandItem();
    }

    /** The player right-clicks a block face holding the item, or uses the held item in the air. */
    private void use(Item item, BlockPos pos, Direction face) {
        ItemStack stack = hold(item, 1);
        // A null pos stands for using the item in the air; otherwise the block face at pos is
        // clicked.
        if (pos == null) player.gameMode.useItem(player, level, stack, InteractionHand.MAIN_HAND);
        else player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, face, pos, false));
    }

    /**
     * Places leaves above at, clicks their underside with a coconut so it goes into at, ticks
     * twice, then reports the ATTACHED flag there.
     */
    private boolean hangs() {
        set(at.above(), Blocks.JUNGLE_LEAVES);
        use(ModItems.COCONUT.get(), at.above(), Direction.DOWN);
        tick(2);
        return level.getBlockState(at).getValue(CoconutBlock.ATTACHED);
    }

    /**
     * The box runs from y 70 to 100 around at, covering the hanging cell and the floor near y 80;
     * discarding what it finds resets the count for the next check.
     */
    private int falling() {
        List<CoconutEntity> coconuts = level.getEntitiesOfClass(CoconutEntity.class, new AABB(-10, 70, -10, 20, 100, 20));
        coconuts.forEach(CoconutEntity::discard);
        return coconuts.size();
    }

    @Test
    void coconutBlockRules() {
        assertTrue(hangs());
        assertEquals(0, falling());
        set(at.above(), Blocks.AIR);
        tick(1);
        assertEquals(1, falling());
        BlockPos ground = at.offset(5, 0, 0);
        set(ground, Blocks.STONE);
        // Placed on top of stone rather than under leaves, the coconut is not attached.
        use(ModItems.COCONUT.get(), ground, Direction.UP);
        assertFalse(level.getBlockState(ground.above()).getValue(CoconutBlock.ATTACHED));
        // Clicking the loose coconut with an empty hand leaves the block in place.
        use(Items.AIR, ground.above(), Direction.UP);
        assertTrue(level.getBlockState(ground.above()).is(ModBlocks.COCONUT.get()));
        // Clicking a hanging coconut with an empty hand or with a stick knocks it down.
        for (Item held : List.of(Items.AIR, Items.STICK)) {
            assertTrue(hangs());
            use(held, at, Direction.NORTH);
            assertEquals(1, falling());
        }
        assertTrue(hangs());
        Arrow arrow = EntityType.ARROW.create(level);
        // The arrow starts at z 1.5 and moves +z one block a tick through x 3.5, y 90.75, which
        // lies inside cell at, so within three ticks it reaches the coconut and knocks it down.
        arrow.setPos(3.5, 90.75, 1.5);
        arrow.setDeltaMovement(0, 0, 1.0);
        level.addFreshEntity(arrow);
        tick(3);
        assertEquals(1, falling());
    }

    @Test
    void fallingCoconutHitsPlayersAndLandsOnSand() {
        set(new BlockPos(3, 79, 3), Blocks.STONE);
        // Stone at y 79 puts the player's feet at y 80, ten blocks straight below the coconut at y
        // 90.
        player.setPos(3.5, 80, 3.5);
        assertTrue(hangs());
        set(at.above(), Blocks.AIR);
        assertTrue(tick(40).contains("sound lostisland:coconut.bonk"));
        // From a full 20 health, 14 means the coconut dealt 6 damage.
        assertEquals(14.0F, player.getHealth());
        assertTrue(player.getLastDamageSource().is(ModDamageTypes.COCONUT));
        assertEquals(1, level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(2)).size());
        player.setGameMode(GameType.CREATIVE);
        set(new BlockPos(3, 79, 3), Blocks.SAND);
        assertTrue(hangs());
        set(at.above(), Blocks.AIR);
        tick(40);
        assertFalse(level.getBlockState(new BlockPos(3, 80, 3)).getValue(CoconutBlock.ATTACHED));
    }

    @Test
    void thrownCoconutsHurtMobsAndCrackOnWalls() {
        // The cod sits six blocks along +z; yaw 0 faces +z and pitch 10 aims slightly down, so the
        // coconut, thrown from a stack of two, heads at it.
        Cod cod = EntityType.COD.create(level);
        cod.setPos(0.5, -60, 6.5);
        level.addFreshEntity(cod);
        player.moveTo(0.5, -60, 0.5, 0, 10);
        player.gameMode.useItem(player, level, hold(ModItems.COCONUT.get(), 2), InteractionHand.MAIN_HAND);
        String hit = tick(10);
        assertEquals(1, player.getMainHandItem().getCount());
        // Cod start at 3 health, so less than 3 means it was hurt; the bonk sound and shell
        // particles mark the hit.
        assertTrue(cod.getHealth() < 3 && hit.contains("coconut.bonk") && hit.contains("particles minecraft:item lostisland:coconut_shell"));
        ThrownCoconutEntity wall = new ThrownCoconutEntity(level, player);
        // Sent straight down, this coconut strikes the ground, cracks and is removed.
        wall.setDeltaMovement(0, -1, 0);
        level.addFreshEntity(wall);
        assertTrue(tick(5).contains("coconut.crack") && wall.isRemoved());
    }

    @Test
    void crackingAndEating() {
        BlockPos stone = player.blockPosition().below();
        set(stone, Blocks.STONE);
        hold(ModItems.COCONUT.get(), 2);
        // Breaking stone while holding two coconuts cracks one: the stack drops to 1 and the
        // cracked coconut goes into slot 1.
        assertTrue(TestGame.printed(() -> player.gameMode.handleBlockBreakAction(stone, Direction.UP)).contains("coconut.crack"));
        assertEquals(1, player.getMainHandItem().getCount());
        assertTrue(player.getInventory().items.get(1).is(ModItems.CRACKED_COCONUT.get()));
        // A second try straight after leaves the count at 1.
        player.gameMode.handleBlockBreakAction(stone, Direction.UP);
        assertEquals(1, player.getMainHandItem().getCount());
        tick(10);
        set(stone, Blocks.SAND);
        // Ten ticks later, sand still cracks nothing.
        player.gameMode.handleBlockBreakAction(stone, Direction.UP);
        assertEquals(1, player.getMainHandItem().getCount());
        set(stone, Blocks.STONE);
        // On stone the last coconut in hand cracks, and the stone itself is not broken.
        player.gameMode.handleBlockBreakAction(stone, Direction.UP);
        assertTrue(level.getBlockState(stone).is(Blocks.STONE) && player.getMainHandItem().is(ModItems.CRACKED_COCONUT.get()));

        // Slot 1 is cleared so the next shell that goes there can be seen.
        player.getInventory().items.set(1, ItemStack.EMPTY);
        // Eating a lone cracked coconut turns the held item into the shell.
        use(ModItems.CRACKED_COCONUT.get(), null, null);
        tick(40);
        assertTrue(player.getMainHandItem().is(ModItems.COCONUT_SHELL.get()));
        player.getFoodData().setFoodLevel(10);
        player.gameMode.useItem(player, level, hold(ModItems.CRACKED_COCONUT.get(), 2), InteractionHand.MAIN_HAND);
        tick(40);
        // Food rises from 10 to 14 for one cracked coconut; with one still in hand, the shell goes
        // to slot 1.
        assertEquals(14, player.getFoodData().getFoodLevel());
        assertTrue(player.getInventory().items.get(1).is(ModItems.COCONUT_SHELL.get()));
        // Slots 1 to 35 are filled so no slot is free, and the shell drops as an item entity
        // instead.
        for (int i = 1; i < 36; i++) player.getInventory().items.set(i, new ItemStack(Items.STONE, 64));
        player.gameMode.useItem(player, level, hold(ModItems.CRACKED_COCONUT.get(), 2), InteractionHand.MAIN_HAND);
        tick(40);
        assertTrue(level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(3)).get(0).getItem().is(ModItems.COCONUT_SHELL.get()));
    }

    @Test
    void fallingBlockCoconutsDealCoconutDamageOnce() {
        FallingBlockEntity block = FallingBlockEntity.fall(level, at, ModBlocks.COCONUT.get().defaultBlockState());
        player.hurt(player.damageSources().fallingBlock(block), 5.0F);
        // 5 damage from full health leaves 15, and the falling-block source holding a coconut
        // counts as coconut damage.
        assertTrue(player.getHealth() == 15.0F && player.getLastDamageSource().is(ModDamageTypes.COCONUT));
        Cod first = EntityType.COD.create(level);
        Cod second = EntityType.COD.create(level);
        // Two floating cod share the cell below the falling coconut; exactly one ends up removed,
        // so it strikes only one.
        for (Cod cod : List.of(first, second)) {
            cod.setNoGravity(true);
            cod.setPos(3.5, 89, 3.5);
            level.addFreshEntity(cod);
        }
        block.setPos(3.5, 89.5, 3.5);
        tick(3);
        assertTrue(first.isRemoved() != second.isRemoved());
        // A falling sand block keeps the vanilla falling-block damage type.
        player.hurt(player.damageSources().fallingBlock(FallingBlockEntity.fall(level, at.above(5), Blocks.SAND.defaultBlockState())), 1.0F);
        assertTrue(player.getLastDamageSource().is(DamageTypes.FALLING_BLOCK));
    }
}
