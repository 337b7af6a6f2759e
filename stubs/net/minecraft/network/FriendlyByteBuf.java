// Stand-in for Minecraft's FriendlyByteBuf: the mod's one packet writes nothing into it.
package net.minecraft.network;

public class FriendlyByteBuf {
}
