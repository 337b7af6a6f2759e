// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer m_81375_) {
    public boolean m_6761_(int level) { return m_81375_.permissionLevel >= level; }
    public void m_81352_(Component message) { m_81375_.messages.add(message.text()); }
    /**
     * broadcastToOps is ignored; only the player is told.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { m_81375_.messages.add(message.get().text()); }
}
