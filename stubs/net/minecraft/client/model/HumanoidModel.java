// Stand-in for Minecraft's HumanoidModel: nothing is drawn.
package net.minecraft.client.model;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
    public HumanoidModel(ResourceLocation layer) { }
}
