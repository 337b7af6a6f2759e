// Stand-in for Minecraft's GuiGraphics: records what is drawn.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public record Text(String text, int x, int y, int colour) {}

    public final List<Text> drawn = new ArrayList<>();

    /**
     * Only records the text; nothing is drawn.
     */
    public void m_280653_(Object font, Component text, int centreX, int y, int colour) { drawn.add(new Text(text.text(), centreX, y, colour)); }
}
