// Stand-in for Forge's Event.
package net.minecraftforge.eventbus.api;

public interface Event {
    default boolean isCanceled() { return false; }
}
