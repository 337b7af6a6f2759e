// Stand-in for Minecraft's EntityDataSerializers: only the value types matter in one process.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;

public class EntityDataSerializers {
    public static final Serializer<Boolean> f_135035_ = new Serializer<>();
    public static final Serializer<Optional<UUID>> f_135041_ = new Serializer<>();

    public static class Serializer<T> {
    }
}
