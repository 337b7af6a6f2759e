// Stand-in for Minecraft's LookAtPlayerGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.*;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final float range;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float range) {
        this.mob = mob;
        this.range = range;
        m_7021_(EnumSet.of(Flag.LOOK));
    }

    /**
     * Any player in range starts it here; Minecraft's also rolls a chance.
     */
    public boolean m_8036_() { return mob.m_9236_().m_45930_(mob, range) != null; }
    public void m_8037_() { mob.m_21563_().m_24960_(mob.m_9236_().m_45930_(mob, range), 10.0F, mob.m_8132_()); }
}
