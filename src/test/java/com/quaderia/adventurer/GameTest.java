package com.quaderia.adventurer;

import com.quaderia.adventurer.entity.AdventurerEntity;
import com.quaderia.adventurer.init.ItemInit;
import com.quaderia.adventurer.world.AdventurerWorldData;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

// The mod loaded once as Forge would, and a stand-in server on a new world folder with "Steve", an operator, logged in.
abstract class GameTest {
    @TempDir
    Path world;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void start() throws Exception {
        ModLoader.load();
        Minecraft.m_91087_().m_91152_(null);
        server = new MinecraftServer(world);
        level = server.m_129783_();
        player = server.login("Steve", true);
    }

    void restart() throws Exception {
        server.save();
        start();
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    AdventurerEntity egg(double x, double z) {
        int before = level.entities.size();
        ((ForgeSpawnEggItem) ItemInit.ADVENTURER_SPAWN_EGG.get()).useOn(level, new BlockPos((int) Math.floor(x), 63, (int) Math.floor(z)));
        return level.entities.size() > before ? (AdventurerEntity) level.entities.get(before) : null;
    }

    AdventurerEntity adventurer() {
        return (AdventurerEntity) level.entities.stream().filter(AdventurerEntity.class::isInstance).findFirst().orElse(null);
    }

    AdventurerWorldData data() {
        return AdventurerWorldData.get(level);
    }
}
