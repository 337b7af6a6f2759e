package com.quaderia.adventurer;

import static org.junit.jupiter.api.Assertions.*;

import com.quaderia.adventurer.entity.AdventurerEntity;

import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class CommandTest extends GameTest {
    @Test
    void anOperatorIsTakenToTheAdventurer() {
        AdventurerEntity adventurer = egg(20.5, 7.5);
        server.runCommand(player, "/tpadventurer");
        assertEquals(adventurer.m_20182_().f_82479_, player.m_20185_());
        assertEquals(adventurer.m_20182_().f_82481_, player.m_20189_());
        assertEquals("Teleported to Adventurer.", last(player));
    }

    @Test
    void noAdventurerAlive() {
        server.runCommand(player, "/tpadventurer");
        assertEquals("Adventurer is not currently alive.", last(player));
        assertEquals(0.5, player.m_20185_());
    }

    @Test
    void anUnloadedAdventurer() {
        egg(20.5, 7.5).discard();
        server.runCommand(player, "/tpadventurer");
        assertEquals("Adventurer is alive but currently unloaded or in another dimension.", last(player));
        assertEquals(0.5, player.m_20185_());
    }

    @Test
    void playersWithoutPermissionCannotRunIt() {
        egg(20.5, 7.5);
        ServerPlayer alex = server.login("Alex", false);
        server.runCommand(alex, "/tpadventurer");
        assertTrue(last(alex).startsWith("Unknown or incomplete command"));
        assertEquals(0.5, alex.m_20185_());
    }

    private String last(ServerPlayer target) {
        return target.messages.get(target.messages.size() - 1);
    }
}
