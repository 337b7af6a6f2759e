// Stand-in for Minecraft's HumanoidMobRenderer: draws the name tag as a label.
package net.minecraft.client.renderer.entity;

import java.util.Objects;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class HumanoidMobRenderer<T extends Mob, M extends HumanoidModel<T>> {
    protected final Minecraft f_114476_ = Minecraft.m_91087_();

    protected HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {}

    public abstract ResourceLocation m_5478_(T entity);

    public void render(T entity, PoseStack poseStack) {
        ResourceLocation texture = m_5478_(entity);
        // A missing texture throws here; the game draws a placeholder.
        Objects.requireNonNull(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()), texture.toString());
        // No distance limit applies here, unlike the game.
        if (entity.isCustomNameVisible()) {
            m_7649_(entity, entity.getCustomName(), poseStack, null, 0xF000F0);
        }
    }

    // As in the game, half a block above the box.
    protected void m_7649_(T entity, Component displayName, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        f_114476_.labels.add(new Minecraft.Label(displayName.text(), poseStack.y() + entity.type.height + 0.5));
    }
}
