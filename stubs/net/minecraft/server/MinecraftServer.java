// Stand-in for Minecraft's integrated server: one overworld in a world folder, logins, ticks, commands, saving.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer {
    private final Path folder;
    private final ServerLevel overworld;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public MinecraftServer(Path folder) throws IOException {
        this.folder = folder;
        this.overworld = new ServerLevel(this, folder);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        Path entities = folder.resolve("entities.dat");
        if (Files.exists(entities)) {
            for (Tag saved : CompoundTag.read(entities).m_128437_("Entities", 10)) {
                CompoundTag tag = (CompoundTag) saved;
                Entity entity = ForgeRegistries.ENTITY_TYPES.entries.get(tag.getString("id")).create(overworld);
                entity.load(tag);
                overworld.m_7967_(entity);
            }
        }
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    public ServerPlayer login(String name, boolean operator) {
        ServerPlayer player = new ServerPlayer(overworld, name, operator ? 4 : 0);
        player.m_6021_(0.5, overworld.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, 0, 0), 0.5);
        overworld.players.add(player);
        // One process is server and client: the player who logs in is the one the client looks through.
        Minecraft.m_91087_().player = player;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        overworld.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    public void runCommand(ServerPlayer player, String command) {
        try {
            dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, new CommandSourceStack(player));
        } catch (CommandDispatcher.CommandSyntaxException e) {
            player.messages.add(e.getMessage());
        }
    }

    public void save() throws IOException {
        overworld.m_8895_().save();
        ListTag list = new ListTag();
        for (Entity entity : overworld.entities) {
            list.add(entity.save());
        }
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Entities", list);
        tag.write(folder.resolve("entities.dat"));
    }
}
