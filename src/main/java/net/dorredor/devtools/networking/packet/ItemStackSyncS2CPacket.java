/*
 * Carries a block's whole item inventory plus its position to clients and copies it into the
 * matching workbench block entity there. toBytes writes the slot count, each stack and then the
 * position. The buffer constructor reads those back in that order into a new handler of the same
 * size. handle then finds the block entity at that position and passes the handler to its
 * setHandler.
 */
package net.dorredor.devtools.networking.packet;

import java.util.function.Supplier;

import net.dorredor.devtools.block.entity.DesignerWorkbench3X3BlockEntity;
import net.dorredor.devtools.block.entity.DesignerWorkbench5X5BlockEntity;
import net.dorredor.devtools.block.entity.DesignerWorkbench7X7BlockEntity;
import net.dorredor.devtools.block.entity.DesignerWorkbench9X9BlockEntity;
import net.dorredor.devtools.block.entity.DesignerWorkbenchEnderCraftingBlockEntity;
import net.dorredor.devtools.block.entity.DesignerWorkbenchFluxCraftingBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkEvent;

public class ItemStackSyncS2CPacket {
    private final ItemStackHandler itemStackHandler;
    private final BlockPos pos;

    public ItemStackSyncS2CPacket(ItemStackHandler itemStackHandler, BlockPos pos) {
        this.itemStackHandler = itemStackHandler;
        this.pos = pos;
    }

    public ItemStackSyncS2CPacket(FriendlyByteBuf buf) {
        // The count is read first so the handler can be sized before any stack arrives: 82 from
        // DesignerWorkbench9X9BlockEntity, 10 from DesignerWorkbenchEnderCraftingBlockEntity.
        int count = buf.m_130242_();
        this.itemStackHandler = new ItemStackHandler(count);
        for (int i = 0; i < count; i++) {
            itemStackHandler.setStackInSlot(i, buf.m_130267_());
        }
        this.pos = buf.m_130135_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        // The order here must match the buffer constructor exactly: count, then stacks, then
        // position.
        buf.m_130130_(itemStackHandler.getSlots());
        for (int i = 0; i < itemStackHandler.getSlots(); i++) {
            buf.m_130055_(itemStackHandler.getStackInSlot(i));
        }
        buf.m_130064_(pos);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // enqueueWork defers the lookup and the copy to the main thread instead of running them on
        // the network thread.
        context.enqueueWork(() -> {
            BlockEntity be = Minecraft.m_91087_().f_91073_.m_7702_(pos);
            // Any other block entity at pos, or none, matches no branch, and the packet then has
            // no effect.
            if (be instanceof DesignerWorkbench3X3BlockEntity blockEntity) {
                blockEntity.setHandler(this.itemStackHandler);
            } else if (be instanceof DesignerWorkbench5X5BlockEntity blockEntity) {
                blockEntity.setHandler(this.itemStackHandler);
            } else if (be instanceof DesignerWorkbench7X7BlockEntity blockEntity) {
                blockEntity.setHandler(this.itemStackHandler);
            } else if (be instanceof DesignerWorkbench9X9BlockEntity blockEntity) {
                blockEntity.setHandler(this.itemStackHandler);
            } else if (be instanceof DesignerWorkbenchEnderCraftingBlockEntity blockEntity) {
                blockEntity.setHandler(this.itemStackHandler);
            } else if (be instanceof DesignerWorkbenchFluxCraftingBlockEntity blockEntity) {
                blockEntity.setHandler(this.itemStackHandler);
            }
        });
        return true;
    }
}
