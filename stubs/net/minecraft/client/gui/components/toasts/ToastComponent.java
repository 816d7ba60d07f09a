// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.client.gui.components.toasts;

import java.util.ArrayList;
import java.util.List;

// keeps every toast added
public class ToastComponent {
    public final List<Toast> toasts = new ArrayList<>();

    public void m_94922_(Toast toast) {
        toasts.add(toast);
    }
}
