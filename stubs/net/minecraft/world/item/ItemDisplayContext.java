// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    NONE, HEAD, FIXED
}
