// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.world.level;

public enum LightLayer {
    SKY, BLOCK
}
