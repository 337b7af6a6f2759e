/*
 * Registers the adventurer spawn egg in a deferred item registry that shares the "adventurer"
 * namespace with the entity registry.
 */
package com.quaderia.adventurer.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "adventurer");

    /**
     * The egg is given the EntityInit.ADVENTURER RegistryObject rather than its value, so the
     * entity type resolves later; both colour arguments are white.
     */
    public static final RegistryObject<Item> ADVENTURER_SPAWN_EGG = ITEMS.register("adventurer_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityInit.ADVENTURER, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
}
