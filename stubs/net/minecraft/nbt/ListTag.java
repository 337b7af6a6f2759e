// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Object> {
    /**
     * Throws here on a bad index or a non-string entry, where Minecraft gives an empty string.
     */
    public String m_128778_(int index) { return ((StringTag) get(index)).value(); }
}
