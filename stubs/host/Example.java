// The example: plays the host's part (the game and one player) around the devtools mod, through the stand-in in stubs/.
package host;

import dev.latvian.mods.kubejs.client.NotificationToast;

import net.dorredor.devtools.DevTools;
import net.dorredor.devtools.block.ModBlocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Example {
    public static void main(String[] args) throws Exception {
        // The mod is loaded before anything else, since the lines below look up its workbench
        // block and rely on what loading it set up.
        ModLoader.load(DevTools.class);
        // Each vanilla item is made here and registered under the minecraft namespace, so
        // ItemStackJS.toItemString can name it through ForgeRegistries.ITEMS.getKey, as in
        // 'minecraft:diamond'.
        Item diamond = vanillaItem("diamond");
        Item stick = vanillaItem("stick");
        Item pickaxe = vanillaItem("diamond_pickaxe");

        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        // A yaw of 180 gives NORTH through Direction.m_122364_ (floor(180 / 90 + 0.5) = 2, and
        // BY_2D[2] is NORTH), so the player, three blocks south of pos, faces the block it places.
        player.setPos(0.5, 64, 3.5);
        player.setYRot(180);
        BlockPos pos = new BlockPos(0, 64, 0);
        ((BlockItem) ModBlocks.DESIGNER_WORKBENCH_3x3.get().m_5456_()).m_40576_(new BlockPlaceContext(player, pos));
        BlockState state = level.m_8055_(pos);
        // Using the placed block with the main hand must open its menu on the player and its
        // screen on the client, since both are read below.
        state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());

        Minecraft minecraft = Minecraft.m_91087_();
        // The grid fills menu slots 0-8 row by row: three diamonds across the top and sticks down
        // the middle column, with the pickaxe as result in slot 9.
        Item[] grid = {diamond, diamond, diamond, null, stick, null, null, stick, null};
        for (int slot = 0; slot < 9; slot++) {
            if (grid[slot] != null) {
                player.f_36096_.m_38853_(slot).m_5852_(new ItemStack(grid[slot]));
            }
        }
        player.f_36096_.m_38853_(9).m_5852_(new ItemStack(pickaxe));

        for (AbstractWidget widget : minecraft.f_91080_.m_6702_()) {
            if (widget instanceof Button button && widget.m_6035_().getString().equals("Shaped")) {
                button.m_5691_();
            }
        }
        System.out.println("Clipboard:");
        System.out.println(minecraft.f_91068_.m_90876_());
        // Throws if clicking the button added no toast.
        NotificationToast toast = (NotificationToast) minecraft.m_91300_().toasts.get(0);
        System.out.println("Toast: " + toast.notification.text.getString());
    }

    private static Item vanillaItem(String path) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", path), item);
        return item;
    }
}
