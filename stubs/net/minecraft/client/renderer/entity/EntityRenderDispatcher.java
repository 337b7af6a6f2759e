// Stand-in for Minecraft's EntityRenderDispatcher: the renderers by type, the camera, and the labels drawn.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    public record Label(String text, double y) {}

    public final Map<EntityType<?>, HumanoidMobRenderer<?, ?>> renderers = new HashMap<>();
    public final List<Label> labels = new ArrayList<>();

    public double m_114471_(Entity entity) {
        return Minecraft.m_91087_().player.m_20280_(entity);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void render(Mob entity) {
        ((HumanoidMobRenderer) renderers.get(entity.type)).render(entity, new PoseStack());
    }
}
