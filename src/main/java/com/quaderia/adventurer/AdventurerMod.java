/*
 * Mod entry point that the loader constructs with a loading context. The constructor attaches the
 * item and entity registers to the mod event bus, adds two listeners and sets up networking. The
 * attribute listener gives the entity type the attribute set from
 * AdventurerEntity.createAttributes. The creative listener adds the spawn egg to a single creative
 * tab.
 */
package com.quaderia.adventurer;

import com.quaderia.adventurer.entity.AdventurerEntity;
import com.quaderia.adventurer.init.EntityInit;
import com.quaderia.adventurer.init.ItemInit;
import com.quaderia.adventurer.network.PacketHandler;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(AdventurerMod.MODID)
public class AdventurerMod {
    public static final String MODID = "adventurer";

    public AdventurerMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        // Register Items
        ItemInit.ITEMS.register(modEventBus);

        // Register Entities
        EntityInit.ENTITIES.register(modEventBus);

        // Add creative tab / events
        modEventBus.addListener(this::addEntityAttributes);
        modEventBus.addListener(this::addCreative);

        // Register networking packets
        PacketHandler.register();
    }

    private void addEntityAttributes(EntityAttributeCreationEvent event) {
        // Pairs the registered entity type with the finished attribute set; the builder is created
        // fresh from createAttributes on each call.
        event.put(EntityInit.ADVENTURER.get(), AdventurerEntity.createAttributes().m_22265_());
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // The tab key is compared by reference against a shared constant, so only that one tab
        // receives the spawn egg and events for every other tab are ignored.
        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            event.m_246326_(ItemInit.ADVENTURER_SPAWN_EGG.get());
        }
    }
}
