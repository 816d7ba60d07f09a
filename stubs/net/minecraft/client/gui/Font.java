// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

// every character is 6 pixels wide
public class Font {
    public int m_92852_(Component text) {
        return text.getString().length() * 6;
    }
}
