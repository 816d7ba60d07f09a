// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private final Component message;
    private boolean focused;

    protected AbstractWidget(Component message) {
        this.message = message;
    }

    /**
     * Draws nothing in this stub, unlike Minecraft, where a visible widget renders itself.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    public Component m_6035_() {
        return message;
    }

    public boolean m_93696_() {
        return focused;
    }

    public void m_93692_(boolean focused) {
        this.focused = focused;
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public boolean m_5534_(char codePoint, int modifiers) {
        return false;
    }
}
