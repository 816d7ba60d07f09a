// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.client;

// the clipboard keeps the text it was given
public class KeyboardHandler {
    private String clipboard = "";

    public void m_90911_(String text) {
        clipboard = text;
    }

    public String m_90876_() {
        return clipboard;
    }
}
