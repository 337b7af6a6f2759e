/*
 * Tests the adventurer as the server ticks: which goal runs, following and sprinting, being moved
 * past walls, moving closer when unseen, the one-per-world spawn rules and cooldowns, the spawner
 * and the saved world data. Cooldowns are wall-clock milliseconds shifted by MINUTE.
 */
package com.quaderia.adventurer;

import static org.junit.jupiter.api.Assertions.*;

import com.quaderia.adventurer.entity.AdventurerEntity;
import com.quaderia.adventurer.entity.ai.FollowPlayerGoal;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

class WorldTest extends GameTest {
    private static final long MINUTE = 60 * 1000;

    @Test
    void panicOutranksFollowing() {
        AdventurerEntity adventurer = egg(20.5, 0.5);
        feed(adventurer);
        server.tick(10);
        assertTrue(runs(adventurer, FollowPlayerGoal.class));
        // Damage with no player source starts panic, which takes over from following on the next
        // tick; 60 ticks later following has resumed.
        adventurer.hurt(new DamageSource(null), 1);
        server.tick(1);
        assertTrue(runs(adventurer, PanicGoal.class) && !runs(adventurer, FollowPlayerGoal.class));
        server.tick(60);
        assertTrue(runs(adventurer, FollowPlayerGoal.class));
    }

    @Test
    void itSprintsWhenFarStopsWithinTwoAndAHalfAndStaysWhenTold() {
        AdventurerEntity adventurer = egg(10.5, 0.5);
        feed(adventurer);
        server.tick(11);
        // After 11 ticks m_20142_ holds and x is 10.5 less 2 * 1.5 * 0.25, which is 9.75.
        assertTrue(adventurer.m_20142_() && adventurer.m_20185_() == 10.5 - 2 * 1.5 * 0.25);
        for (int i = 0; i < 200 && runs(adventurer, FollowPlayerGoal.class); i++) {
            server.tick(1);
        }
        // A stroll may start on the tick the follow ends and take one step of 0.2.
        double distance = Math.sqrt(adventurer.m_20280_(player));
        assertTrue(distance > 2 && distance <= 2.5 + 0.2 && !adventurer.m_20142_());
        adventurer.m_6021_(10.5, 64, 0.5);
        // Sent back 10 blocks away, the staying flag keeps following from starting for 20 ticks.
        adventurer.setStayingMode(true);
        server.tick(20);
        assertFalse(runs(adventurer, FollowPlayerGoal.class));
    }

