// Stand-in for Forge's SimpleChannel: delivers to the client in-process.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.function.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private final Supplier<String> version;
    private final Predicate<String> clientAccepts, serverAccepts;
    private final HashMap<Class<?>, Consumer<Object>> messages = new HashMap<>();
    // The client's version: this side's own unless a test sets another.
    public String clientVersion;

    public SimpleChannel(Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.version = version;
        this.clientAccepts = clientAccepts;
        this.serverAccepts = serverAccepts;
    }

    /**
     * The id is ignored and messages are keyed by class, where Forge uses the id as the packet's
     * discriminator.
     */
    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, message -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept(type.cast(message), buf);
            handler.accept(decoder.apply(buf), NetworkEvent.Context::new);
        });
    }

    /**
     * The target is ignored and the handler runs in this process.
     */
    public void send(PacketDistributor.PacketTarget target, Object message) {
        // Either side refusing the other's version means no connection.
        if (clientAccepts.test(version.get()) && serverAccepts.test(clientVersion != null ? clientVersion : version.get())) {
            messages.get(message.getClass()).accept(message);
        }
    }
}
