package com.quaderia.adventurer;

import static org.junit.jupiter.api.Assertions.*;

import com.quaderia.adventurer.client.gui.GuideScreen;
import com.quaderia.adventurer.network.PacketHandler;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Text;
import net.minecraft.client.gui.components.Button;
import org.junit.jupiter.api.Test;

class GuideTest extends GameTest {
    @Test
    void firstLoginOpensTheGuide() {
        GuideScreen guide = (GuideScreen) Minecraft.m_91087_().screen;
        GuiGraphics graphics = new GuiGraphics();
        guide.m_88315_(graphics, 0, 0, 0);
        int x = guide.f_96543_ / 2;
        int y = guide.f_96544_ / 2;
        assertEquals(List.of(new Text("OK", x, y + 56, 0xFFFFFF),
                new Text("Guide for the Adventurer Mod", x, y - 60, 0xFFFFFF),
                new Text("Welcome to the Adventurer Mod!", x, y - 30, 0xAAAAAA),
                new Text("To tame the Adventurer, feed him Bread.", x, y - 10, 0xAAAAAA),
                new Text("Right-click with empty hand to make him Stay/Follow.", x, y + 10, 0xAAAAAA),
                new Text("He will walk near you, and sprint if you run far!", x, y + 30, 0xAAAAAA)), graphics.drawn);
        Button button = guide.buttons.get(0);
        assertEquals(List.of(x - 50, y + 50, 100, 20), List.of(button.x, button.y, button.width, button.height));
        assertEquals(1, guide.buttons.size());
    }

    @Test
    void theButtonClosesTheGuide() {
        Minecraft.m_91087_().screen.buttons.get(0).press();
        assertNull(Minecraft.m_91087_().screen);
    }

    @Test
    void theGuideOpensOncePerPlayer() throws Exception {
        Minecraft.m_91087_().m_91152_(null);
        server.login("Steve", true);
        assertNull(Minecraft.m_91087_().screen);
        restart();
        assertNull(Minecraft.m_91087_().screen);
        server.login("Alex", false);
        assertInstanceOf(GuideScreen.class, Minecraft.m_91087_().screen);
    }

    @Test
    void aRefusedVersionDeliversNothing() {
        Minecraft.m_91087_().m_91152_(null);
        PacketHandler.INSTANCE.clientVersion = "2";
        try {
            server.login("Alex", false);
            assertNull(Minecraft.m_91087_().screen);
        } finally {
            PacketHandler.INSTANCE.clientVersion = null;
        }
    }
}
