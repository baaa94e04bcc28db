// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    private final Holder<DamageType> type;
    private final ResourceKey<DamageType> key;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type, ResourceKey<DamageType> key, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.key = key;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageType type() {
        return type.value();
    }

    public boolean is(ResourceKey<DamageType> other) {
        return key.equals(other);
    }

    public Entity getDirectEntity() {
        return directEntity;
    }

    public Entity getEntity() {
        return causingEntity;
    }

    /**
     * Always the plain key with the victim's name; Minecraft also names the attacker, and any held
     * item, when the source has one.
     */
    public Component getLocalizedDeathMessage(LivingEntity killed) {
        return Component.translatable("death.attack." + type().msgId(), killed.getDisplayName());
    }
}
