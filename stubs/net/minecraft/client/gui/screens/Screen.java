// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;
    private final List<AbstractWidget> children = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    public List<AbstractWidget> m_6702_() {
        return children;
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        children.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        children.forEach(widget -> widget.m_88315_(graphics, mouseX, mouseY, partialTick));
    }

    /**
     * Draws no background in this stub, unlike Minecraft.
     */
    public void m_280273_(GuiGraphics graphics) {
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    // Escape closes the screen; other keys go to the focused widget
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) {
            m_7379_();
            return true;
        }
        // Every widget flagged focused may take the key here; Minecraft offers it only to the
        // screen's single focused child.
        return children.stream().anyMatch(widget -> widget.m_93696_() && widget.m_7933_(keyCode, scanCode, modifiers));
    }

    public boolean m_5534_(char codePoint, int modifiers) {
        return children.stream().anyMatch(widget -> widget.m_93696_() && widget.m_5534_(codePoint, modifiers));
    }
}
