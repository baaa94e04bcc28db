// Stand-in for Minecraft's LivingEntity: health, damage, air and item use.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = getMaxHealth();
    private int airSupply = getMaxAirSupply();
    private DamageSource lastDamageSource;
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(getMaxHealth(), health));
    }

    public float getMaxHealth() {
        // Fixed at 20 here, while Minecraft reads the max-health attribute, so modifiers and
        // effects never change it.
        return 20.0F;
    }

    public boolean isDeadOrDying() {
        return health <= 0.0F;
    }

    public DamageSource getLastDamageSource() {
        return lastDamageSource;
    }

    public boolean isInvulnerableTo(DamageSource source) {
        return false;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide || isRemoved() || isDeadOrDying() || isInvulnerableTo(source)) return false;
        LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (event.isCanceled()) return false;
        lastDamageSource = source;
        setHealth(health - event.getAmount());
        // This console line is only in this stub; Minecraft's damage handling prints nothing.
        System.out.println("[host] " + getName().getString() + " hurt by " + event.getAmount() + " (" + source.type().msgId() + ")");
        if (isDeadOrDying()) die(source);
        return true;
    }

    public void die(DamageSource source) {
        // Only prints the death message and discards at once, while Minecraft also drops loot and
        // removes the entity after its death animation.
        System.out.println("[host] " + source.getLocalizedDeathMessage(this).getString());
        discard();
    }

    public int getAirSupply() {
        return airSupply;
    }

    public void setAirSupply(int air) {
        this.airSupply = air;
    }

    public int getMaxAirSupply() {
        return 300;
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (level().isClientSide) return;
        if (isUnderWater()) {
            if (isInvulnerableTo(damageSources().drown())) return;
            setAirSupply(getAirSupply() - 1);
            if (getAirSupply() <= -20) {
                setAirSupply(0);
                hurt(damageSources().drown(), 2.0F);
            }
        } else if (getAirSupply() < getMaxAirSupply()) {
            setAirSupply(Math.min(getMaxAirSupply(), getAirSupply() + 4));
        }
    }

    @Override
    public void tick() {
        super.tick();
        if (isRemoved()) return;
        if (isUsingItem() && --useItemRemaining <= 0) {
            ItemStack result = useItem.finishUsingItem(level(), this);
            setItemInHand(usedHand, result);
            useItem = ItemStack.EMPTY;
        }
        if (!isNoGravity()) {
            Vec3 motion = getDeltaMovement();
            motion = isInWater() ? motion.scale(0.8).add(0, -0.02, 0) : motion.add(0, -0.08, 0).multiply(0.91, 0.98, 0.91);
            setDeltaMovement(motion);
            move(MoverType.SELF, motion);
        }
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public void startUsingItem(InteractionHand hand) {
        useItem = getItemInHand(hand);
        usedHand = hand;
        useItemRemaining = useItem.getUseDuration(this);
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }

    /**
     * Only uses up one item, while Minecraft's eat also plays the eating sound and applies the
     * food's effects.
     */
    public ItemStack eat(Level level, ItemStack food, FoodProperties properties) {
        food.consume(1, this);
        return food;
    }
}
