// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item f_41852_ = new BlockItem(Blocks.f_50016_, new Item.Properties());
}
