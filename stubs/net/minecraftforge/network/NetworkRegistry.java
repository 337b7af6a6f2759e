// Stand-in for Forge's NetworkRegistry.
package net.minecraftforge.network;

import java.util.LinkedHashMap;
import java.util.function.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static final LinkedHashMap<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        SimpleChannel channel = new SimpleChannel(version, clientAccepts, serverAccepts);
        // A repeated name replaces the channel, where Forge throws.
        CHANNELS.put(name, channel);
        return channel;
    }
}
