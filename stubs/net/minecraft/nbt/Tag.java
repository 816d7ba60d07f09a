// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.nbt;

public interface Tag {
    default Tag m_6426_() {
        return this;
    }
}
