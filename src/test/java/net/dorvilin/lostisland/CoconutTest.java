package net.dorvilin.lostisland;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cod;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CoconutTest {
    private ServerPlayer player;
    private ServerLevel level;
    private final BlockPos at = new BlockPos(3, 90, 3);

    @BeforeEach
    void world() {
        player = TestGame.player(TestGame.world(false));
        level = player.serverLevel();
    }

    /** The player right-clicks the given face of a block, holding the stack. */
    private void use(ItemStack stack, BlockPos pos, Direction face) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, face, pos, false));
    }

    private boolean hanging(BlockPos pos) {
        level.setBlock(pos.above(), Blocks.JUNGLE_LEAVES.defaultBlockState(), 3);
        use(new ItemStack(ModItems.COCONUT.get()), pos.above(), Direction.DOWN);
        TestGame.tick(level.getServer(), 2);
        return level.getBlockState(pos).getValue(CoconutBlock.ATTACHED);
    }

    private List<CoconutEntity> falling() {
        return level.getEntitiesOfClass(CoconutEntity.class, new AABB(-10, 70, -10, 20, 100, 20));
    }

    @Test
    void coconutBlockRules() {
        assertTrue(hanging(at));
        assertTrue(falling().isEmpty());
        level.setBlock(at.above(), Blocks.AIR.defaultBlockState(), 3);
        TestGame.tick(level.getServer(), 1);
        assertEquals(1, falling().size());
        falling().get(0).discard();
        level.setBlock(at.offset(5, 0, 0), Blocks.STONE.defaultBlockState(), 3);
        use(new ItemStack(ModItems.COCONUT.get()), at.offset(5, 0, 0), Direction.UP);
        assertFalse(level.getBlockState(at.offset(5, 0, 0).above()).getValue(CoconutBlock.ATTACHED));
        use(ItemStack.EMPTY, at.offset(5, 0, 0).above(), Direction.UP);
        assertTrue(level.getBlockState(at.offset(5, 0, 0).above()).is(ModBlocks.COCONUT.get()));
        assertTrue(hanging(at));
        use(ItemStack.EMPTY, at, Direction.NORTH);
        assertEquals(1, falling().size());
        falling().get(0).discard();
        assertTrue(hanging(at));
        use(new ItemStack(Items.STICK), at, Direction.NORTH);
        assertTrue(level.getBlockState(at).isAir());
        falling().get(0).discard();
        assertTrue(hanging(at));
        Arrow arrow = EntityType.ARROW.create(level);
        arrow.setPos(3.5, 90.75, 1.5);
        arrow.setDeltaMovement(0, 0, 1.0);
        level.addFreshEntity(arrow);
        TestGame.tick(level.getServer(), 3);
        assertEquals(1, falling().size());
    }

    @Test
    void fallingCoconutHitsPlayersAndLandsOnSand() {
        level.setBlock(new BlockPos(3, 79, 3), Blocks.STONE.defaultBlockState(), 3);
        player.setPos(3.5, 80, 3.5);
        assertTrue(hanging(at));
        level.setBlock(at.above(), Blocks.AIR.defaultBlockState(), 3);
        String fall = TestGame.printed(() -> TestGame.tick(level.getServer(), 40));
        assertEquals(14.0F, player.getHealth());
        assertTrue(player.getLastDamageSource().is(ModDamageTypes.COCONUT));
        assertTrue(fall.contains("sound lostisland:coconut.bonk"));
        assertEquals(1, level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(2)).size());

        player.setGameMode(GameType.CREATIVE);
        level.setBlock(new BlockPos(3, 79, 3), Blocks.SAND.defaultBlockState(), 3);
        assertTrue(hanging(at));
        level.setBlock(at.above(), Blocks.AIR.defaultBlockState(), 3);
        TestGame.tick(level.getServer(), 40);
        BlockState landed = level.getBlockState(new BlockPos(3, 80, 3));
        assertTrue(landed.is(ModBlocks.COCONUT.get()) && !landed.getValue(CoconutBlock.ATTACHED));
    }

    @Test
    void thrownCoconutsHurtMobsAndCrackOnWalls() {
        Cod cod = EntityType.COD.create(level);
        cod.setPos(0.5, -60, 6.5);
        level.addFreshEntity(cod);
        player.moveTo(0.5, -60, 0.5, 0, 10);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.COCONUT.get(), 2));
        String hit = TestGame.printed(() -> {
            player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
            TestGame.tick(level.getServer(), 10);
        });
        assertEquals(1, player.getMainHandItem().getCount());
        assertTrue(cod.isRemoved() || cod.getHealth() < 3);
        assertTrue(hit.contains("coconut.bonk") && hit.contains("particles minecraft:item lostisland:coconut_shell"));
        ThrownCoconutEntity wall = new ThrownCoconutEntity(level, player);
        wall.setDeltaMovement(0, -1, 0);
        level.addFreshEntity(wall);
        String crack = TestGame.printed(() -> TestGame.tick(level.getServer(), 5));
        assertTrue(wall.isRemoved() && crack.contains("coconut.crack"));
    }

    @Test
    void crackingAndEating() {
        BlockPos stone = player.blockPosition().below();
        level.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.COCONUT.get(), 2));
        String crack = TestGame.printed(() -> player.gameMode.handleBlockBreakAction(stone, Direction.UP));
        assertTrue(crack.contains("coconut.crack") && crack.contains("coconut_shell"));
        assertEquals(1, player.getMainHandItem().getCount());
        assertTrue(player.getInventory().items.get(1).is(ModItems.CRACKED_COCONUT.get()));
        player.gameMode.handleBlockBreakAction(stone, Direction.UP);
        assertEquals(1, player.getMainHandItem().getCount());
        TestGame.tick(level.getServer(), 10);
        level.setBlock(stone, Blocks.SAND.defaultBlockState(), 3);
        player.gameMode.handleBlockBreakAction(stone, Direction.UP);
        assertEquals(1, player.getMainHandItem().getCount());
        level.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        player.gameMode.handleBlockBreakAction(stone, Direction.UP);
        assertTrue(level.getBlockState(stone).is(Blocks.STONE));
        assertTrue(player.getMainHandItem().is(ModItems.CRACKED_COCONUT.get()));

        player.getInventory().items.set(1, ItemStack.EMPTY);
        player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
        TestGame.tick(level.getServer(), 40);
        assertTrue(player.getMainHandItem().is(ModItems.COCONUT_SHELL.get()));
        player.getFoodData().setFoodLevel(10);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CRACKED_COCONUT.get(), 2));
        player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
        TestGame.tick(level.getServer(), 40);
        assertEquals(14, player.getFoodData().getFoodLevel());
        assertTrue(player.getInventory().items.get(1).is(ModItems.COCONUT_SHELL.get()));
        for (int i = 1; i < 36; i++) player.getInventory().items.set(i, new ItemStack(Items.STONE, 64));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CRACKED_COCONUT.get(), 2));
        player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
        TestGame.tick(level.getServer(), 40);
        assertTrue(level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(3)).stream()
            .anyMatch(e -> e.getItem().is(ModItems.COCONUT_SHELL.get())));
    }

    @Test
    void fallingBlockCoconutsDealCoconutDamageOnce() {
        FallingBlockEntity block = FallingBlockEntity.fall(level, at, ModBlocks.COCONUT.get().defaultBlockState());
        player.hurt(player.damageSources().fallingBlock(block), 5.0F);
        assertEquals(15.0F, player.getHealth());
        assertTrue(player.getLastDamageSource().is(ModDamageTypes.COCONUT));
        Cod first = EntityType.COD.create(level);
        Cod second = EntityType.COD.create(level);
        for (LivingEntity cod : List.of(first, second)) {
            cod.setNoGravity(true);
            cod.setPos(3.5, 89, 3.5);
            level.addFreshEntity(cod);
        }
        block.setPos(3.5, 89.5, 3.5);
        TestGame.tick(level.getServer(), 3);
        assertTrue(first.isRemoved() != second.isRemoved() || first.getHealth() + second.getHealth() <= 3.0F);
        FallingBlockEntity sand = FallingBlockEntity.fall(level, at.above(5), Blocks.SAND.defaultBlockState());
        player.hurt(player.damageSources().fallingBlock(sand), 1.0F);
        assertTrue(player.getLastDamageSource().is(DamageTypes.FALLING_BLOCK));
    }
}
