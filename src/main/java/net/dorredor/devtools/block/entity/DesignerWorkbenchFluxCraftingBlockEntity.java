/*
 * Keeps a ten-slot item inventory and two integers, fluxCount and fluxPerTick, for a block that
 * opens DesignerWorkbenchFluxCraftingMenu. Every inventory change calls m_6596_. When
 * f_58857_.m_5776_() is false, the change also sends an ItemStackSyncS2CPacket built from the
 * handler and the position through ModMessages. The integers are reachable by index through a
 * ContainerData view shared by the menu and by getData and setData. Inventory and integers are
 * saved to and loaded from a CompoundTag, while the m_5995_ tag carries the inventory alone; slot
 * 9 is the stack exposed by getRenderStack.
 */
package net.dorredor.devtools.block.entity;

import net.dorredor.devtools.block.ModBlockEntities;
import net.dorredor.devtools.networking.ModMessages;
import net.dorredor.devtools.networking.packet.ItemStackSyncS2CPacket;
import net.dorredor.devtools.screen.DesignerWorkbenchFluxCraftingMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DesignerWorkbenchFluxCraftingBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Ten slots, indexed 0 to 9; slot 9 is the one getRenderStack returns.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(10) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
            // The packet is built and sent only when m_5776_() on f_58857_ returns false. Changes
            // applied where it returns true call m_6596_ but send nothing.
            if (!f_58857_.m_5776_()) {
                ModMessages.sendToClients(new ItemStackSyncS2CPacket(this, f_58858_));
            }
        }
    };

    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    protected final ContainerData data;
    /**
     * Starting values of 10000 and 400; m_142466_ keeps them when the tag lacks "fluxCount".
     */
    private int fluxCount = 10000, fluxPerTick = 400;

    public DesignerWorkbenchFluxCraftingBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.DESIGNER_WORKBENCH_FLUX_CRAFTING.get(), pPos, pBlockState);
        // Index 0 maps to fluxCount and 1 to fluxPerTick, and m_6499_ reports 2 to match. Any
        // other index reads as 0 and ignores writes.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int pIndex) {
                return switch (pIndex) {
                    case 0 -> DesignerWorkbenchFluxCraftingBlockEntity.this.fluxCount;
                    case 1 -> DesignerWorkbenchFluxCraftingBlockEntity.this.fluxPerTick;
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int pIndex, int pValue) {
                switch (pIndex) {
                    case 0:
                        DesignerWorkbenchFluxCraftingBlockEntity.this.fluxCount = pValue;
                        break;
                    case 1:
                        DesignerWorkbenchFluxCraftingBlockEntity.this.fluxPerTick = pValue;
                        break;
                    default:
                        break;
                }
            }

            public int m_6499_() {
                return 2;
            }
        };
    }

    public int getData(int index) {
        return data.m_6413_(index);
    }

    /**
     * Writes land in the fields through data, so setData(1, 200) leaves fluxPerTick at 200, and
     * the menu sees the same value.
     */
    public void setData(int index, int value) {
        data.m_8050_(index, value);
    }

    @Override
    @NotNull
    public Component m_5446_() {
        return Component.m_237115_("menu.designer_workbench_flux_crafting");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, @NotNull Inventory inventory, @NotNull Player player) {
        // Passing this.data lets the menu read and change fluxCount and fluxPerTick in place.
        return new DesignerWorkbenchFluxCraftingMenu(id, inventory, this, this.data);
    }

    public ItemStack getRenderStack() {
        // The last of the ten slots; the handler is not copied, so the stack returned is the live
        // one.
        return itemHandler.getStackInSlot(9);
    }

    /**
     * Loops over the argument's slot count, so the source must have at most ten slots or
     * setStackInSlot throws. Each copied slot fires onContentsChanged, so this calls m_6596_ once
     * per slot and, where m_5776_() is false, sends one sync packet per slot.
     */
    public void setHandler(ItemStackHandler itemStackHandler) {
        for (int i = 0; i < itemStackHandler.getSlots(); i++) {
            itemHandler.setStackInSlot(i, itemStackHandler.getStackInSlot(i));
        }
    }

    public ItemStackHandler getItemHandler() {
        // Returns the live handler, so edits made through it also trigger onContentsChanged and
        // its sync.
        return itemHandler;
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Until this runs, item-handler capability queries get the empty optional the field
        // started with.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Capability holders are told the wrapped handler is no longer valid once the entity's
        // capabilities are torn down.
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        // Inventory and both flux values are written before the superclass adds its own data; the
        // keys must match the ones m_142466_ reads.
        pTag.m_128365_("inventory", itemHandler.serializeNBT());
        pTag.m_128405_("fluxCount", fluxCount);
        pTag.m_128405_("fluxPerTick", fluxPerTick);

        super.m_183515_(pTag);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        itemHandler.deserializeNBT(pTag.m_128469_("inventory"));
        // fluxPerTick is read under the "fluxCount" check alone, so the two values are loaded
        // together or not at all.
        if (pTag.m_128441_("fluxCount")) {
            fluxCount = pTag.m_128451_("fluxCount");
            fluxPerTick = pTag.m_128451_("fluxPerTick");
        }
    }

    public void drops() {
        // Copies all ten slots into a SimpleContainer so that Containers.m_19002_ can take them,
        // together with f_58857_ and f_58858_.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    @Override
    public CompoundTag m_5995_() {
        // Only the inventory goes into this tag; fluxCount and fluxPerTick are not included.
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
