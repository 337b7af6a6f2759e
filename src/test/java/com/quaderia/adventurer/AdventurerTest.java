package com.quaderia.adventurer;

import static org.junit.jupiter.api.Assertions.*;

import com.quaderia.adventurer.entity.AdventurerEntity;

import java.util.Collections;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class AdventurerTest extends GameTest {
    @Test
    void theSpawnEggMakesANamedAdventurer() {
        AdventurerEntity adventurer = egg(5.5, 5.5);
        assertEquals("Adventurer", adventurer.getCustomName().text());
        assertTrue(adventurer.isCustomNameVisible());
        assertTrue(level.entities.contains(adventurer));
    }

    @Test
    void breadTamesOnce() {
        AdventurerEntity adventurer = egg(5.5, 5.5);
        ItemStack bread = new ItemStack(Items.f_42406_, 5);
        player.setItemInHand(InteractionHand.MAIN_HAND, bread);
        long before = System.currentTimeMillis();
        player.interactOn(adventurer, InteractionHand.MAIN_HAND);
        assertTrue(adventurer.isTamed());
        assertEquals(player.m_20148_(), adventurer.getOwnerUUID());
        assertEquals(7, Collections.frequency(level.particles, ParticleTypes.f_123750_));
        assertEquals(4, bread.getCount());
        assertTrue(data().getLastInteractionTime() >= before);
        player.interactOn(adventurer, InteractionHand.MAIN_HAND);
        assertEquals(4, bread.getCount());
    }

    @Test
    void creativeKeepsTheBread() {
        AdventurerEntity adventurer = egg(5.5, 5.5);
        ItemStack bread = new ItemStack(Items.f_42406_, 5);
        player.setItemInHand(InteractionHand.MAIN_HAND, bread);
        player.m_150110_().f_35937_ = true;
        player.interactOn(adventurer, InteractionHand.MAIN_HAND);
        assertTrue(adventurer.isTamed());
        assertEquals(5, bread.getCount());
    }

    @Test
    void theOwnersEmptyHandTogglesStaying() {
        AdventurerEntity adventurer = tamed();
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        player.interactOn(adventurer, InteractionHand.MAIN_HAND);
        assertTrue(adventurer.isStayingMode());
        player.interactOn(adventurer, InteractionHand.MAIN_HAND);
        assertFalse(adventurer.isStayingMode());
        assertEquals("[action bar] Adventurer is following.", player.messages.get(player.messages.size() - 1));
        assertEquals("[action bar] Adventurer will wander here.", player.messages.get(player.messages.size() - 2));

        ServerPlayer other = server.login("Alex", false);
        other.interactOn(adventurer, InteractionHand.MAIN_HAND);
        player.interactOn(adventurer, InteractionHand.OFF_HAND);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42406_, 1));
        player.interactOn(adventurer, InteractionHand.MAIN_HAND);
        assertFalse(adventurer.isStayingMode());
        assertTrue(other.messages.isEmpty());
    }

    @Test
    void tamingAndStayingAreSaved() throws Exception {
        AdventurerEntity adventurer = tamed();
        adventurer.setStayingMode(true);
        restart();
        AdventurerEntity loaded = adventurer();
        assertEquals(adventurer.m_20148_(), loaded.m_20148_());
        assertTrue(loaded.isTamed() && loaded.isStayingMode());
        assertEquals(player.m_20148_(), loaded.getOwnerUUID());
    }

    private AdventurerEntity tamed() {
        AdventurerEntity adventurer = egg(5.5, 5.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42406_, 1));
        player.interactOn(adventurer, InteractionHand.MAIN_HAND);
        return adventurer;
    }
}
