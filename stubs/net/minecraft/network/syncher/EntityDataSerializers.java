// Stand-in for Minecraft's EntityDataSerializers.
package net.minecraft.network.syncher;

import java.util.*;

public class EntityDataSerializers {
    public static final Serializer<Boolean> f_135035_ = new Serializer<>();
    public static final Serializer<Optional<UUID>> f_135041_ = new Serializer<>();

    public static class Serializer<T> { }
}
