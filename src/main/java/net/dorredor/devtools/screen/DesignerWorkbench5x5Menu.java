/*
 * Container menu that pairs the 5x5 designer workbench's item handler with the player's inventory.
 * Slots are added in a fixed order, which gives menu indices 0 to 24 for the grid, 25 for the
 * extra slot at (138, 57), 26 to 34 for the hotbar and 35 to 61 for the main inventory. m_7648_
 * relies on these numbers. The buffer constructor looks up the block entity in the player's level
 * from what m_130135_ reads, and m_6875_ checks the player against that entity's position and the
 * 5x5 workbench block.
 */
package net.dorredor.devtools.screen;

import net.dorredor.devtools.block.ModBlocks;
import net.dorredor.devtools.block.entity.DesignerWorkbench5X5BlockEntity;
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

public class DesignerWorkbench5x5Menu extends AbstractContainerMenu {

    public final DesignerWorkbench5X5BlockEntity blockEntity;
    private final Level level;


    public DesignerWorkbench5x5Menu(int id, Inventory inv, FriendlyByteBuf extraData){
       this(id , inv , inv.f_35978_.m_20193_().m_7702_(extraData.m_130135_()));
    }


    @SuppressWarnings("ConstantConditions")
    public DesignerWorkbench5x5Menu(int id, Inventory inv, BlockEntity entity) {
        super(ModMenuTypes.DESIGNER_WORKBENCH_5_X_5_Menu.get(), id);
        // The cast throws ClassCastException if the looked-up entity is of another type.
        blockEntity = ((DesignerWorkbench5X5BlockEntity)entity);
        level = inv.f_35978_.m_20193_();

        // Slots are added only if the capability is present; the index ranges in m_7648_ assume
        // these 26 slots come first.
        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(
                h -> {
                    int slotIndex = 0;
                    for (int row = 0; row < 5; row++) {
                        for (int col = 0; col < 5; col++) {
                            // Grid slots step 18 pixels from (22, 21), so row 4, column 4 sits at
                            // (94, 93).
                            this.m_38897_(new SlotItemHandler(h, slotIndex++, 22 + col * 18, 21 + row * 18));
                        }
                    }
                    this.m_38897_(new SlotItemHandler(h, slotIndex, 138, 57));
                });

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
            if (index >= 26 && index < 63) {
                if (!this.m_38903_(itemstack1, 0, 26, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(itemstack1, 26, 62, false)) {
                return ItemStack.f_41583_;
            }
            slot.m_40234_(itemstack1, itemstack);
            if (itemstack1.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
            if (itemstack1.m_41613_() == itemstack.m_41613_()) {
                return ItemStack.f_41583_;
            }
            slot.m_142406_(playerIn, itemstack1);
        }
        return itemstack;
    }
    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(ContainerLevelAccess.m_39289_(this.level, this.blockEntity.m_58899_()), player, ModBlocks.DESIGNER_WORKBENCH_5x5.get());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Main inventory indices 9 to 35 sit in three rows from y = 156; for row 1, column
                // 2 the index is 2 + 9 + 9 = 20, placed at (44, 174).
                this.m_38897_(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 156 + i * 18));
            }
        }
    }


    /**
     * Hotbar inventory indices 0 to 8 run along y = 214 and are added before the main inventory,
     * so they take menu indices 26 to 34.
     */
    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 214));
        }
    }

}
