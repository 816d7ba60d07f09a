// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft;

public enum ChatFormatting {
    RED
}
