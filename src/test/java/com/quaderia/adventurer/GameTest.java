/*
 * Gives each test the mod loaded, no screen open, a new server on a temporary world folder, its
 * level and the logged-in operator, plus helpers to spawn, find and feed the adventurer. restart
 * saves, then runs setup again on the same folder, so saved data carries over.
 */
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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

// The mod loaded as Forge would; a server on a new world with the operator Steve.
abstract class GameTest {
    @TempDir
    Path world;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void start() throws Exception {
        FMLJavaModLoadingContext.load();
        // The client is one shared instance, so a screen left by an earlier test is closed here.
        Minecraft.m_91087_().m_91152_(null);
        server = new MinecraftServer(world);
        level = server.m_129783_();
        player = server.login("Steve", true);
    }

    void restart() throws Exception {
        server.save();
        start();
    }

    // The spawn egg used on the ground; null when refused.
    AdventurerEntity egg(double x, double z) {
        int before = level.entities.size();
        ((ForgeSpawnEggItem) ItemInit.ADVENTURER_SPAWN_EGG.get()).useOn(level, new BlockPos((int) x, 63, (int) z));
        // Counting entities keeps an existing adventurer from being returned for a refused egg.
        return level.entities.size() > before ? adventurer() : null;
    }

    AdventurerEntity adventurer() {
        // The first entity of the level is taken as the adventurer.
        return level.entities.isEmpty() ? null : (AdventurerEntity) level.entities.get(0);
    }

    ItemStack feed(AdventurerEntity adventurer) {
        // A new stack of 5 on each call, returned so tests can see what feeding used.
        ItemStack bread = new ItemStack(Items.f_42406_, 5);
        player.setItemInHand(InteractionHand.MAIN_HAND, bread);
        player.interactOn(adventurer, InteractionHand.MAIN_HAND);
        return bread;
    }

    AdventurerWorldData data() {
        return AdventurerWorldData.get(level);
    }
}
