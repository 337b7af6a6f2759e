// Stand-in for Forge's registries: the two the mod fills, keyed by "namespace:path".
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.Event;

public class ForgeRegistries {
    public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>();
    public static final Registry<Item> ITEMS = new Registry<>();

    public static class Registry<T> {
        public final Map<String, T> entries = new LinkedHashMap<>();
    }

    // Posted once by the loader on the mod bus; every DeferredRegister fills its registry then.
    public static class RegisterEvent extends Event {
    }
}
