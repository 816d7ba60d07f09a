// Stand-in for Forge, not the real class: only what the devtools mod calls.
package net.minecraftforge.network;

// only ALL: every client, here the one client
public class PacketDistributor {
    public static final PacketDistributor ALL = new PacketDistributor();

    public PacketTarget noArg() {
        return new PacketTarget();
    }

    public static class PacketTarget {
    }
}
