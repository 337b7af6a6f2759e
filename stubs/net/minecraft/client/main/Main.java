// Stand-in for Minecraft's client start: loads the mod, runs a server on a world folder, reads one player action a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    private static ServerLevel level;
    private static ServerPlayer player;
    private static int messagesShown;
    private static int particlesShown;
    private static Screen screenShown;

    public static void main(String[] args) throws Exception {
        ModLoader.load();
        System.out.println("Loaded " + ModLoader.mod.getClass().getName() + ": entity types " + ForgeRegistries.ENTITY_TYPES.entries.keySet()
                + ", items " + ForgeRegistries.ITEMS.entries.keySet() + ", channels " + NetworkRegistry.CHANNELS.keySet());
        System.out.println("Spawn eggs tab: " + CreativeModeTabs.CONTENTS.getOrDefault(CreativeModeTabs.f_256731_, List.of()).size()
                + " item(s), tools tab: " + CreativeModeTabs.CONTENTS.getOrDefault(CreativeModeTabs.TOOLS, List.of()).size() + " item(s)");
        System.out.println("Renderers for " + Minecraft.m_91087_().entityRenderDispatcher.renderers.keySet().stream().map(t -> t.id).toList()
                + ", Forge bus subscribers " + MinecraftForge.EVENT_BUS.registered.stream().map(Class::getSimpleName).toList());
        MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "world"));
        level = server.m_129783_();
        player = server.login("Player", true);
        ForgeSpawnEggItem egg = (ForgeSpawnEggItem) ForgeRegistries.ITEMS.entries.get("adventurer:adventurer_spawn_egg");
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            System.out.println("> " + line);
            String[] w = line.trim().split("\\s+");
            switch (w[0]) {
                case "egg" -> egg.useOn(level, new BlockPos(i(w[1]), level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, i(w[1]), i(w[2])) - 1, i(w[2])));
                case "hold" -> player.setItemInHand(InteractionHand.MAIN_HAND, switch (w[1]) {
                    case "bread" -> new ItemStack(Items.f_42406_, 16);
                    case "egg" -> new ItemStack(egg, 1);
                    default -> ItemStack.EMPTY;
                });
                case "use" -> nearest().ifPresent(mob -> player.interactOn(mob, InteractionHand.MAIN_HAND));
                case "walk" -> {
                    double x = Double.parseDouble(w[1]);
                    double z = Double.parseDouble(w[2]);
                    player.face(x, z);
                    player.m_6021_(x, level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(x), (int) Math.floor(z)), z);
                }
                case "block" -> level.setBlock(i(w[1]), i(w[2]), i(w[3]), true);
                case "hit" -> nearest().ifPresent(mob -> mob.hurt(new DamageSource(player), Float.parseFloat(w[1])));
                case "hurt" -> nearest().ifPresent(mob -> mob.hurt(new DamageSource(null), Float.parseFloat(w[1])));
                case "tick" -> {
                    for (int n = i(w[1]); n > 0; n--) {
                        server.tick();
                    }
                }
                case "press" -> Optional.ofNullable(Minecraft.m_91087_().screen).ifPresent(s -> s.buttons.get(0).press());
                case "save" -> server.save();
                default -> {
                    if (line.trim().startsWith("/")) {
                        server.runCommand(player, line.trim());
                    } else {
                        System.out.println("Unknown action; see the README");
                    }
                }
            }
            show();
        }
        // Leaving the world saves it, as the game does.
        server.save();
    }

    private static int i(String word) {
        return Integer.parseInt(word);
    }

    private static Optional<Mob> nearest() {
        return level.entities.stream().filter(Mob.class::isInstance).map(Mob.class::cast).min(Comparator.comparingDouble(player::m_20280_));
    }

    private static void show() {
        System.out.printf("game time %d; you are at (%.1f, %.1f, %.1f)%n", level.m_46467_(), player.m_20185_(), player.m_20186_(), player.m_20189_());
        while (messagesShown < player.messages.size()) {
            System.out.println("message: " + player.messages.get(messagesShown++));
        }
        Screen screen = Minecraft.m_91087_().screen;
        if (screen != screenShown && screen == null) {
            System.out.println("screen closed");
        }
        if (screen != screenShown && screen != null) {
            GuiGraphics graphics = new GuiGraphics();
            screen.m_88315_(graphics, 0, 0, 0);
            graphics.drawn.forEach(t -> System.out.printf("screen: \"%s\" centred at (%d, %d), colour %06X%n", t.text(), t.x(), t.y(), t.colour()));
        }
        level.particles.subList(particlesShown, level.particles.size()).stream()
                .collect(Collectors.groupingBy(SimpleParticleType::name, Collectors.counting()))
                .forEach((name, count) -> System.out.println("particles: " + count + " " + name));
        particlesShown = level.particles.size();
        screenShown = screen;
        EntityRenderDispatcher dispatcher = Minecraft.m_91087_().entityRenderDispatcher;
        for (Entity entity : level.entities) {
            if (entity instanceof Mob mob) {
                dispatcher.labels.clear();
                dispatcher.render(mob);
                System.out.printf("%s at (%.1f, %.1f, %.1f), health %.0f, name tag %s, data %s%n", mob.type.id, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(),
                        mob.getHealth(), dispatcher.labels.isEmpty() ? "not drawn" : "\"" + dispatcher.labels.get(0).text() + "\" drawn " + String.format("%.2f", dispatcher.labels.get(0).y()) + " up",
                        mob.save());
            }
        }
    }
}
