// Stand-in for Minecraft's Main: one player action a line on a world folder.
package net.minecraft.client.main;

import java.io.*;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    /**
     * Unlike the game's launcher, opens no window: it loads the mod, logs in an operator on the
     * given world folder and reads one action a line from standard input until quit, printing
     * time, position, messages, particles, screen text and each adventurer after every line.
     */
    public static void main(String[] args) throws Exception {
        FMLJavaModLoadingContext.load();
        Minecraft client = Minecraft.m_91087_();
        System.out.println("Loaded " + ForgeRegistries.ENTITY_TYPES.keySet() + ForgeRegistries.ITEMS.keySet() + NetworkRegistry.CHANNELS.keySet()
                + ", tabs " + CreativeModeTabs.CONTENTS.keySet());
        MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "world"));
        Level level = server.m_129783_();
        ServerPlayer player = server.login("Player", true);
        ForgeSpawnEggItem egg = (ForgeSpawnEggItem) ForgeRegistries.ITEMS.get("adventurer:adventurer_spawn_egg");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        Object shown = null;
        for (String line = "look"; line != null && !line.equals("quit"); line = in.readLine()) {
            String[] w = (line + " 0 0 0").split(" ");
            int a = w[1].matches("-?\\d+") ? Integer.parseInt(w[1]) : 0, b = Integer.parseInt(w[2]);
            Mob mob = level.entities.isEmpty() ? null : (Mob) level.entities.get(0);
            // Actions needing a mob, or press with no screen, fall back to look; unknown words run
            // as commands.
            switch (mob == null && w[0].matches("use|hit|hurt") || client.screen == null && w[0].equals("press") ? "look" : w[0]) {
                case "egg" -> egg.useOn(level, new BlockPos(a, level.m_6924_(null, a, b) - 1, b));
                case "hold" -> player.setItemInHand(InteractionHand.MAIN_HAND, w[1].equals("bread") ? new ItemStack(Items.f_42406_, 16) : ItemStack.EMPTY);
                case "use" -> player.interactOn(mob, InteractionHand.MAIN_HAND);
                case "hit", "hurt" -> mob.hurt(new DamageSource(w[0].equals("hit") ? player : null), a);
                case "walk" -> {
                    player.face(a + 0.5, b + 0.5);
                    player.m_6021_(a + 0.5, level.m_6924_(null, a, b), b + 0.5);
                }
                case "block" -> level.setBlock(a, b, Integer.parseInt(w[3]), true);
                case "tick" -> server.tick(a);
                case "press" -> client.screen.buttons.get(0).press();
                case "save" -> server.save();
                case "look" -> {}
                default -> server.runCommand(player, line);
            }
            System.out.printf("game time %d, you at (%.1f, %.1f)%n", level.m_46467_(), player.m_20185_(), player.m_20189_());
            player.messages.forEach(m -> System.out.println("message: " + m));
            player.messages.clear();
            level.particles.forEach(p -> System.out.println("particle: " + p.name()));
            level.particles.clear();
            GuiGraphics graphics = new GuiGraphics();
            if (client.screen == null && shown != null) {
                System.out.println("screen closed");
            } else if (client.screen != shown) {
                client.screen.m_88315_(graphics, 0, 0, 0);
            }
            shown = client.screen;
            graphics.drawn.forEach(t -> System.out.printf("screen: \"%s\" centred at (%d, %d), colour %06X%n", t.text(), t.x(), t.y(), t.colour()));
            for (Mob adventurer : level.entities.stream().map(Mob.class::cast).toList()) {
                client.labels.clear();
                client.render(adventurer);
                CompoundTag data = new CompoundTag();
                adventurer.m_7380_(data);
                System.out.printf("adventurer at (%.1f, %.1f), health %.0f, name tag %s, %s%n", adventurer.m_20185_(), adventurer.m_20189_(), adventurer.getHealth(),
                        client.labels.isEmpty() ? "not drawn" : String.format("drawn %.2f up", client.labels.get(0).y()), data);
            }
        }
        // Leaving the world saves it, as the game does.
        server.save();
    }
}
