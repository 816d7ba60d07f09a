// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

// a player placing a block at a position of its level
public class BlockPlaceContext {
    private final Player player;
    private final BlockPos pos;

    public BlockPlaceContext(Player player, BlockPos pos) {
        this.player = player;
        this.pos = pos;
    }

    public Direction m_8125_() {
        return player.getDirection();
    }

    public Level m_43725_() {
        return player.m_20193_();
    }

    public BlockPos m_8083_() {
        return pos;
    }
}
