// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag m_128365_(String key, Tag tag) {
        return tags.put(key, tag);
    }

    public void m_128405_(String key, int value) {
        tags.put(key, new Value(value));
    }

    public void m_128344_(String key, byte value) {
        tags.put(key, new Value(value));
    }

    public void m_128359_(String key, String value) {
        tags.put(key, new Value(value));
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof Value v && v.value() instanceof Number n ? n.intValue() : 0;
    }

    public byte m_128445_(String key) {
        return (byte) m_128451_(key);
    }

    public String m_128461_(String key) {
        return tags.get(key) instanceof Value v && v.value() instanceof String s ? s : "";
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public ListTag m_128437_(String key, int type) {
        // The type argument is ignored here; Minecraft gives an empty list when the stored list
        // holds another element type.
        return tags.get(key) instanceof ListTag l ? l : new ListTag();
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public boolean m_128456_() {
        return tags.isEmpty();
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.m_6426_()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    // SNBT, keys sorted: {Damage:5,display:{Name:"x"}}
    @Override
    public String toString() {
        StringBuilder snbt = new StringBuilder("{");
        new TreeMap<>(tags).forEach((key, tag) -> snbt.append(snbt.length() > 1 ? "," : "")
                .append(key.matches("[A-Za-z0-9._+-]+") ? key : Value.quote(key)).append(':').append(tag));
        return snbt.append('}').toString();
    }

    record Value(Object value) implements Tag {
        static String quote(String s) {
            // Always double quotes here; Minecraft may quote with single quotes when the text
            // holds a double quote.
            return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
        }

        @Override
        public String toString() {
            return value instanceof String s ? quote(s) : value instanceof Byte ? value + "b" : value.toString();
        }
    }
}
