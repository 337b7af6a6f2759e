// Stand-in for Minecraft's Level and AABB: flat ground below y = 64, set blocks.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {
    public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        public AABB m_82386_(double dx, double dy, double dz) { return new AABB(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz); }
    }

    public final boolean f_46443_ = false;
    public final RandomSource f_46441_ = new RandomSource();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Player> players = new ArrayList<>();
    public final List<SimpleParticleType> particles = new ArrayList<>();
    private final HashMap<List<Integer>, Boolean> blocks = new HashMap<>();
    private long gameTime;

    public boolean isSolid(double x, double y, double z) {
        return blocks.getOrDefault(List.of((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)), y < 64);
    }

    public void setBlock(int x, int y, int z, boolean solid) { blocks.put(List.of(x, y, z), solid); }
    public BlockState m_8055_(BlockPos pos) { return isSolid(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()) ? BlockState.SOLID : BlockState.AIR; }
    public long m_46467_() { return gameTime; }
    public List<Player> m_6907_() { return players; }
    /**
     * Runs the entity's handler directly here, while Minecraft's server level sends the event to
     * clients instead.
     */
    public void m_7605_(Entity entity, byte id) { entity.m_7822_(id); }
    public void m_7106_(SimpleParticleType particle, double x, double y, double z, double dx, double dy, double dz) { particles.add(particle); }

    public int m_6924_(Heightmap.Types type, int x, int z) {
        int y = 320;
        while (y > -64 && !isSolid(x, y - 1, z)) {
            y--;
        }
        return y;
    }

    /**
     * Only blocks are checked here; Minecraft's also counts solid entities and the world border.
     */
    public boolean m_45756_(Entity entity, AABB box) {
        for (double x = Math.floor(box.minX()); x < box.maxX(); x++) {
            for (double y = Math.floor(box.minY()); y < box.maxY(); y++) {
                for (double z = Math.floor(box.minZ()); z < box.maxZ(); z++) {
                    if (isSolid(x, y, z)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Spectators count here, while Minecraft skips them.
     */
    public Player m_45930_(Entity entity, double maxDistance) {
        return players.stream().filter(p -> entity.m_20280_(p) < maxDistance * maxDistance).min(Comparator.comparingDouble(entity::m_20280_)).orElse(null);
    }

    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    public void tick() { gameTime++; List.copyOf(entities).stream().filter(Entity::m_6084_).forEach(Entity::m_8119_); }
}
