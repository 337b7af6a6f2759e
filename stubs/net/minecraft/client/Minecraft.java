// Stand-in for Minecraft's Minecraft: the screen, the renderers, the player as camera.
package net.minecraft.client;

import java.util.*;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    public record Label(String text, double y) {}

    private static final Minecraft INSTANCE = new Minecraft();
    public final HashMap<EntityType<?>, HumanoidMobRenderer<?, ?>> renderers = new HashMap<>();
    public final List<Label> labels = new ArrayList<>();
    public Screen screen;
    public Player player;

    public static Minecraft m_91087_() { return INSTANCE; }

    /**
     * Screens always get 427 by 240 here, not the game's scaled window size.
     */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(427, 240);
        }
    }

    public double m_114471_(Entity entity) { return player.m_20280_(entity); }
    public void render(Mob entity) { ((HumanoidMobRenderer) renderers.get(entity.type)).render(entity, new PoseStack()); }
}
