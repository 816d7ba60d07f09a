// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.toasts.ToastComponent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.entity.player.Player;

// the client: no window, no sound; a screen gets a 427x240 GUI
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final KeyboardHandler f_91068_ = new KeyboardHandler();
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public ClientLevel f_91073_;
    public Player f_91074_;
    public Screen f_91080_;
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final ToastComponent toasts = new ToastComponent();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    public ToastComponent m_91300_() {
        return toasts;
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, 427, 240);
        }
    }
}
