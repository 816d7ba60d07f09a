// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

// a plain buffer of the values written, read back in order
public class FriendlyByteBuf {
    private final Queue<Object> values = new ArrayDeque<>();

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        values.add(pos);
        return this;
    }

    public BlockPos m_130135_() {
        return (BlockPos) values.remove();
    }

    public FriendlyByteBuf m_130055_(ItemStack stack) {
        values.add(stack.m_41777_());
        return this;
    }

    public ItemStack m_130267_() {
        return (ItemStack) values.remove();
    }

    public FriendlyByteBuf m_130130_(int value) {
        values.add(value);
        return this;
    }

    public int m_130242_() {
        return (Integer) values.remove();
    }
}