    @Test
    void aStalledAdventurerIsPutNearItsOwnerButNeverUnderABlock() {
        AdventurerEntity adventurer = stalled();
        // Never within 2 blocks of the owner on both axes, less the step it takes that tick.
        double dx = Math.abs(adventurer.m_20185_() - 0.5), dz = Math.abs(adventurer.m_20189_() - 0.5);
        // It lands 1.625 to under 4 blocks off on the larger axis, and the level's check on its
        // box must pass.
        assertTrue(Math.max(dx, dz) >= 2 - 0.375 && Math.max(dx, dz) < 4 && level.m_45756_(adventurer, adventurer.m_20191_()));
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                // A 9 by 9 layer at y 65 covers every spot within 4 blocks of the owner, so the
                // second stall leaves it beyond the wall.
                level.setBlock(x, 65, z, true);
            }
        }
        adventurer = stalled();
        assertTrue(adventurer.m_20185_() > 12 && level.m_45756_(adventurer, adventurer.m_20191_()));
    }

    @Test
    void onlyAnUntamedAdventurerOutOfSightMovesCloser() {
        // Blocks at its feet keep it in place; blocks at its eyes hide it from the player.
        AdventurerEntity adventurer = caged(64);
        server.tick(100);
        // Seen and caged at its feet, it stays within 0.25 of x 80.5 over 100 ticks.
        assertEquals(80.5, adventurer.m_20185_(), 0.25);
        // A ring at eye height now hides it, but being tamed keeps it there.
        caged(65).setTamed(true);
        server.tick(100);
        assertEquals(80.5, adventurer.m_20185_(), 0.25);
        adventurer.setTamed(false);
        server.tick(100);
        double distance = Math.sqrt(adventurer.m_20280_(player));
        // Untamed and hidden, it is moved to between 30 and 70 blocks of the player.
        assertTrue(distance >= 30 && distance < 70);
    }

    @Test
    void oneAdventurerPerWorldAfterTheCooldowns() throws Exception {
        long now = System.currentTimeMillis();
        // A death 44 minutes ago still refuses the egg and 46 does not; interactions likewise
        // block until between 59 and 61 minutes.
        data().setLastDeathTime(now - 44 * MINUTE);
        assertNull(egg(5.5, 5.5));
        data().setLastDeathTime(now - 46 * MINUTE);
        data().setLastInteractionTime(now - 59 * MINUTE);
        assertNull(egg(5.5, 5.5));
        data().setLastInteractionTime(now - 61 * MINUTE);
        AdventurerEntity first = egg(5.5, 5.5);
        assertTrue(data().isAdventurerAlive() && first.m_20148_().equals(data().getAdventurerUUID()));
        assertNull(egg(8.5, 8.5));
        restart();
        assertEquals(first.m_20148_(), adventurer().m_20148_());
    }

    @Test
    void onlyTheEndOfEveryHundredthTickBringsOne() {
        server.tick(99);
        level.tick();
        // After 99 server ticks and one level tick, the START phase spawns nothing; END spawns it
        // 29 to 71 blocks away at y 64.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
        assertNull(adventurer());
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
        double distance = Math.sqrt(adventurer().m_20280_(player));
        assertTrue(distance >= 29 && distance < 71 && adventurer().m_20186_() == 64);
    }

    @Test
    void aLostAdventurerIsReplacedAfterTenMinutes() {
        AdventurerEntity lost = egg(5.5, 5.5);
        lost.discard();
        // Unseen for 9 minutes is too soon; at 11, a fresh interaction still blocks it, and
        // clearing that brings a new UUID.
        data().setLastSeenTime(System.currentTimeMillis() - 9 * MINUTE);
        server.tick(100);
        assertNull(adventurer());
        data().setLastInteractionTime(System.currentTimeMillis());
        data().setLastSeenTime(System.currentTimeMillis() - 11 * MINUTE);
        server.tick(100);
        assertNull(adventurer());
        data().setLastInteractionTime(0);
        server.tick(100);
        assertNotEquals(lost.m_20148_(), adventurer().m_20148_());
    }

    @Test
    void onlyAKillByAPlayerStartsTheDeathCooldown() {
        egg(5.5, 5.5).hurt(new DamageSource(null), 20);
        // A kill without a player leaves the data clear, with no UUID or death time; a kill by
        // Steve sets the death time to now.
        assertFalse(data().isAdventurerAlive() || data().getAdventurerUUID() != null || data().getLastDeathTime() != 0);
        egg(5.5, 5.5).hurt(new DamageSource(player), 20);
        assertTrue(System.currentTimeMillis() - data().getLastDeathTime() < MINUTE);
    }

    @Test
    void worldDataIsSaved() throws Exception {
        data().setLastDeathTime(1);
        data().setLastInteractionTime(2);
        data().setAdventurerAlive(true);
        data().setAdventurerUUID(UUID.randomUUID());
        data().setLastSeenTime(3);
        CompoundTag saved = data().m_7176_(new CompoundTag());
        restart();
        assertEquals(6, saved.size());
        assertEquals(saved, data().m_7176_(new CompoundTag()));
    }

    private boolean runs(AdventurerEntity adventurer, Class<?> goal) {
        return adventurer.f_21345_.running().stream().anyMatch(goal::isInstance);
    }

    // Walled off two blocks high at x = 12 from its owner at x = 0.5, ticked until it is moved past the wall.
    private AdventurerEntity stalled() {
        for (int z = -4; z <= 4; z++) {
            level.setBlock(12, 64, z, true);
            level.setBlock(12, 65, z, true);
        }
        // A second call reuses the adventurer from the first, placing it back at x 15.5 before
        // ticking.
        AdventurerEntity adventurer = adventurer() != null ? adventurer() : egg(15.5, 0.5);
        feed(adventurer);
        adventurer.m_6021_(15.5, 64, 0.5);
        for (int i = 0; i < 400 && adventurer.m_20185_() > 12; i++) {
            server.tick(1);
        }
        return adventurer;
    }

    // The adventurer at x = 80.5 in a ring of blocks at this height.
    private AdventurerEntity caged(int y) {
        for (int x = 79; x <= 81; x++) {
            for (int z = -1; z <= 1; z++) {
                level.setBlock(x, y, z, x != 80 || z != 0);
            }
        }
        return adventurer() != null ? adventurer() : egg(80.5, 0.5);
    }
}
