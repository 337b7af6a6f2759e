// Stand-in for Minecraft's ServerLevel: the server's one level, its saved data and entity look-ups.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, Path folder) {
        this.server = server;
        this.dataStorage = new DimensionDataStorage(folder.resolve("data"));
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public Entity m_8791_(UUID uuid) {
        return Stream.concat(entities.stream(), players.stream()).filter(e -> e.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    public ServerPlayer m_8890_() {
        return players.isEmpty() ? null : (ServerPlayer) players.get(f_46441_.m_188503_(players.size()));
    }
}
