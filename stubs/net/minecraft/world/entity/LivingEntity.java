// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.Objects;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
    private float health;
    public int lastHurtTick = -1;
    private final ItemStack[] hands = { ItemStack.EMPTY, ItemStack.EMPTY };

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        // As in the game: no attributes, no entity.
        Objects.requireNonNull(type.attributes, type.id);
        health = (float) getAttributeValue(Attributes.f_22276_);
    }

    public double getAttributeValue(String attribute) { return type.attributes.get(attribute); }
    public float getHealth() { return health; }
    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public RandomSource m_217043_() { return f_19796_; }

    public void hurt(DamageSource source, float amount) {
        // Full damage each call; Minecraft also weighs armor and skips hits during the brief
        // invulnerability after a hurt.
        health -= amount;
        lastHurtTick = f_19797_;
        if (health <= 0 && m_6084_()) {
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
            discard();
        }
    }

    public boolean m_142582_(Entity other) {
        double dx = other.m_20185_() - m_20185_(), dy = other.eyeY() - eyeY(), dz = other.m_20189_() - m_20189_();
        // No 128-block limit here, unlike Minecraft; points are sampled four times per block.
        int steps = (int) (Math.sqrt(dx * dx + dy * dy + dz * dz) * 4) + 1;
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            if (m_9236_().isSolid(m_20185_() + dx * t, eyeY() + dy * t, m_20189_() + dz * t)) {
                return false;
            }
        }
        return true;
    }
}
