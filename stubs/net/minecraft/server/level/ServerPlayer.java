// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

// the player on the server; joining makes its client-side player in the client's level
public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
        Minecraft.m_91087_().f_91074_ = new Player(Minecraft.m_91087_().f_91073_);
    }
}
