// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    public int f_96543_, f_96544_;
    public Object f_96547_ = "font";
    public final List<Button> buttons = new ArrayList<>();

    protected Screen(Component title) {}

    public void init(int width, int height) { f_96543_ = width; f_96544_ = height; buttons.clear(); m_7856_(); }

    protected void m_7856_() {}
    /**
     * Draws nothing, buttons included, unlike the game's Screen.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
    public void m_280273_(GuiGraphics graphics) {}
    protected Button m_142416_(Button button) { buttons.add(button); return button; }
    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }
}
