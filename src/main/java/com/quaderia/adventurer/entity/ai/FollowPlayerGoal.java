/*
 * Makes a tamed adventurer walk after its owning player once the owner is farther than the start
 * distance, and stops it within the stop distance. The start check finds the owner by UUID among
 * the level's players and caches it in owner, which the continue check and the per-tick logic then
 * read; stopping clears it. Each tick the entity looks at the owner, re-paths every 10 ticks at a
 * speed chosen by distance, and samples its progress every 20 ticks. Nine stalled samples teleport
 * it to a walkable spot behind or around the owner.
 */
package com.quaderia.adventurer.entity.ai;

import com.quaderia.adventurer.entity.AdventurerEntity;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.Vec3;

public class FollowPlayerGoal extends Goal {
    private final AdventurerEntity adventurer;
    private final double speedModifier;
    private final float stopDistance;
    private final float startDistance;
    private LivingEntity owner;
    /**
     * Count of consecutive 20-tick samples in which the entity moved under 1.5 blocks while still
     * over 9 blocks from the owner; any progress or successful teleport resets it.
     */
    private int stuckSamples;
    /**
     * Position at the previous sample, compared with the current one to measure progress.
     */
    private Vec3 lastStuckPos;

    public FollowPlayerGoal(AdventurerEntity adventurer, double speedModifier, float startDistance, float stopDistance) {
        this.adventurer = adventurer;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        // Claiming MOVE and LOOK keeps other goals that need movement or head control from running
        // alongside this one.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!adventurer.isTamed() || adventurer.isStayingMode()) {
            return false;
        }
        UUID ownerUUID = adventurer.getOwnerUUID();
        if (ownerUUID == null)
            return false;

        Player player = null;
        // Linear scan of this level's players by UUID; an owner who is offline or in another level
        // is not found, so following does not start.
        for (Player p : adventurer.m_9236_().m_6907_()) {
            if (p.m_20148_().equals(ownerUUID)) {
                player = p;
                break;
            }
        }

        if (player == null)
            return false;
        if (player.m_5833_())
            return false;
        // Squared distances avoid a square root; a start distance of 10 means following starts
        // only beyond 100 squared blocks.
        if (adventurer.m_20280_(player) < startDistance * startDistance)
            return false; // Player is nearby, don't run AI

