// Stand-in for Minecraft's FriendlyByteBuf: nothing is written to it.
package net.minecraft.network;

public class FriendlyByteBuf {
}
