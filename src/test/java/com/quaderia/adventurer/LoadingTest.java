package com.quaderia.adventurer;

import static org.junit.jupiter.api.Assertions.*;

import com.quaderia.adventurer.entity.AdventurerEntity;
import com.quaderia.adventurer.events.ModEvents;
import com.quaderia.adventurer.init.EntityInit;
import com.quaderia.adventurer.init.ItemInit;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {
    @Test
    void forgeLoadsTheModAndItsRegistrations() {
        assertInstanceOf(AdventurerMod.class, ModLoader.mod);
        assertSame(EntityInit.ADVENTURER.get(), ForgeRegistries.ENTITY_TYPES.entries.get("adventurer:adventurer"));
        assertSame(ItemInit.ADVENTURER_SPAWN_EGG.get(), ForgeRegistries.ITEMS.entries.get("adventurer:adventurer_spawn_egg"));
        assertTrue(MinecraftForge.EVENT_BUS.registered.contains(ModEvents.class));
        assertTrue(NetworkRegistry.CHANNELS.containsKey(ResourceLocation.fromNamespaceAndPath("adventurer", "main")));
    }

    @Test
    void attributesComeFromTheModBus() {
        AdventurerEntity adventurer = EntityInit.ADVENTURER.get().create(level);
        assertEquals(20, adventurer.getHealth());
        assertEquals(0.25, adventurer.getAttributeValue(Attributes.f_22279_));
        assertEquals(64, adventurer.getAttributeValue(Attributes.f_22277_));
        EntityType<AdventurerEntity> unlisted = EntityType.Builder.m_20704_(AdventurerEntity::new, MobCategory.CREATURE).m_20712_("adventurer:unlisted");
        assertThrows(IllegalStateException.class, () -> unlisted.create(level));
    }

    @Test
    void spawnEggIsOnlyInTheSpawnEggsTab() {
        assertEquals(List.of(ItemInit.ADVENTURER_SPAWN_EGG.get()), CreativeModeTabs.CONTENTS.get(CreativeModeTabs.f_256731_));
        assertNull(CreativeModeTabs.CONTENTS.get(CreativeModeTabs.TOOLS));
    }

    @Test
    void resourcesArePresent() throws IOException {
        assertTrue(read("/META-INF/mods.toml").contains("modId=\"adventurer\""));
        assertTrue(read("/pack.mcmeta").contains("pack_format"));
        assertTrue(read("/assets/adventurer/models/item/adventurer_spawn_egg.json").contains("minecraft:item/template_spawn_egg"));
        String lang = read("/assets/adventurer/lang/en_us.json");
        assertTrue(lang.contains("entity.adventurer.adventurer") && lang.contains("item.adventurer.adventurer_spawn_egg"));
    }

    @Test
    void nameTagIsDrawnWithinTwentyBlocksOnly() throws IOException {
        EntityRenderDispatcher dispatcher = Minecraft.m_91087_().entityRenderDispatcher;
        AdventurerEntity near = egg(10.5, 0.5);
        dispatcher.labels.clear();
        dispatcher.render(near);
        assertEquals(List.of(new EntityRenderDispatcher.Label("Adventurer", 1.8F + 0.5 + 0.1)), dispatcher.labels);
        near.m_6021_(25.5, 64, 0.5);
        dispatcher.labels.clear();
        dispatcher.render(near);
        assertEquals(List.of(), dispatcher.labels);
        assertFalse(read("/assets/adventurer/textures/entity/adventurer.png").isEmpty());
    }

    private String read(String resource) throws IOException {
        try (InputStream in = getClass().getResourceAsStream(resource)) {
            return new String(in.readAllBytes());
        }
    }
}
