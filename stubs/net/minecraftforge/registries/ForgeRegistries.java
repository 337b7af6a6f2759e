// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.Event;

public class ForgeRegistries {
    public static final LinkedHashMap<String, EntityType<?>> ENTITY_TYPES = new LinkedHashMap<>();
    public static final LinkedHashMap<String, Item> ITEMS = new LinkedHashMap<>();

    // Posted once by the loader on the mod bus; every DeferredRegister fills its registry then.
    public record RegisterEvent() implements Event {}
}
