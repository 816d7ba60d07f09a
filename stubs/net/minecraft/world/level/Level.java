// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, int[]> light = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    // the old block leaves (its onRemove runs on the server), then the new one comes with its block entity
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and true comes back even when nothing changed; Minecraft returns false
        // then, and also runs the new block's placement hook.
        BlockState old = m_8055_(pos);
        states.put(pos, state);
        if (!old.m_60713_(state.m_60734_())) {
            if (!f_46443_) {
                old.m_60734_().m_6810_(old, this, pos, state, false);
            } else {
                m_46747_(pos);
            }
            if (state.m_60734_() instanceof EntityBlock block) {
                BlockEntity blockEntity = block.m_142194_(pos, state);
                blockEntity.m_142339_(this);
                blockEntities.put(pos, blockEntity);
                blockEntity.onLoad();
            }
        }
        return true;
    }

    public boolean m_7471_(BlockPos pos, boolean moved) {
        // Always writes air, ignoring the moved flag; Minecraft writes the position's fluid block,
        // so water can stay.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity blockEntity = blockEntities.remove(pos);
        if (blockEntity != null) {
            blockEntity.invalidateCaps();
        }
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public int m_45517_(LightLayer layer, BlockPos pos) {
        int[] values = light.get(pos);
        return values != null ? values[layer.ordinal()] : layer == LightLayer.SKY ? 15 : 0;
    }

    public void setBrightness(BlockPos pos, int sky, int block) {
        light.put(pos, new int[] {sky, block});
    }
}
