/*
 * Client renderer for the adventurer mob. It uses the standard humanoid model layer, one fixed
 * texture from the mod's namespace and a shadow radius of 0.5. Name-tag drawing is overridden so
 * the tag appears only when the entity is close, and it is lifted slightly when drawn.
 */
package com.quaderia.adventurer.client.renderer;

import com.quaderia.adventurer.AdventurerMod;
import com.quaderia.adventurer.entity.AdventurerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class AdventurerRenderer extends HumanoidMobRenderer<AdventurerEntity, HumanoidModel<AdventurerEntity>> {
    
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(AdventurerMod.MODID, "textures/entity/adventurer.png");

    public AdventurerRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(AdventurerEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7649_(AdventurerEntity entity, Component displayName, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // The squared distance is compared with a squared limit so no square root is needed; 400
        // is 20 squared, so an entity 25 blocks away gives 625 and shows no tag.
        double distanceSq = this.f_114476_.m_114471_(entity);
        // Only show name tag if within ~20 blocks
        if (distanceSq <= 400.0) {
            // The push and pop bracket keeps the extra upward shift local to this tag, so later
            // drawing on the same pose stack is not moved.
            poseStack.m_85836_();
            poseStack.m_85837_(0, 0.1, 0); // Raise name tag slightly above head
            super.m_7649_(entity, displayName, poseStack, bufferSource, packedLight);
            poseStack.m_85849_();
        }
    }
}
