// Stand-in for Minecraft's MinecraftServer: one world folder, logins, ticks, commands, saving.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.*;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer {
    private final Path file;
    private final CompoundTag saved;
    private final ServerLevel overworld;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public MinecraftServer(Path folder) throws IOException {
        file = Files.createDirectories(folder).resolve("level.dat");
        saved = Files.exists(file) ? CompoundTag.read(file) : new CompoundTag();
        overworld = new ServerLevel(this, saved);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        // Entities come from one list in level.dat here, while Minecraft keeps them in per-chunk
        // files.
        for (Object tag : saved.m_128437_("Entities", 10)) {
            Entity entity = ForgeRegistries.ENTITY_TYPES.get(((CompoundTag) tag).get("id")).create(overworld);
            entity.load((CompoundTag) tag);
            overworld.m_7967_(entity);
        }
    }

    public ServerLevel m_129783_() { return overworld; }

    public ServerPlayer login(String name, boolean operator) {
        ServerPlayer player = new ServerPlayer(overworld, name, operator ? 4 : 0);
        player.m_6021_(0.5, 64, 0.5);
        overworld.players.add(player);
        // The client looks through the player who logged in last.
        Minecraft.m_91087_().player = player;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
            overworld.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
        }
    }

    public void runCommand(ServerPlayer player, String command) {
        try {
            dispatcher.execute(command.substring(1), new CommandSourceStack(player));
        } catch (CommandDispatcher.CommandSyntaxException e) {
            player.messages.add(e.getMessage());
        }
    }

    public void save() throws IOException {
        overworld.saveData();
        saved.m_128365_("Entities", overworld.entities.stream().map(Entity::save).collect(ListTag::new, ListTag::add, ListTag::addAll));
        saved.write(file);
    }
}
