/*
 * Shift-clicks a hotbar stack into each workbench's first grid slot and back again, checking how
 * the stack is split when it returns to the player's inventory.
 */
package net.dorredor.devtools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import net.dorredor.devtools.block.ModBlocks;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class ShiftClickTest extends Host {
    // each menu: its first grid slot and the menu slot of the hotbar's first slot
    static final Map<RegistryObject<Block>, int[]> MENUS = Map.of(
            ModBlocks.DESIGNER_WORKBENCH_3x3, new int[] {0, 10},
            ModBlocks.DESIGNER_WORKBENCH_5x5, new int[] {0, 26},
            ModBlocks.DESIGNER_WORKBENCH_7x7, new int[] {0, 50},
            ModBlocks.DESIGNER_WORKBENCH_9x9, new int[] {0, 82},
            ModBlocks.DESIGNER_WORKBENCH_COMPRESSOR, new int[] {0, 1},
            ModBlocks.DESIGNER_WORKBENCH_ENDER_CRAFTING, new int[] {0, 10},
            ModBlocks.DESIGNER_WORKBENCH_FLUX_CRAFTING, new int[] {1, 10});

    @Test
    void shiftClickMovesStacksBetweenThePlayerAndTheGrid() {
        MENUS.forEach((block, slots) -> {
            joinWorld();
            open(block);
            AbstractContainerMenu menu = player.f_36096_;
            player.m_150109_().m_6836_(4, new ItemStack(diamond, 10));
            player.m_150109_().m_6836_(20, new ItemStack(diamond, 60));
            // Hotbar slot 4 of the inventory; all 10 diamonds go to the first grid slot.
            menu.m_7648_(player, slots[1] + 4);
            assertEquals("10 diamond", menu.m_38853_(slots[0]).m_7993_().toString());
            assertEquals("0 air", player.m_150109_().m_8020_(4).toString());

            // Going back, 4 of the 10 fill the 60-stack in inventory slot 20 to 64 and the other 6
            // land in empty slot 0.
            menu.m_7648_(player, slots[0]);
            assertEquals("0 air", menu.m_38853_(slots[0]).m_7993_().toString());
            assertEquals("64 diamond", player.m_150109_().m_8020_(20).toString());
            assertEquals("6 diamond", player.m_150109_().m_8020_(0).toString());
        });
    }
}
