// Stand-in for Minecraft's Screen: a size, a font, buttons, drawing into GuiGraphics and closing.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    public int f_96543_;
    public int f_96544_;
    public GuiGraphics.Font f_96547_;
    public final List<Button> buttons = new ArrayList<>();

    protected Screen(Component title) {
    }

    public void init(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = new GuiGraphics.Font();
        buttons.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Button button : buttons) {
            button.render(graphics, f_96547_);
        }
    }

    public void m_280273_(GuiGraphics graphics) {
    }

    protected <T extends Button> T m_142416_(T widget) {
        buttons.add(widget);
        return widget;
    }

    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(null);
    }
}
