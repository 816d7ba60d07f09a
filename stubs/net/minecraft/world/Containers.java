// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;

public class Containers {
    // every stack of the container falls into the level at the position
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            if (!container.m_8020_(i).m_41619_()) {
                level.m_7967_(new ItemEntity(level, pos, container.m_8020_(i)));
            }
        }
    }
}
