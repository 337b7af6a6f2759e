// Stand-in for Forge's NetworkEvent: the client-side context a handler gets; queued work runs at once.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        public void enqueueWork(Runnable work) {
            work.run();
        }
    }
}
