// Stand-in for Minecraft's CommandSourceStack: a player running a command with a permission level.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    public boolean m_6761_(int level) {
        return player.permissionLevel >= level;
    }

    public ServerPlayer m_81375_() {
        return player;
    }

    public void m_81352_(Component message) {
        player.messages.add(message.text());
    }

    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        player.messages.add(message.get().text());
    }
}
