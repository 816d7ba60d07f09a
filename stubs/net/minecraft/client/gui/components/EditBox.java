// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.client.gui.components;

import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

// a text box of at most 32 characters; its filter decides which values it takes
public class EditBox extends AbstractWidget {
    private String value = "";
    private Predicate<String> filter = value -> true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(message);
    }

    public void m_94153_(Predicate<String> filter) {
        this.filter = filter;
    }

    public void m_94144_(String value) {
        if (filter.test(value)) {
            this.value = value.length() > 32 ? value.substring(0, 32) : value;
        }
    }

    public String m_94155_() {
        return value;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (!m_93696_()) {
            return false;
        }
        if (value.length() < 32 && filter.test(value + codePoint)) {
            value += codePoint;
        }
        return true;
    }
}
