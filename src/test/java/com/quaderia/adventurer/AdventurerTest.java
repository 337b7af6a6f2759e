/*
 * Tests the adventurer as players meet it: the spawn egg, taming with bread, the stay and follow
 * toggle, saving over a restart, and the teleport command. Each test runs on GameTest's fresh
 * server with Steve as the operator, and tp reads back the last message the command sent.
 */
package com.quaderia.adventurer;

import static org.junit.jupiter.api.Assertions.*;

import com.quaderia.adventurer.entity.AdventurerEntity;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class AdventurerTest extends GameTest {
    @Test
    void theSpawnEggMakesANamedAdventurer() {
        AdventurerEntity adventurer = egg(5.5, 5.5);
        assertTrue(adventurer.isCustomNameVisible() && adventurer == adventurer());
        assertEquals("Adventurer", adventurer.getCustomName().text());
    }

    @Test
    void breadTamesOnceAndCreativeKeepsIt() {
        long before = System.currentTimeMillis();
        AdventurerEntity adventurer = egg(5.5, 5.5);
        // Feeding takes one of the five breads and tames it for Steve, setting the interaction
        // time no earlier than the test start.
        assertEquals(4, feed(adventurer).getCount());
        assertTrue(adventurer.isTamed() && adventurer.isOwnedBy(player) && data().getLastInteractionTime() >= before);
        assertEquals(7, Collections.frequency(level.particles, ParticleTypes.f_123750_));
        // Feeding an adventurer that is already tamed uses no bread, so the new stack keeps 5.
        assertEquals(5, feed(adventurer).getCount());
        adventurer.setTamed(false);
        // With f_35937_ set on the player, a feed tames it again yet still leaves all 5.
        player.m_150110_().f_35937_ = true;
        assertEquals(5, feed(adventurer).getCount());
        assertTrue(adventurer.isTamed());
    }

    @Test
    void onlyTheOwnersEmptyMainHandTogglesStaying() {
        AdventurerEntity adventurer = egg(5.5, 5.5);
        feed(adventurer);
        // Neither Alex's click nor Steve's empty off hand turns staying on, since Alex is not the
        // owner.
        server.login("Alex", false).interactOn(adventurer, InteractionHand.MAIN_HAND);
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        player.interactOn(adventurer, InteractionHand.OFF_HAND);
        assertFalse(adventurer.isStayingMode());
        player.interactOn(adventurer, InteractionHand.MAIN_HAND);
        assertTrue(adventurer.isStayingMode());
        player.interactOn(adventurer, InteractionHand.MAIN_HAND);
        assertFalse(adventurer.isStayingMode());
        // Only the owner's two toggles report, each on the action bar.
        assertEquals("[[action bar] Adventurer will wander here., [action bar] Adventurer is following.]", player.messages.toString());
    }

    @Test
    void tamingAndStayingAreSaved() throws Exception {
        AdventurerEntity adventurer = egg(5.5, 5.5);
        feed(adventurer);
        adventurer.setStayingMode(true);
        restart();
        // The reloaded entity must be the same one, matched by UUID.
        assertEquals(adventurer.m_20148_(), adventurer().m_20148_());
        assertTrue(adventurer().isTamed() && adventurer().isStayingMode() && adventurer().isOwnedBy(player));
    }

    @Test
    void anOperatorIsTakenToTheAdventurer() {
        egg(20.5, 7.5);
        assertEquals("Teleported to Adventurer.", tp(player));
        assertEquals(List.of(20.5, 7.5), List.of(player.m_20185_(), player.m_20189_()));
    }

    @Test
    void noAdventurerAliveOrLoaded() {
        assertEquals("Adventurer is not currently alive.", tp(player));
        egg(20.5, 7.5).discard();
        // A discarded adventurer gives the unloaded message, and the player stays at x 0.5.
        assertEquals("Adventurer is alive but currently unloaded or in another dimension.", tp(player));
        assertEquals(0.5, player.m_20185_());
    }

    @Test
    void playersWithoutPermissionCannotRunIt() {
        egg(20.5, 7.5);
        ServerPlayer alex = server.login("Alex", false);
        // Alex logs in without operator rights, so the command is unknown to him.
        assertTrue(tp(alex).startsWith("Unknown or incomplete command"));
        assertEquals(0.5, alex.m_20185_());
    }

    private String tp(ServerPlayer source) {
        server.runCommand(source, "/tpadventurer");
        return source.messages.get(source.messages.size() - 1);
    }
}
