// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /**
     * Fixed when the player is built, unlike the game's operator list.
     */
    public final int permissionLevel;

    public ServerPlayer(ServerLevel level, String name, int permissionLevel) { super(level, name); this.permissionLevel = permissionLevel; }
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
}
