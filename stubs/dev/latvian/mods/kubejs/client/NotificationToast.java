// Stand-in for KubeJS, not the real class: only what the devtools mod calls.
package dev.latvian.mods.kubejs.client;

import dev.latvian.mods.kubejs.util.NotificationBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.Toast;

public class NotificationToast implements Toast {
    public final NotificationBuilder notification;

    public NotificationToast(Minecraft minecraft, NotificationBuilder notification) {
        this.notification = notification;
    }
}
