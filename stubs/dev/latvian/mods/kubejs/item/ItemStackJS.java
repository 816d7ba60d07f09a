// Stand-in for KubeJS, not the real class: only what the devtools mod calls.
package dev.latvian.mods.kubejs.item;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStackJS {
    // 'ns:path', 'Nx ns:path', or Item.of('ns:path'[, N], '<snbt>') for a stack with NBT
    public static String toItemString(Object object) {
        ItemStack stack = object instanceof ItemStack itemStack ? itemStack : new ItemStack((ItemLike) object);
        if (stack.m_41619_()) {
            return "'minecraft:air'";
        }
        String id = ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString();
        int count = stack.m_41613_();
        if (stack.m_41782_()) {
            return "Item.of('" + id + "'" + (count > 1 ? ", " + count : "") + ", '" + stack.m_41783_() + "')";
        }
        return count > 1 ? "'" + count + "x " + id + "'" : "'" + id + "'";
    }
}
