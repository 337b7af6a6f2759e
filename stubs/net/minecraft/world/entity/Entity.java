// Stand-in for Minecraft's Entity: position, data, ticks, saving.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.Level.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public final SynchedEntityData f_19804_ = new SynchedEntityData();
    public final RandomSource f_19796_ = new RandomSource();
    public int f_19797_;
    public final EntityType<?> type;
    private final Level level;
    protected UUID uuid = UUID.randomUUID();
    private Vec3 pos = new Vec3(0, 0, 0);
    private float yRot, xRot;
    private boolean sprinting, removed, customNameVisible;
    private Component customName;

    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; m_8097_(); }
    protected void m_8097_() {}
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public boolean m_6084_() { return !removed; }
    public void discard() { removed = true; level.entities.remove(this); }
    public double m_20185_() { return pos.f_82479_; }
    public double m_20186_() { return pos.y; }
    public double m_20189_() { return pos.f_82481_; }
    public Vec3 m_20182_() { return pos; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(pos.f_82479_), (int) Math.floor(pos.y), (int) Math.floor(pos.f_82481_)); }
    public AABB m_20191_() {
        double half = type.width / 2;
        return new AABB(pos.f_82479_ - half, pos.y, pos.f_82481_ - half, pos.f_82479_ + half, pos.y + type.height, pos.f_82481_ + half);
    }
    public double eyeY() { return pos.y + type.height * 0.85; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    /**
     * Pitch is ignored here and y is always 0, while Minecraft's look vector also tilts with the
     * pitch.
     */
    public Vec3 m_20154_() { return new Vec3(-Math.sin(Math.toRadians(yRot)), 0, Math.cos(Math.toRadians(yRot))); }
    public void face(double x, double z) { yRot = (float) Math.toDegrees(Math.atan2(pos.f_82479_ - x, z - pos.f_82481_)); }
    public double m_20280_(Entity other) { return m_20238_(other.pos); }
    public double m_20238_(Vec3 to) { return Math.pow(to.f_82479_ - pos.f_82479_, 2) + Math.pow(to.y - pos.y, 2) + Math.pow(to.f_82481_ - pos.f_82481_, 2); }
    public void m_6021_(double x, double y, double z) { pos = new Vec3(x, y, z); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6021_(x, y, z); this.yRot = yRot; this.xRot = xRot; }
    public boolean m_20142_() { return sprinting; }
    public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }
    public void m_6593_(Component name) { customName = name; }
    public Component getCustomName() { return customName; }
    public void m_20340_(boolean visible) { customNameVisible = visible; }
    /**
     * Also requires a name here, while Minecraft returns the flag alone.
     */
    public boolean isCustomNameVisible() { return customNameVisible && customName != null; }
    /**
     * Spreads over half the width here, since (r - 0.5) spans -0.5 to 0.5, while Minecraft's
     * spreads over the full width.
     */
    public double m_20208_(double scale) { return pos.f_82479_ + type.width * (f_19796_.m_188500_() - 0.5) * scale; }
    public double m_20187_() { return pos.y + type.height * f_19796_.m_188500_(); }
    public double m_20262_(double scale) { return pos.f_82481_ + type.width * (f_19796_.m_188500_() - 0.5) * scale; }
    public void m_8119_() { f_19797_++; }
    public void m_7822_(byte id) {}
    public void m_7380_(CompoundTag tag) {}
    public void m_7378_(CompoundTag tag) {}

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.put("id", type.id);
        tag.put("UUID", uuid);
        tag.put("Pos", pos);
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) { uuid = tag.m_128342_("UUID"); pos = (Vec3) tag.get("Pos"); m_7378_(tag); }
}
