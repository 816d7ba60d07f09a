// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

// draws nothing: keeps the textures blitted, the strings drawn and the colour set
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    public final List<Blit> blits = new ArrayList<>();
    public final List<String> strings = new ArrayList<>();
    public float[] color = {1, 1, 1, 1};

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blits.add(new Blit(texture, u, v, width, height));
    }

    public void m_280246_(float red, float green, float blue, float alpha) {
        color = new float[] {red, green, blue, alpha};
    }

    public PoseStack m_280168_() {
        return pose;
    }

    public int m_280488_(Font font, String text, int x, int y, int color) {
        strings.add(text);
        return x + text.length() * 6;
    }

    public record Blit(ResourceLocation texture, int u, int v, int width, int height) {
    }
}
