// Stand-in for Minecraft's HumanoidModel: the base of armor models; no model parts, nothing is drawn.
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
}
