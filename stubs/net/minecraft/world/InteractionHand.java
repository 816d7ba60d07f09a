// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
