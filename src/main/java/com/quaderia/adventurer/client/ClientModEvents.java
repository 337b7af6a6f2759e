/*
 * Pairs the adventurer entity type with its renderer: the class subscribes on the mod event bus on
 * the client only, and Forge calls registerRenderers with the renderer-registration event, where
 * the renderer constructor serves as the factory.
 */
package com.quaderia.adventurer.client;

import com.quaderia.adventurer.AdventurerMod;
import com.quaderia.adventurer.client.renderer.AdventurerRenderer;
import com.quaderia.adventurer.init.EntityInit;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = AdventurerMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(EntityInit.ADVENTURER.get(), AdventurerRenderer::new);
    }
}
