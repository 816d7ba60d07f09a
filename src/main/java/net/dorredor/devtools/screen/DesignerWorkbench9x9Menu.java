/*
 * Container menu for the 9x9 designer workbench. It adds 82 slots from the block entity's item
 * handler, 81 as a 9x9 grid plus one slot beside it, then the player's hotbar and main inventory.
 * When the handler is present, menu indices run 0–80 grid, 81 extra, 82–90 hotbar and 91–117
 * inventory. m_7648_ depends on that order to route shift-clicked stacks between handler slots and
 * player slots. m_6875_ ties validity to the 9x9 workbench block at the entity's position.
 */
package net.dorredor.devtools.screen;

import net.dorredor.devtools.block.ModBlocks;
import net.dorredor.devtools.block.entity.DesignerWorkbench9X9BlockEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;

public class DesignerWorkbench9x9Menu extends AbstractContainerMenu {
    public final DesignerWorkbench9X9BlockEntity blockEntity;
    private final Level level;

    public DesignerWorkbench9x9Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
        // Looks up the block entity in the player's level from the value read off extraData. A
        // missing entity becomes null, which the other constructor's getCapability call turns into
        // a NullPointerException; an entity of another type fails the cast.
        this(id, inv, inv.f_35978_.m_20193_().m_7702_(extraData.m_130135_()));
    }

    public DesignerWorkbench9x9Menu(int id, Inventory inv, BlockEntity entity) {
        super(ModMenuTypes.DESIGNER_WORKBENCH_9_X_9_Menu.get(), id);
        this.blockEntity = ((DesignerWorkbench9X9BlockEntity) entity);
        this.level = inv.f_35978_.m_20193_();
        // Without an item handler no workbench slots are added, and the player slots then start at
        // index 0 rather than 82.
        blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            var index = 0;
            for (int y = 0; y < 9; ++y)
                for (int x = 0; x < 9; ++x) {
                    // Slots are laid out row by row: grid cell (x, y) uses handler index y * 9 + x
                    // at (15 + 18x, 21 + 18y). For example, x = 2, y = 1 gives index 11 at (51,
                    // 39).
                    m_38897_(new SlotItemHandler(handler, index, 15 + x * 18, 21 + y * 18));
                    ++index;
                }
            // After the loop index is 81, so this is handler slot 81, placed at (203, 93).
            m_38897_(new SlotItemHandler(handler, index,204-1,93));
        });
        // The hotbar is added before the main inventory, so it takes the lower menu indices.
        addPlayerHotbar(inv);
        addPlayerInventory(inv);
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack itemstack1 = slot.m_7993_();
            itemstack = itemstack1.m_41777_();
            // 82 + 27 + 9 + 1 = 119, so every player slot (82 to 117) moves its stack into slots 0
            // to 81, which includes the extra slot 81.
            if (index >= 82 && index < 82 + 27 + 9 + 1) {
                if (!this.m_38903_(itemstack1, 0, 82, false)) {//inputs slots 9x9
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(itemstack1, 82, 82 + 27 + 9, false)) {//inventory
                return ItemStack.f_41583_;
            }

            slot.m_40234_(itemstack1, itemstack);
            if (itemstack1.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
            // An unchanged count means nothing moved, so the empty stack is returned instead of
            // the copy.
            if (itemstack1.m_41613_() == itemstack.m_41613_()) {
                return ItemStack.f_41583_;
            }
            slot.m_142406_(playerIn, itemstack1);
        }
        return itemstack;
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(ContainerLevelAccess.m_39289_(level, blockEntity.m_58899_()), player,
                ModBlocks.DESIGNER_WORKBENCH_9x9.get());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Player indices 9 to 35 fill three rows at y 222, 240 and 258, starting at x 39.
                this.m_38897_(new Slot(playerInventory, l + i * 9 + 9, 39 + l * 18, 222 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            // The hotbar sits at y 280, 22 pixels below the last inventory row at 258.
            this.m_38897_(new Slot(playerInventory, i, 39 + i * 18, 280));
        }
    }

}
