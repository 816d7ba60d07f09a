// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, BlockPos pos, ItemStack item) {
        super(level);
        setPos(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
        this.item = item.m_41777_();
    }

    public ItemStack m_32055_() {
        return item;
    }
}
