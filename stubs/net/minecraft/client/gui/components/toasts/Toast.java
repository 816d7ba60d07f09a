// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.client.gui.components.toasts;

public interface Toast {
}
