/*
 * Checks what loading the mod sets up: registry entries, the network channel, bundled assets and
 * language keys, attributes, the creative tab, the name tag renderer, and the guide that opens at
 * a player's first login unless the packet version is refused.
 */
package com.quaderia.adventurer;

import static org.junit.jupiter.api.Assertions.*;

import com.quaderia.adventurer.client.gui.GuideScreen;
import com.quaderia.adventurer.entity.AdventurerEntity;
import com.quaderia.adventurer.init.EntityInit;
import com.quaderia.adventurer.init.ItemInit;
import com.quaderia.adventurer.network.PacketHandler;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Text;
import net.minecraft.client.gui.components.Button;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {
    @Test
    void forgeLoadsTheModAndItsResources() throws Exception {
        assertSame(EntityInit.ADVENTURER.get(), ForgeRegistries.ENTITY_TYPES.get("adventurer:adventurer"));
        assertSame(ItemInit.ADVENTURER_SPAWN_EGG.get(), ForgeRegistries.ITEMS.get("adventurer:adventurer_spawn_egg"));
        assertTrue(NetworkRegistry.CHANNELS.containsKey(ResourceLocation.fromNamespaceAndPath("adventurer", "main")));
        assertNotNull(getClass().getResource("/assets/adventurer/models/item/adventurer_spawn_egg.json"));
        String lang = new String(getClass().getResourceAsStream("/assets/adventurer/lang/en_us.json").readAllBytes());
        assertTrue(lang.contains("entity.adventurer.adventurer\"") && lang.contains("item.adventurer.adventurer_spawn_egg\""));
    }

    @Test
    void attributesComeFromTheModBus() {
        AdventurerEntity adventurer = EntityInit.ADVENTURER.get().create(level);
        // Health 20 and the two attribute values, 0.25 and 64, are only present if the mod's
        // attribute event ran.
        assertEquals(List.of(20.0, 0.25, 64.0), List.of((double) adventurer.getHealth(),
                adventurer.getAttributeValue(Attributes.f_22279_), adventurer.getAttributeValue(Attributes.f_22277_)));
        // A type built outside the mod's registration must fail to create an entity, throwing a
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> EntityType.Builder.m_20704_(AdventurerEntity::new, null).create(level));
    }

    @Test
    void theEggIsOnlyInTheSpawnEggsTab() {
        assertEquals(List.of(ItemInit.ADVENTURER_SPAWN_EGG.get()), CreativeModeTabs.CONTENTS.get(CreativeModeTabs.f_256731_));
        assertNull(CreativeModeTabs.CONTENTS.get(CreativeModeTabs.TOOLS));
    }

    @Test
    void theNameTagIsDrawnWithinTwentyBlocks() {
        Minecraft client = Minecraft.m_91087_();
        // Labels persist on the shared client, so they are cleared first.
        client.labels.clear();
        AdventurerEntity adventurer = egg(10.5, 0.5);
        client.render(adventurer);
        adventurer.m_6021_(25.5, 64, 0.5);
        // At x 10.5 the tag is drawn, 10 blocks from the player at x 0.5; at x 25.5 it is not, so
        // one label remains.
        client.render(adventurer);
        // The stub adds the type's 1.8 height and 0.5 to the pose height, so the renderer raised
        // the pose by 0.1.
        assertEquals(List.of(new Minecraft.Label("Adventurer", 0.1 + 1.8F + 0.5)), client.labels);
    }

    @Test
    void theFirstLoginOpensTheGuideAndItsButtonClosesIt() {
        GuiGraphics graphics = new GuiGraphics();
        // Setup closed any screen before Steve's login, so this is the guide that his login
        // opened.
        Minecraft.m_91087_().screen.m_88315_(graphics, 0, 0, 0);
        // Centre of the stub's fixed 427 by 240 screen, so x is 213 and y is 120.
        int x = 427 / 2, y = 240 / 2;
        assertEquals(List.of(new Text("Guide for the Adventurer Mod", x, y - 60, 0xFFFFFF),
                new Text("Welcome to the Adventurer Mod!", x, y - 30, 0xAAAAAA),
                new Text("To tame the Adventurer, feed him Bread.", x, y - 10, 0xAAAAAA),
                new Text("Right-click with empty hand to make him Stay/Follow.", x, y + 10, 0xAAAAAA),
                new Text("He will walk near you, and sprint if you run far!", x, y + 30, 0xAAAAAA)), graphics.drawn);
        Button button = Minecraft.m_91087_().screen.buttons.get(0);
        // A 100 by 20 button, centred on x and 50 below the centre.
        assertEquals(List.of(x - 50, y + 50, 100, 20), List.of(button.x, button.y, button.width, button.height));
        button.press();
        assertNull(Minecraft.m_91087_().screen);
    }

    @Test
    void theGuideOpensOncePerPlayer() throws Exception {
        restart();
        // Steve's second login, after the restart, opens nothing.
        assertNull(Minecraft.m_91087_().screen);
        server.login("Alex", false);
        assertInstanceOf(GuideScreen.class, Minecraft.m_91087_().screen);
    }

    @Test
    void aRefusedVersionDeliversNothing() {
        Minecraft.m_91087_().m_91152_(null);
        PacketHandler.INSTANCE.clientVersion = "2";
        server.login("Alex", false);
        // A client version of 2 is refused, so no guide packet reaches the client; the version is
        // reset before asserting so later tests are unaffected.
        PacketHandler.INSTANCE.clientVersion = null;
        assertNull(Minecraft.m_91087_().screen);
    }
}
