// Stand-in for Minecraft's WalkNodeEvaluator.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class WalkNodeEvaluator {
    /**
     * Only solidity counts here; Minecraft tells many block kinds apart.
     */
    public static BlockPathTypes m_77604_(Level level, BlockPos pos) {
        if (level.m_8055_(pos).m_280296_()) {
            return BlockPathTypes.BLOCKED;
        }
        return level.m_8055_(pos.m_7495_()).m_280296_() ? BlockPathTypes.WALKABLE : BlockPathTypes.OPEN;
    }
}
