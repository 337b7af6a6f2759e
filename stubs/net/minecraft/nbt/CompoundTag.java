// Stand-in for Minecraft's CompoundTag: saved with Java serialization.
package net.minecraft.nbt;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public class CompoundTag extends TreeMap<String, Object> {
    public void m_128356_(String key, long value) { put(key, value); }
    public long m_128454_(String key) { return (Long) getOrDefault(key, 0L); }
    public void m_128379_(String key, boolean value) { put(key, value); }
    public boolean m_128471_(String key) { return (Boolean) getOrDefault(key, false); }
    public void m_128362_(String key, UUID value) { put(key, value); }
    public UUID m_128342_(String key) { return (UUID) get(key); }
    public boolean m_128403_(String key) { return get(key) instanceof UUID; }
    public void m_128365_(String key, ListTag list) { put(key, list); }
    /**
     * The element type argument is ignored here, while Minecraft's version gives an empty list
     * when the stored list holds another type.
     */
    public ListTag m_128437_(String key, int elementType) { return get(key) instanceof ListTag list ? list : new ListTag(); }

    public void write(Path file) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(file))) {
            out.writeObject(this);
        }
    }

    public static CompoundTag read(Path file) throws IOException {
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
            return (CompoundTag) in.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }
}
