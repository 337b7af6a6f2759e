// Stand-in for Forge's mod loading: checks mods.toml, builds the @Mod class, registers subscribers, posts setup events once.
package net.minecraftforge.fml;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class ModLoader {
    public static Object mod;

    public static synchronized void load() throws Exception {
        if (mod != null) {
            return;
        }
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        if (toml == null) {
            throw new IllegalStateException("No META-INF/mods.toml on the class path");
        }
        URI uri = toml.toURI();
        if (uri.getScheme().equals("jar")) {
            FileSystems.newFileSystem(uri, Map.of());
        }
        // Like Forge, look through everything beside mods.toml for @Mod and @EventBusSubscriber.
        Path root = Path.of(uri).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(".class", "").replace('/', '.').replace('\\', '.');
                classes.add(Class.forName(name, false, loader));
            }
        }
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        String id = modClass.getAnnotation(Mod.class).value();
        if (!Files.readString(Path.of(uri)).matches("(?s).*modId\\s*=\\s*\"" + id + "\".*")) {
            throw new IllegalStateException("Mod " + id + " is not declared in mods.toml");
        }
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        mod = modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        IEventBus modBus = context.getModEventBus();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && c.getPackageName().startsWith(modClass.getPackageName())
                    && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        modBus.post(new ForgeRegistries.RegisterEvent());
        modBus.post(new EntityAttributeCreationEvent());
        for (var tab : List.of(CreativeModeTabs.f_256731_, CreativeModeTabs.TOOLS)) {
            modBus.post(new BuildCreativeModeTabContentsEvent(tab));
        }
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }
}
