// Stand-in for Forge, not the real class: only what the devtools mod calls.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int containerCounter;

    // the server's menu from the provider; the client's from its menu type with the position; then the client's screen
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        int id = ++containerCounter;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        player.f_36096_ = menu;
        FriendlyByteBuf extraData = new FriendlyByteBuf().m_130064_(pos);
        Minecraft minecraft = Minecraft.m_91087_();
        Player clientPlayer = minecraft.f_91074_;
        clientPlayer.f_36096_ = menu.m_6772_().create(id, clientPlayer.m_150109_(), extraData);
        minecraft.m_91152_(MenuScreens.create(clientPlayer.f_36096_, clientPlayer.m_150109_(), provider.m_5446_()));
    }
}
