package com.quaderia.adventurer;

import static org.junit.jupiter.api.Assertions.*;

import com.quaderia.adventurer.entity.AdventurerEntity;
import com.quaderia.adventurer.entity.ai.FollowPlayerGoal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class AiTest extends GameTest {
    @Test
    void panicOutranksFollowing() {
        AdventurerEntity adventurer = follower(20.5);
        tick(10);
        assertTrue(runs(adventurer, FollowPlayerGoal.class));
        adventurer.hurt(new DamageSource(null), 1);
        tick(1);
        assertTrue(runs(adventurer, PanicGoal.class) && !runs(adventurer, FollowPlayerGoal.class));
        tick(60);
        assertTrue(runs(adventurer, FollowPlayerGoal.class));
    }

    @Test
    void followsSprintingWhenFarAndStopsWithinTwoAndAHalf() {
        AdventurerEntity adventurer = follower(10.5);
        tick(10);
        double x = adventurer.m_20185_();
        tick(1);
        assertTrue(adventurer.m_20142_());
        assertEquals(1.5 * 0.25, x - adventurer.m_20185_(), 1e-9);
        for (int i = 0; i < 200 && runs(adventurer, FollowPlayerGoal.class); i++) {
            tick(1);
        }
        double distance = Math.sqrt(adventurer.m_20280_(player));
        // A stroll may begin on the tick the follow ends and take one step of 0.2.
        assertTrue(distance > 2 && distance <= 2.5 + 0.2, "stopped at " + distance);
        assertFalse(adventurer.m_20142_());
    }

    @Test
    void doesNotFollowWhenStayingOrWithoutAnOwnerToFollow() {
        AdventurerEntity adventurer = follower(10.5);
        adventurer.setStayingMode(true);
        tick(5);
        assertFalse(runs(adventurer, FollowPlayerGoal.class));
        adventurer.setStayingMode(false);
        player.spectator = true;
        tick(5);
        assertFalse(runs(adventurer, FollowPlayerGoal.class));
        player.spectator = false;
        level.players.remove(player);
        tick(5);
        assertFalse(runs(adventurer, FollowPlayerGoal.class));
    }

    @Test
    void aStalledAdventurerIsPutBehindItsOwner() {
        wall();
        AdventurerEntity adventurer = follower(15.5);
        for (int i = 0; i < 400 && adventurer.m_20185_() > 12; i++) {
            tick(1);
        }
        // Behind the owner or near it, never within 2 blocks on both axes, less the step it takes that tick.
        double dx = Math.abs(adventurer.m_20185_() - player.m_20185_());
        double dz = Math.abs(adventurer.m_20189_() - player.m_20189_());
        assertTrue(Math.max(dx, dz) >= 2 - 0.375 && Math.max(dx, dz) < 4, dx + ", " + dz);
        assertTrue(level.m_45756_(adventurer, adventurer.m_20191_()));
    }

    @Test
    void spotsWithABlockAtHeadHeightAreRefused() {
        wall();
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                level.setBlock(x, 65, z, true);
            }
        }
        AdventurerEntity adventurer = follower(15.5);
        tick(400);
        assertTrue(adventurer.m_20185_() > 12);
        assertTrue(level.m_45756_(adventurer, adventurer.m_20191_()));
    }

    @Test
    void anUntamedAdventurerOutOfSightMovesCloser() {
        cage(80, 64);
        cage(80, 65);
        AdventurerEntity adventurer = egg(80.5, 0.5);
        tick(100);
        double distance = Math.sqrt(adventurer.m_20280_(player));
        assertTrue(distance >= 30 && distance < 70, "moved to " + distance);
    }

    @Test
    void farSeenOrTamedAdventurersStay() {
        cage(130, 64);
        cage(130, 65);
        AdventurerEntity adventurer = egg(130.5, 0.5);
        tick(100);
        assertEquals(130.5, adventurer.m_20185_(), 0.25);
        // Blocks at the feet keep it in its block but leave the eyes in plain sight.
        cage(80, 64);
        adventurer.m_6021_(80.5, 64, 0.5);
        tick(100);
        assertEquals(80.5, adventurer.m_20185_(), 0.25);
        cage(80, 65);
        adventurer.setTamed(true);
        tick(100);
        assertEquals(80.5, adventurer.m_20185_(), 0.25);
    }

    private AdventurerEntity follower(double x) {
        AdventurerEntity adventurer = egg(x, 0.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42406_, 1));
        player.interactOn(adventurer, InteractionHand.MAIN_HAND);
        return adventurer;
    }

    private boolean runs(AdventurerEntity adventurer, Class<?> goal) {
        return adventurer.f_21345_.running().stream().anyMatch(goal::isInstance);
    }

    // A wall two blocks high across the way from x = 15 to the owner at x = 0.
    private void wall() {
        for (int z = -3; z <= 3; z++) {
            level.setBlock(12, 64, z, true);
            level.setBlock(12, 65, z, true);
        }
    }

    private void cage(int x, int y) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                level.setBlock(x + dx, y, dz, dx != 0 || dz != 0);
            }
        }
    }
}
