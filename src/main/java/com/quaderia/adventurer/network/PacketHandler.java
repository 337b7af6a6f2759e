/*
 * Opens the mod's single network channel "adventurer:main" and registers OpenGuidePacket on it:
 * toBytes encodes it, its constructor decodes it, and handle processes it.
 */
package com.quaderia.adventurer.network;

import com.quaderia.adventurer.network.packet.OpenGuidePacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both acceptance predicates compare the peer's version string with "1" exactly, so changing
     * PROTOCOL_VERSION rejects peers still using the old value.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("adventurer", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Message ids come from this counter in registration order, so OpenGuidePacket gets id 0;
        // both sides must register in the same order to agree on ids.
        int id = 0;
        INSTANCE.registerMessage(id++, OpenGuidePacket.class, 
            OpenGuidePacket::toBytes, 
            OpenGuidePacket::new, 
            OpenGuidePacket::handle);
    }
}
