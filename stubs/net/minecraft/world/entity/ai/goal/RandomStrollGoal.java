// Stand-in for Minecraft's RandomStrollGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speed;
    private final int interval;

    public RandomStrollGoal(PathfinderMob mob, double speed, int interval) {
        this.mob = mob;
        this.speed = speed;
        this.interval = interval;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    public boolean m_8036_() { return mob.m_217043_().m_188503_(interval) == 0; }
    public boolean m_8045_() { return !mob.m_21573_().isDone(); }
    /**
     * Heads straight for a random spot within 10 blocks; Minecraft's picks a reachable one.
     */
    public void m_8056_() { mob.m_21573_().wander(10, speed); }
}
