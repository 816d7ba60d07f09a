// Stand-in for Forge, not the real class: only what the devtools mod calls.
package net.minecraftforge.network;

public class NetworkEvent {
    // a message handled on the client: its work runs at once, on the caller's thread
    public static class Context {
        public void enqueueWork(Runnable work) {
            work.run();
        }
    }
}
