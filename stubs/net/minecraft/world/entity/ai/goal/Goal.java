// Stand-in for Minecraft's Goal, and its GoalSelector: goals run by priority unless a lower number holds their flag.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public abstract class Goal {
    public enum Flag { MOVE, LOOK }

    private EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);
    private int priority;
    private boolean running;

    public void m_7021_(EnumSet<Flag> flags) { this.flags = flags; }
    public abstract boolean m_8036_();
    public boolean m_8045_() { return m_8036_(); }
    public void m_8056_() {}
    public void m_8041_() {}
    public void m_8037_() {}

    public static class GoalSelector {
        private final List<Goal> goals = new ArrayList<>();

        public void m_25352_(int priority, Goal goal) { goal.priority = priority; goals.add(goal); goals.sort((a, b) -> a.priority - b.priority); }

        public List<Goal> running() { return goals.stream().filter(g -> g.running).toList(); }

        public void tick() {
            for (Goal goal : goals) {
                // Any running goal with a lower number and a shared flag blocks here; Minecraft
                // also lets a goal refuse interruption.
                boolean blocked = goals.stream().anyMatch(o -> o.running && o.priority < goal.priority && !Collections.disjoint(o.flags, goal.flags));
                boolean run = !blocked && (goal.running ? goal.m_8045_() : goal.m_8036_());
                if (run && !goal.running) {
                    goal.m_8056_();
                } else if (!run && goal.running) {
                    goal.m_8041_();
                }
                goal.running = run;
            }
            running().forEach(Goal::m_8037_);
        }
    }
}
