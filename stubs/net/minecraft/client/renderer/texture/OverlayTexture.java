// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int f_118083_ = 10 << 16;
}
