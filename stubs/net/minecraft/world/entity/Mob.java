// Stand-in for Minecraft's Mob: goals, straight-line navigation (walls stall it) and looking.
package net.minecraft.world.entity;

import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Mob extends LivingEntity {
    public final Goal.GoalSelector f_21345_ = new Goal.GoalSelector();
    public final PathNavigation f_21344_ = new PathNavigation();
    private final LookControl lookControl = new LookControl();

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); m_8099_(); }

    /**
     * Only max health here; Minecraft's also adds follow range and more.
     */
    public static AttributeSupplier.Builder m_21552_() { return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0); }

    protected void m_8099_() {}
    public PathNavigation m_21573_() { return f_21344_; }
    public LookControl m_21563_() { return lookControl; }
    public int m_8132_() { return 40; }
    /**
     * Ignored here; Minecraft's mob stores the target.
     */
    public void m_6710_(LivingEntity target) {}
    public InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Override
    public void m_8119_() { super.m_8119_(); f_21345_.tick(); f_21344_.tick(); }

    public class LookControl {
        /**
         * Turns to face at once, ignoring both limits, while Minecraft turns gradually within
         * them.
         */
        public void m_24960_(Entity entity, float yMax, float xMax) { face(entity.m_20185_(), entity.m_20189_()); }
    }

    public class PathNavigation {
        private Entity targetEntity;
        private Vec3 targetSpot;
        private double speed;

        public boolean isDone() { return targetEntity == null && targetSpot == null; }

        public void m_26573_() { targetEntity = null; targetSpot = null; }

        public void m_5624_(Entity entity, double speed) { m_26573_(); targetEntity = entity; this.speed = speed; }

        public void wander(int range, double speed) {
            m_26573_();
            targetSpot = new Vec3(m_20185_() + f_19796_.nextInt(-range, range + 1), m_20186_(), m_20189_() + f_19796_.nextInt(-range, range + 1));
            this.speed = speed;
        }

        void tick() {
            Vec3 target = targetEntity != null ? targetEntity.m_20182_() : targetSpot;
            if (target == null) {
                return;
            }
            double dx = target.f_82479_ - m_20185_(), dz = target.f_82481_ - m_20189_(), distance = Math.sqrt(dx * dx + dz * dz);
            double step = Math.min(distance, speed * getAttributeValue(Attributes.f_22279_));
            if (step == distance) {
                m_26573_();
            }
            if (distance > 0 && m_9236_().m_45756_(Mob.this, m_20191_().m_82386_(dx / distance * step, 0, dz / distance * step))) {
                face(target.f_82479_, target.f_82481_);
                m_6021_(m_20185_() + dx / distance * step, m_20186_(), m_20189_() + dz / distance * step);
            }
        }
    }
}
