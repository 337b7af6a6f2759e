// Stand-in for Minecraft's PanicGoal: for 60 ticks after a hurt, a stroll that cannot wait.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends RandomStrollGoal {
    public PanicGoal(PathfinderMob mob, double speed) { super(mob, speed, 1); }
    public boolean m_8036_() { return mob.lastHurtTick >= 0 && mob.f_19797_ - mob.lastHurtTick < 60; }
    public boolean m_8045_() { return m_8036_(); }
}
