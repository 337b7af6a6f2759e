// Stand-in for Minecraft's Tag: anything a CompoundTag can hold; saved with Java serialization.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
}
