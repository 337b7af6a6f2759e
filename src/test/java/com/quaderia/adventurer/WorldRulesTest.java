package com.quaderia.adventurer;

import static org.junit.jupiter.api.Assertions.*;

import com.quaderia.adventurer.entity.AdventurerEntity;
import com.quaderia.adventurer.world.AdventurerWorldData;

import java.util.List;
import java.util.UUID;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

class WorldRulesTest extends GameTest {
    private static final long MINUTE = 60 * 1000;

    @Test
    void oneAdventurerPerWorld() throws Exception {
        AdventurerEntity first = egg(5.5, 5.5);
        assertTrue(data().isAdventurerAlive());
        assertEquals(first.m_20148_(), data().getAdventurerUUID());
        assertNull(egg(8.5, 8.5));
        restart();
        assertEquals(first.m_20148_(), adventurer().m_20148_());
    }

    @Test
    void cooldownsHoldBackANewAdventurer() {
        long now = System.currentTimeMillis();
        data().setLastDeathTime(now - 44 * MINUTE);
        assertNull(egg(5.5, 5.5));
        data().setLastDeathTime(now - 46 * MINUTE);
        data().setLastInteractionTime(now - 59 * MINUTE);
        assertNull(egg(5.5, 5.5));
        data().setLastInteractionTime(now - 61 * MINUTE);
        assertNotNull(egg(5.5, 5.5));
    }

    @Test
    void theEndOfEveryHundredthTickBringsOneNearAPlayer() {
        level.players.remove(player);
        tick(100);
        assertNull(adventurer());
        level.players.add(player);
        tick(99);
        level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
        assertNull(adventurer());
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
        double distance = Math.sqrt(adventurer().m_20280_(player));
        assertTrue(distance >= 29 && distance < 71 && adventurer().m_20186_() == 64, "at " + distance);
    }

    @Test
    void aMissingAdventurerIsReplacedAfterTenMinutes() {
        AdventurerEntity lost = egg(5.5, 5.5);
        lost.discard();
        data().setLastSeenTime(System.currentTimeMillis() - 9 * MINUTE);
        tick(100);
        assertNull(adventurer());
        data().setLastSeenTime(System.currentTimeMillis() - 11 * MINUTE);
        tick(100);
        assertNotEquals(lost.m_20148_(), adventurer().m_20148_());
    }

    @Test
    void aLoadedAdventurerIsSeen() {
        egg(5.5, 5.5);
        data().setLastSeenTime(0);
        tick(100);
        assertTrue(System.currentTimeMillis() - data().getLastSeenTime() < MINUTE);
    }

    @Test
    void onlyAKillByAPlayerStartsTheDeathCooldown() {
        egg(5.5, 5.5).hurt(new DamageSource(null), 20);
        assertFalse(data().isAdventurerAlive());
        assertNull(data().getAdventurerUUID());
        assertEquals(0, data().getLastDeathTime());
        egg(5.5, 5.5).hurt(new DamageSource(player), 20);
        assertFalse(data().isAdventurerAlive());
        assertTrue(System.currentTimeMillis() - data().getLastDeathTime() < MINUTE);
    }

    @Test
    void worldDataIsSaved() throws Exception {
        UUID id = UUID.randomUUID();
        data().setLastDeathTime(1);
        data().setLastInteractionTime(2);
        data().setAdventurerAlive(true);
        data().setAdventurerUUID(id);
        data().setLastSeenTime(3);
        restart();
        AdventurerWorldData data = data();
        assertEquals(List.of(1L, 2L, true, id, 3L, true), List.of(data.getLastDeathTime(), data.getLastInteractionTime(),
                data.isAdventurerAlive(), data.getAdventurerUUID(), data.getLastSeenTime(), data.hasPlayerSeenGuide(player.m_20148_())));
    }
}
