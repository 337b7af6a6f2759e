// Stand-in for Forge's FMLJavaModLoadingContext, and Forge's loading of the mod.
package net.minecraftforge.fml.javafmlmod;

import java.nio.file.*;
import java.util.*;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

public class FMLJavaModLoadingContext {
    public static Object mod;
    private final IEventBus modEventBus = new IEventBus();

    public IEventBus getModEventBus() { return modEventBus; }

    public static synchronized void load() throws Exception {
        if (mod != null) {
            return;
        }
        ClassLoader loader = FMLJavaModLoadingContext.class.getClassLoader();
        Path toml = Path.of(loader.getResource("META-INF/mods.toml").toURI());
        // Like Forge, look through every class beside mods.toml.
        Path root = toml.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (var files = Files.walk(root)) {
            for (Path f : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                classes.add(Class.forName(root.relativize(f).toString().replace(".class", "").replace('/', '.').replace('\\', '.'), false, loader));
            }
        }
        // Takes only the first @Mod class, where Forge loads every mod.
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        String id = modClass.getAnnotation(Mod.class).value();
        // A plain text search, not a TOML parse.
        if (!Files.readString(toml).contains("modId=\"" + id + "\"")) {
            throw new IllegalStateException("Mod " + id + " is not declared in mods.toml");
        }
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        mod = modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        IEventBus modBus = context.getModEventBus();
        // Picks subscribers by package prefix, where Forge matches the annotation's modid.
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            // This is the client: subscribers of both sides register.
            if (subscriber != null && c.getPackageName().startsWith(modClass.getPackageName())) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        // Posts these setup events once, in this fixed order.
        modBus.post(new ForgeRegistries.RegisterEvent());
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256731_));
        modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.TOOLS));
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }
}
