// Stand-in for Minecraft's StringTag.
package net.minecraft.nbt;

public record StringTag(String value) implements java.io.Serializable {
    public static StringTag m_129297_(String value) { return new StringTag(value); }
}
