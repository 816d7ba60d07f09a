/*
 * Holds one item slot and four integers (color_1, color_2, count, singularity) for a block that
 * opens DesignerWorkbenchCompressorMenu. The integers live in plain fields behind a ContainerData
 * view built in the constructor. The menu receives that view, and getData and setData route
 * through it, so every reader and writer reaches the same fields. The slot is offered as a Forge
 * item-handler capability once onLoad has run. The slot and the integers are written to and read
 * back from a CompoundTag, and drops hands the slot's contents to Containers.
 */
package net.dorredor.devtools.block.entity;

import net.dorredor.devtools.block.ModBlockEntities;
import net.dorredor.devtools.screen.DesignerWorkbenchCompressorMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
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

public class DesignerWorkbenchCompressorBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Single-slot handler; every content change calls the block entity's m_6596_.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };

    /**
     * Stays empty until onLoad replaces it, so item-handler capability queries made before then
     * get an empty optional.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    protected final ContainerData data;
    /**
     * These starting values (0, 0, 1, 1) remain after a load whose tag fails the "count" check in
     * m_142466_.
     */
    private int color_1 = 0, color_2 = 0, count = 1, singularity = 1;

    public DesignerWorkbenchCompressorBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.DESIGNER_WORKBENCH_COMPRESSOR.get(), pPos, pBlockState);
        // Index map: 0 is color_1, 1 is color_2, 2 is count and 3 is singularity, and m_6499_
        // reports 4 to match. Reads of any other index return 0, and writes to one are dropped.
        this.data = new ContainerData() {
            public int m_6413_(int index) {
                return switch (index) {
                    case 0 -> DesignerWorkbenchCompressorBlockEntity.this.color_1;
                    case 1 -> DesignerWorkbenchCompressorBlockEntity.this.color_2;
                    case 2 -> DesignerWorkbenchCompressorBlockEntity.this.count;
                    case 3 -> DesignerWorkbenchCompressorBlockEntity.this.singularity;
                    default -> 0;
                };
            }

            public void m_8050_(int index, int value) {
                switch (index) {
                    case 0:
                        DesignerWorkbenchCompressorBlockEntity.this.color_1 = value;
                        break;
                    case 1:
                        DesignerWorkbenchCompressorBlockEntity.this.color_2 = value;
                        break;
                    case 2:
                        DesignerWorkbenchCompressorBlockEntity.this.count = value;
                        break;
                    case 3:
                        DesignerWorkbenchCompressorBlockEntity.this.singularity = value;
                        break;
                    default:
                        break;
                }
            }

            public int m_6499_() {
                return 4;
            }
        };
    }

    /**
     * Goes through data rather than the fields, so it uses the same index map; getData(2) on a
     * fresh entity yields 1.
     */
    public int getData(int index) {
        return data.m_6413_(index);
    }

    public void setData(int index, int value) {
        data.m_8050_(index, value);
    }

    @Override
    @NotNull
    public Component m_5446_() {
        return Component.m_237115_("menu.designer_workbench_compressor");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, @NotNull Inventory inventory, @NotNull Player player) {
        // The menu gets this same data object, so reads and writes made through the menu act on
        // this entity's fields directly.
        return new DesignerWorkbenchCompressorMenu(id, inventory, this, this.data);
    }

    /**
     * The handler has exactly one slot, so only index 0 is valid; ItemStackHandler throws for any
     * other index.
     */
    public ItemStack getItemSlot(int index) {
        return itemHandler.getStackInSlot(index);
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
        // Wraps the existing handler itself, so capability users change the real slot and
        // onContentsChanged still fires.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidating the optional signals its holders that the handler it wraps must no longer
        // be used once capabilities are torn down.
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        // The entity's own keys are written before the superclass adds its data; these key names
        // must match the ones m_142466_ reads.
        pTag.m_128365_("inventory", itemHandler.serializeNBT());
        pTag.m_128405_("color_1", color_1);
        pTag.m_128405_("color_2", color_2);
        pTag.m_128405_("count", count);
        pTag.m_128405_("singularity", singularity);

        super.m_183515_(pTag);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        itemHandler.deserializeNBT(pTag.m_128469_("inventory"));
        // The four integers are read only when m_128441_ accepts "count". A tag that holds just an
        // inventory therefore loads the slot and leaves the current integer values untouched.
        if (pTag.m_128441_("count")) {
            color_1 = pTag.m_128451_("color_1");
            color_2 = pTag.m_128451_("color_2");
            count = pTag.m_128451_("count");
            singularity = pTag.m_128451_("singularity");
        }
    }

    public void drops() {
        // Copies each slot into a SimpleContainer of the same size, because Containers.m_19002_
        // takes a container; it is passed along with f_58857_ and f_58858_.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

}
