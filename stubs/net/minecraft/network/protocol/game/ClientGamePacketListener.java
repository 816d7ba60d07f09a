// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
