// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public CompoundTag m_128728_(int index) {
        return get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.m_6426_()));
        return copy;
    }

    @Override
    public String toString() {
        return "[" + String.join(",", stream().map(Tag::toString).toList()) + "]";
    }
}
