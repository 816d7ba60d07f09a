/*
 * Checks the text the 3x3 workbench copies for shaped and shapeless recipes, and the toast it
 * gives when the grid or the output slot is empty. Slots 0 to 8 are the grid and slot 9 is the
 * output.
 */
package net.dorredor.devtools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.dorredor.devtools.block.ModBlocks;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CraftingTableTest extends Host {
    @BeforeEach
    void openTheWorkbench() {
        open(ModBlocks.DESIGNER_WORKBENCH_3x3);
    }

    @Test
    void shapedCopiesTheGridAsRowsOfLetters() {
        // Letters follow first appearance in slot order. Diamond in slots 0 to 2 becomes A and the
        // row 'AAA', and stick in slots 4 and 7 becomes B in the middle of rows 2 and 3.
        put(0, new ItemStack(diamond));
        put(1, new ItemStack(diamond));
        put(2, new ItemStack(diamond));
        put(4, new ItemStack(stick));
        put(7, new ItemStack(stick));
        put(9, new ItemStack(apple));
        press("Shaped");
        assertEquals("""
                event.shaped('minecraft:apple',
                        [
                            'AAA',
                            ' B ',
                            ' B '
                        ],
                        {
                            A: 'minecraft:diamond',
                            B: 'minecraft:stick'
                        }
                    )""", clipboard());
        assertEquals("Recipe copied to the clipboard", toast());
    }

    @Test
    void shapelessCopiesTheItemsWithoutTheEmptyCells() {
        put(3, new ItemStack(stick));
        // A count above 1 is written as '2x' before the item id. The stick, with count 1, gets no
        // prefix, and the seven empty cells are left out.
        put(8, new ItemStack(stone, 2));
        put(9, new ItemStack(apple));
        press("Shapeless");
        assertEquals("""
                event.shapeless('minecraft:apple', [
                  'minecraft:stick',
                  '2x minecraft:stone'
                ])""", clipboard());
        assertEquals("Recipe copied to the clipboard", toast());
    }

    @Test
    void anEmptyGridOrAnEmptyOutputCopiesNothing() {
        // Filling only the output gives the input message. Filling the grid but clearing slot 9
        // gives the output message. Neither case copies anything.
        put(9, new ItemStack(apple));
        press("Shaped");
        assertEquals("The input slots are empty", toast());
        put(0, new ItemStack(diamond));
        put(9, ItemStack.f_41583_);
        press("Shapeless");
        assertEquals("The output slot is empty", toast());
        assertEquals("", clipboard());
    }
}
