// Stand-in for Minecraft's SavedData.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    private boolean dirty;

    public abstract CompoundTag m_7176_(CompoundTag tag);
    public void m_77762_() { dirty = true; }

    /**
     * Fills a given tag, where Minecraft's save writes a file.
     */
    public void save(CompoundTag root, String name) {
        if (dirty) {
            root.put(name, m_7176_(new CompoundTag()));
            dirty = false;
        }
    }
}
