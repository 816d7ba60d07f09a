/*
 * Container menu for the flux crafting workbench that links the block entity's item handler to ten
 * slots and adds the player's 36 inventory slots after them. Menu slot 0 is handler slot 9, menu
 * slots 1–9 are handler slots 0–8 as a 3×3 grid, then come the hotbar at 10–18 and the main
 * inventory at 19–45. m_7648_ relies on that order to move stacks between the grid and the player.
 * The client constructor finds the block entity from a position read from the buffer and supplies
 * two data slots.
 */
package net.dorredor.devtools.screen;

import net.dorredor.devtools.block.ModBlocks;
import net.dorredor.devtools.block.entity.DesignerWorkbenchFluxCraftingBlockEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;

public class DesignerWorkbenchFluxCraftingMenu extends AbstractContainerMenu {
  public final DesignerWorkbenchFluxCraftingBlockEntity blockEntity;
  private final Level level;
  private final ContainerData data;

  public DesignerWorkbenchFluxCraftingMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
    // Looks up the block entity at the buffer's position in the player's level; the other
    // constructor then casts it to DesignerWorkbenchFluxCraftingBlockEntity.
    this(id, inv, inv.f_35978_.m_20193_().m_7702_(extraData.m_130135_()), new SimpleContainerData(2));
  }

  public DesignerWorkbenchFluxCraftingMenu(int id, Inventory inv, BlockEntity entity, ContainerData data) {
    super(ModMenuTypes.DESIGNER_WORKBENCH_FLUX_CRAFTING_MENU.get(), id);
    this.blockEntity = ((DesignerWorkbenchFluxCraftingBlockEntity) entity);
    this.level = inv.f_35978_.m_20193_();

    this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
      // Added first, so handler slot 9 becomes menu slot 0.
      this.m_38897_(new SlotItemHandler(handler, 9,88, 38));

      int slot = 0;
      for(int y = 0; y < 3; ++y) {
        for(int x = 0; x < 3; ++x) {
          // Row-major grid of 18-pixel cells: handler slot 4 (x 1, y 1) sits at 26, 39.
          this.m_38897_(new SlotItemHandler(handler, slot,8 + x * 18, 21 + y * 18));
          ++slot;
        }
      }
    });

    // Hotbar before main inventory gives menu indices 10–18 and then 19–45, which the ranges in
    // m_7648_ depend on.
    this.addPlayerHotbar(inv);
    this.addPlayerInventory(inv);
    this.m_38884_(data);
    this.data = data;
  }

  @Override
  public ItemStack m_7648_(Player playerIn, int index) {
    ItemStack itemstack = ItemStack.f_41583_;
    Slot slot = this.f_38839_.get(index);
    if (slot.m_6657_()) {
      ItemStack itemstack1 = slot.m_7993_();
      itemstack = itemstack1.m_41777_();
      // Player slots move into menu slots 1 up to 10 (the grid), and menu slots 0–9 move into 10
      // up to 46 (the player). Menu slot 0 is never a target, e.g. shift-clicking hotbar index 12
      // can only fill the grid.
      if (index >= 10 && index < 47) {
        if (!this.m_38903_(itemstack1, 1, 10, false)) {
          return ItemStack.f_41583_;
        }
      } else if (!this.m_38903_(itemstack1, 10, 46, false)) {
        return ItemStack.f_41583_;
      }

      slot.m_40234_(itemstack1, itemstack);
      if (itemstack1.m_41619_()) {
        slot.m_5852_(ItemStack.f_41583_);
      } else {
        slot.m_6654_();
      }

      // An unchanged count means nothing moved, so an empty stack is returned.
      if (itemstack1.m_41613_() == itemstack.m_41613_()) {
        return ItemStack.f_41583_;
      }

      slot.m_142406_(playerIn, itemstack1);
    }

    return itemstack;
  }

  public boolean m_6875_(Player player) {
    // Delegates to m_38889_ with this level, the block entity's position and the flux crafting
    // block.
    return m_38889_(ContainerLevelAccess.m_39289_(this.level, this.blockEntity.m_58899_()), player, ModBlocks.DESIGNER_WORKBENCH_FLUX_CRAFTING.get());
  }

  private void addPlayerInventory(Inventory playerInventory) {
    for(int i = 0; i < 3; ++i) {
      for(int l = 0; l < 9; ++l) {
        // Inventory indices 9–35 fill three rows from y 120, e.g. i 2 and l 8 map index 35 to 152,
        // 156.
        this.m_38897_(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 120 + i * 18));
      }
    }
  }

  private void addPlayerHotbar(Inventory playerInventory) {
    for(int i = 0; i < 9; ++i) {
      // Hotbar indices 0–8 form one row at y 178, below the three main rows.
      this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 178));
    }
  }
}
