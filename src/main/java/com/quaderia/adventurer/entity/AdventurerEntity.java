/*
 * Tameable wandering humanoid mob. Its taming flag, owner and stay/follow flag live in three
 * synced data entries, which are written to NBT on save and read back on load. Using a specific
 * item on an untamed one tames it for that player, broadcasts entity event 7 (which the event
 * handler turns into heart particles) and records the time in AdventurerWorldData. After that the
 * owner toggles stay mode with an empty main hand. On the server, every 100 ticks an untamed one
 * that is far from and unseen by the nearest player is moved to a random spot 30 to 70 blocks from
 * that player.
 */
package com.quaderia.adventurer.entity;

import com.quaderia.adventurer.entity.ai.FollowPlayerGoal;
import com.quaderia.adventurer.world.AdventurerWorldData;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class AdventurerEntity extends PathfinderMob {
    /**
     * Accessors are registered against this class; server-side set calls reach clients, which lets
     * client-side checks in the interaction override read the same taming and owner state.
     */
    private static final EntityDataAccessor<Boolean> IS_TAMED = SynchedEntityData.m_135353_(AdventurerEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Optional<UUID>> OWNER_UUID = SynchedEntityData.m_135353_(AdventurerEntity.class, EntityDataSerializers.f_135041_);
    private static final EntityDataAccessor<Boolean> STAYING_MODE = SynchedEntityData.m_135353_(AdventurerEntity.class, EntityDataSerializers.f_135035_);

    public AdventurerEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.m_6593_(Component.m_237113_("Adventurer"));
        this.m_20340_(true); // Make name always visible (we still render conditionally for culling in the renderer)
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Every accessor must get a default here before any get or set; new entities start
        // untamed, with no owner and not in staying mode.
        this.f_19804_.m_135372_(IS_TAMED, false);
        this.f_19804_.m_135372_(OWNER_UUID, Optional.empty());
        this.f_19804_.m_135372_(STAYING_MODE, false);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower numbers mean higher priority: panic at 1.5x speed comes before following, which
        // comes before strolling and looking at players.
        this.f_21345_.m_25352_(0, new PanicGoal(this, 1.5D));
        this.f_21345_.m_25352_(1, new FollowPlayerGoal(this, 1.0D, 3.0f, 2.5f));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.8D, 40));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0f));
    }

    /**
     * Starts from the base mob attributes and overrides three of them; AdventurerMod builds the
     * result during attribute registration.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
            .m_22268_(Attributes.f_22276_, 20.0)
            .m_22268_(Attributes.f_22279_, 0.25)
            .m_22268_(Attributes.f_22277_, 64.0);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs only on the server side, and the tick-count modulo means the check fires on ticks
        // 0, 100, 200 and so on, not every tick.
        if (!this.m_9236_().f_46443_) {
            // Secret Teleport logic: check occasionally if the entity should be teleported out of sight
            if (this.f_19797_ % 100 == 0) {
                checkSecretTeleport();
            }
        }
    }

    private void checkSecretTeleport() {
        if (this.isTamed()) return; // Keep tamed adventurers near you!

        // Nearest player within 100 blocks; with none in range there is nothing to compare.
        Player player = this.m_9236_().m_45930_(this, 100.0D);
        if (player == null) return;

        // 2500 is 50 squared, and the search above was capped at 100 blocks, so only a player 50
        // to 100 blocks away can trigger a move; at 60 blocks the value is 3600.
        double distanceSq = this.m_20280_(player);
        // If far away (> 50 blocks) and not in line of sight, teleport randomly nearby
        if (distanceSq > 2500.0D && !canSee(player)) {
            teleportSecretly(player);
        }
    }

    private boolean canSee(Player player) {
        return this.m_142582_(player);
    }

    private void teleportSecretly(Player player) {
        // Find safe ground nearby player
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // Up to 10 random attempts; if none finds an air block above a non-air block, the
            // entity stays where it is.
            for (int i = 0; i < 10; i++) {
                double angle = this.f_19796_.m_188500_() * 2 * Math.PI;
                // With a random angle of 0.25 the angle is π/2, so x stays at the player's x and z
                // is the player's z plus the distance.
                double distance = 30 + this.f_19796_.m_188500_() * 40; // 30 to 70 blocks away
                double x = player.m_20185_() + distance * Math.cos(angle);
                double z = player.m_20189_() + distance * Math.sin(angle);
                // The target keeps the player's own height, so a spot only qualifies where the
                // ground in that column is exactly one block below that level.
                double y = player.m_20186_();

                // Flooring before the int cast makes negative coordinates round down, so -2.3
                // becomes -3 rather than -2.
                BlockPos targetPos = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
                if (serverLevel.m_8055_(targetPos).m_60795_() && !serverLevel.m_8055_(targetPos.m_7495_()).m_60795_()) {
                    this.m_6021_(x, y, z);
                    return;
                }
            }
        }
    }

    @Override
    public void m_7822_(byte id) {
        // Id 7 is the event broadcast after taming; the handler answers it with hearts, and every
        // other id goes to the default handling.
        if (id == 7) {
            this.spawnTamingParticles(true);
        } else {
            super.m_7822_(id);
        }
    }

    /**
     * Passing false switches to smoke; the only call shown passes true.
     */
    private void spawnTamingParticles(boolean accepted) {
        SimpleParticleType particle = ParticleTypes.f_123750_; // Hearts
        if (!accepted) {
            particle = ParticleTypes.f_123762_; // Smoke
        }
        for (int i = 0; i < 7; i++) {
            // Seven particles appear at random points around the body, raised by 0.5, each with a
            // small random velocity.
            double dx = this.f_19796_.m_188583_() * 0.02D;
            double dy = this.f_19796_.m_188583_() * 0.02D;
            double dz = this.f_19796_.m_188583_() * 0.02D;
            this.m_9236_().m_7106_(particle, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), dx, dy, dz);
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Taming branch: the held item matches and the mob is not yet tamed. The stack shrinks by
        // one unless the player's ability flag is set.
        if (itemstack.m_41720_() == Items.f_42406_ && !this.isTamed()) {
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
            // State changes only on the server, while both sides return a result chosen by the
            // side flag.
            if (!this.m_9236_().f_46443_) {
                this.setTamed(true);
                this.setOwnerUUID(player.m_20148_());
                this.m_9236_().m_7605_(this, (byte) 7);
                
                // Save the timestamp of the interaction
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    AdventurerWorldData data = AdventurerWorldData.get(serverLevel);
                    // Stores wall-clock milliseconds, not game time.
                    data.setLastInteractionTime(System.currentTimeMillis());
                }
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        } else if (this.isTamed() && this.isOwnedBy(player)) {
            if (!this.m_9236_().f_46443_ && hand == InteractionHand.MAIN_HAND && itemstack.m_41619_()) {
                // Toggle staying mode
                setStayingMode(!isStayingMode());
                // Stopping navigation and clearing the target after a toggle keeps the mob from
                // walking on toward its old destination.
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                player.m_5661_(Component.m_237113_(isStayingMode() ? "Adventurer will wander here." : "Adventurer is following."), true);
                return InteractionResult.SUCCESS;
            }
            // When the owner holds an item or uses the off hand, the interaction is consumed
            // without changing anything.
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    public boolean isOwnedBy(Player player) {
        // equals is called on the player's UUID, so a null owner simply gives false.
        return player.m_20148_().equals(this.getOwnerUUID());
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("IsTamed", this.isTamed());
        compound.m_128379_("StayingMode", this.isStayingMode());
        // The owner key is written only when an owner exists; on load, a missing key leaves the
        // owner at its empty default.
        if (this.getOwnerUUID() != null) {
            compound.m_128362_("Owner", this.getOwnerUUID());
        }
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // A missing boolean key reads as false, so older saves without these keys load as untamed
        // and not in staying mode.
        this.setTamed(compound.m_128471_("IsTamed"));
        this.setStayingMode(compound.m_128471_("StayingMode"));
        if (compound.m_128403_("Owner")) {
            this.setOwnerUUID(compound.m_128342_("Owner"));
        }
    }

    public boolean isTamed() {
        return this.f_19804_.m_135370_(IS_TAMED);
    }

    public void setTamed(boolean tamed) {
        this.f_19804_.m_135381_(IS_TAMED, tamed);
    }

    public boolean isStayingMode() {
        return this.f_19804_.m_135370_(STAYING_MODE);
    }

    public void setStayingMode(boolean stayingMode) {
        this.f_19804_.m_135381_(STAYING_MODE, stayingMode);
    }

    public UUID getOwnerUUID() {
        // The stored Optional is unwrapped to null for callers, and the setter wraps null back
        // into an empty Optional.
        return this.f_19804_.m_135370_(OWNER_UUID).orElse(null);
    }

    public void setOwnerUUID(UUID uuid) {
        this.f_19804_.m_135381_(OWNER_UUID, Optional.ofNullable(uuid));
    }
}
