// Stand-in for KubeJS, not the real class: only what the devtools mod calls.
package dev.latvian.mods.kubejs.util;

import dev.latvian.mods.rhino.mod.util.color.Color;

import java.time.Duration;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class NotificationBuilder {
    public Component text;
    public Color backgroundColor;
    public Color borderColor;
    public Color outlineColor;
    public Duration duration;
    public ItemStack itemIcon;

    public void setItemIcon(ItemStack stack) {
        itemIcon = stack;
    }
}
