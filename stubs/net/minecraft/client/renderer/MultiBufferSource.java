// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
