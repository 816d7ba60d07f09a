// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

// the server's level; the client's level (the one Minecraft shows) gets each block it sets
public class ServerLevel extends Level {
    private final ClientLevel client = new ClientLevel();

    public ServerLevel() {
        super(false);
        Minecraft.m_91087_().f_91073_ = client;
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        boolean newBlock = !m_8055_(pos).m_60713_(state.m_60734_());
        super.m_7731_(pos, state, flags);
        client.m_7731_(pos, state, flags);
        BlockEntity blockEntity = m_7702_(pos);
        if (newBlock && blockEntity != null) {
            client.m_7702_(pos).handleUpdateTag(blockEntity.m_5995_());
        }
        return true;
    }
}
