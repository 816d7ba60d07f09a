// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.client.renderer;

public class LightTexture {
    public static int m_109885_(int blockLight, int skyLight) {
        return blockLight << 4 | skyLight << 20;
    }
}
