// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    // a block that leaves takes its block entity with it
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        if (!state.m_60713_(newState.m_60734_())) {
            level.m_46747_(pos);
        }
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public static class Properties {
        /**
         * Fresh properties, not a copy of the given block's as in Minecraft.
         */
        public static Properties m_60926_(BlockBehaviour block) {
            return new Properties();
        }

        /**
         * Unchanged here; Minecraft's version sets a flag.
         */
        public Properties m_60999_() {
            return this;
        }

        public Properties m_60955_() {
            return this;
        }
    }
}
