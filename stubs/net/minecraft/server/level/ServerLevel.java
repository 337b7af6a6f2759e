// Stand-in for Minecraft's ServerLevel: the one level, and its saved data.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final CompoundTag saved;
    private final HashMap<String, SavedData> loaded = new HashMap<>();

    public ServerLevel(MinecraftServer server, CompoundTag saved) { this.server = server; this.saved = saved; }
    public MinecraftServer m_7654_() { return server; }
    public ServerLevel m_8895_() { return this; }
    public Entity m_8791_(UUID uuid) { return entities.stream().filter(e -> e.m_20148_().equals(uuid)).findFirst().orElse(null); }
    /**
     * Dead players can be picked here too; Minecraft picks only among living ones.
     */
    public ServerPlayer m_8890_() { return players.isEmpty() ? null : (ServerPlayer) players.get(f_46441_.m_188503_(players.size())); }

    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) loaded.computeIfAbsent(name, n -> saved.containsKey(n) ? load.apply((CompoundTag) saved.get(n)) : create.get());
    }

    // Each dirty SavedData goes into the saved tag under its name.
    public void saveData() {
        loaded.forEach((name, data) -> data.save(saved, name));
    }
}