        this.owner = player;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (this.owner == null || adventurer.isStayingMode())
            return false;
        if (!this.owner.m_6084_())
            return false;
        // Same squared comparison, but against the stop distance, so the gap between the two
        // distances sets how close the entity gets before it idles.
        if (adventurer.m_20280_(this.owner) <= stopDistance * stopDistance)
            return false;
        return true;
    }

    @Override
    public void m_8056_() {
        // Clears the catch-up flag that the tick method turns on when the owner is far away.
        this.adventurer.m_6858_(false);
        this.stuckSamples = 0;
        this.lastStuckPos = adventurer.m_20182_();
    }

    @Override
    public void m_8041_() {
        this.owner = null;
        // Stops the current path so the entity does not keep walking after the goal ends.
        this.adventurer.m_21573_().m_26573_();
        this.adventurer.m_6858_(false);
        this.stuckSamples = 0;
    }

    @Override
    public void m_8037_() {
        // Head turning toward the owner is skipped while the catch-up flag set below is on.
        if (!adventurer.m_20142_()) {
            adventurer.m_21563_().m_24960_(this.owner, 10.0F, adventurer.m_8132_());
        }

        double distSqr = adventurer.m_20280_(this.owner);

        // Stuck check
        if (adventurer.f_19797_ % 20 == 0) {
            // A sample counts as stuck only if the entity moved under 1.5 blocks since the last
            // sample and is more than 9 blocks away; moving 0.8 blocks at 12 blocks away
            // increments the count, while a larger move or a closer range resets it.
            if (lastStuckPos != null && adventurer.m_20238_(lastStuckPos) < 1.5 * 1.5 && distSqr > 9 * 9) {
                stuckSamples++;
            } else {
                stuckSamples = 0;
            }
            lastStuckPos = adventurer.m_20182_();
        }

        // Nine stuck samples taken 20 ticks apart means about 180 ticks without progress.
        if (stuckSamples >= 9) { // ~9 seconds (checked once every 20 ticks)
            teleportBehindOwner();
            stuckSamples = 0;
        }

        if (adventurer.f_19797_ % 10 == 0) {
            double speed = this.speedModifier;

            // Beyond 7 blocks the entity moves at 1.5 with the catch-up flag on; otherwise it
            // moves at 1.0 with the flag off.
            if (distSqr > 7 * 7) {
                speed = 1.5;
                adventurer.m_6858_(true);
            } else {
                speed = 1.0;
                adventurer.m_6858_(false);
            }

            adventurer.m_21573_().m_5624_(this.owner, speed);
        }
    }

    private void teleportBehindOwner() {
        BlockPos ownerPos = this.owner.m_20183_();
        // Aim two blocks behind the owner's facing direction
        Vec3 backVec = owner.m_20154_().m_82490_(-2.0);
        // Only x and z are offset; the owner's block y is kept, and the int casts truncate toward
        // zero.
        BlockPos targetPos = new BlockPos((int) (owner.m_20185_() + backVec.f_82479_),
                ownerPos.m_123342_(),
                (int) (owner.m_20189_() + backVec.f_82481_));

        // Ten random tries within one block of the target on each axis; if all fail, a wider
        // search around the owner follows.
        for (int i = 0; i < 10; ++i) {
            int dx = this.getRandomNumber(-1, 1);
            int dy = this.getRandomNumber(-1, 1);
            int dz = this.getRandomNumber(-1, 1);
            if (this.tryToTeleportTo(targetPos.m_123341_() + dx, targetPos.m_123342_() + dy,
                    targetPos.m_123343_() + dz)) {
                return;
            }
        }
        // Fallback to direct proximity if back fails
        teleportToOwner();
    }

    private void teleportToOwner() {
        BlockPos blockpos = this.owner.m_20183_();

        for (int i = 0; i < 10; ++i) {
            // Up to ten tries within 3 blocks horizontally and 1 vertically; if all fail the
            // entity stays put, and the caller still resets the stuck count.
            int dx = this.getRandomNumber(-3, 3);
            int dy = this.getRandomNumber(-1, 1);
            int dz = this.getRandomNumber(-3, 3);
            if (this.tryToTeleportTo(blockpos.m_123341_() + dx, blockpos.m_123342_() + dy,
                    blockpos.m_123343_() + dz)) {
                return;
            }
        }
    }

    private boolean tryToTeleportTo(int x, int y, int z) {
        // Rejects spots whose x and z are both within 2 blocks of the owner, so the entity does
        // not land on top of the owner.
        if (Math.abs(x - this.owner.m_20185_()) < 2.0 && Math.abs(z - this.owner.m_20189_()) < 2.0)
            return false;
        if (!this.isTeleportFriendlyBlock(new BlockPos(x, y, z)))
            return false;

        // Centres the entity on the block and keeps its rotation; the path is stopped so stale
        // navigation does not pull it back.
        adventurer.m_7678_(x + 0.5, y, z + 0.5, adventurer.m_146908_(), adventurer.m_146909_());
        adventurer.m_21573_().m_26573_();
        stuckSamples = 0;
        return true;
    }

    private boolean isTeleportFriendlyBlock(BlockPos pos) {
        // The target must be classified as plain walkable ground by the walking evaluator.
        BlockPathTypes pathtype = WalkNodeEvaluator.m_77604_(adventurer.m_9236_(), pos.m_122032_());

        if (pathtype != BlockPathTypes.WALKABLE)
            return false;

        BlockState blockstate = adventurer.m_9236_().m_8055_(pos.m_7495_());

        // Shifts the entity's bounding box to the candidate spot and requires that spot to be free
        // of collisions.
        if (!adventurer.m_9236_().m_45756_(adventurer,
                adventurer.m_20191_().m_82386_(pos.m_123341_() + 0.5 - adventurer.m_20185_(), pos.m_123342_() - adventurer.m_20186_(), pos.m_123343_() + 0.5 - adventurer.m_20189_()))) {
            return false;
        }
        // The block beneath must also pass this state check, the same check the spawn search uses.
        return blockstate.m_280296_();
    }

    private int getRandomNumber(int min, int max) {
        // Inclusive range: with min -1 and max 1 the bound is 3, so results 0..2 shift to -1..1.
        return adventurer.m_217043_().m_188503_(max - min + 1) + min;
    }
}
