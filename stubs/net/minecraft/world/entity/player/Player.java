// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20712_("minecraft:player");

    static {
        TYPE.attributes = Mob.m_21552_();
    }

    public boolean f_35937_;
    public boolean spectator;
    public final List<String> messages = new ArrayList<>();

    protected Player(Level level, String name) {
        super(TYPE, level);
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public Player m_150110_() { return this; }
    public boolean m_5833_() { return spectator; }
    public void m_5661_(Component message, boolean actionBar) { messages.add((actionBar ? "[action bar] " : "") + message.text()); }

    // A right-click: the game asks the mob what it does.
    public void interactOn(Entity entity, InteractionHand hand) {
        // Only mobs are asked and their answer is dropped; Minecraft's also tries the held item.
        if (entity instanceof Mob mob) {
            mob.m_6071_(this, hand);
        }
    }
}
