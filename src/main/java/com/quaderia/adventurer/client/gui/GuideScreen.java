/*
 * Static help screen that shows a title, four fixed lines of text and one close button. open
 * replaces the client's current screen with a new instance. The init override places the button
 * relative to the screen centre. The render override draws the background, then the widgets, then
 * the text at fixed offsets from the same centre.
 */
package com.quaderia.adventurer.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class GuideScreen extends Screen {
    /**
     * Literal, untranslated components, built once and shared by every instance.
     */
    private static final Component TITLE = Component.m_237113_("Guide for the Adventurer Mod");
    private static final Component TEXT_1 = Component.m_237113_("Welcome to the Adventurer Mod!");
    private static final Component TEXT_2 = Component.m_237113_("To tame the Adventurer, feed him Bread.");
    private static final Component TEXT_3 = Component.m_237113_("Right-click with empty hand to make him Stay/Follow.");
    private static final Component TEXT_4 = Component.m_237113_("He will walk near you, and sprint if you run far!");

    public GuideScreen() {
        super(TITLE);
    }

    public static void open() {
        Minecraft.m_91087_().m_91152_(new GuideScreen());
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The centre comes from integer halving of the current width and height and is worked out
        // here rather than stored, so the button is placed from the size at the time init runs.
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;
        
        // On a 400x240 screen the centre is (200,120), so the button spans x 150 to 250 and y 170
        // to 190, just below the last text line at centreY + 30; pressing it closes this screen.
        this.m_142416_(Button.m_253074_(CommonComponents.f_286989_, button -> {
            this.m_7379_();
        }).m_252987_(centerX - 50, centerY + 50, 100, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The background is drawn first and the widgets second, so the text drawn afterwards lands
        // on top of both.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;
        
        // Body lines sit 20 pixels apart from centreY - 30 to centreY + 30, with the title 30
        // pixels above them; colours are RGB hex, white for the title and grey for the body.
        guiGraphics.m_280653_(this.f_96547_, TITLE, centerX, centerY - 60, 0xFFFFFF);
        guiGraphics.m_280653_(this.f_96547_, TEXT_1, centerX, centerY - 30, 0xAAAAAA);
        guiGraphics.m_280653_(this.f_96547_, TEXT_2, centerX, centerY - 10, 0xAAAAAA);
        guiGraphics.m_280653_(this.f_96547_, TEXT_3, centerX, centerY + 10, 0xAAAAAA);
        guiGraphics.m_280653_(this.f_96547_, TEXT_4, centerX, centerY + 30, 0xAAAAAA);
    }
}
