/*
 * Checks the custom table recipes copied by the 5x5, 7x7 and 9x9 workbenches, where a grid of size
 * * size slots is followed by one output slot at index size * size.
 */
package net.dorredor.devtools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.dorredor.devtools.block.ModBlocks;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class ExtendedTablesTest extends Host {
    @Test
    void shapedTableCopiesAnExtendedCraftingPatternWithAnNbtIngredient() {
        open(ModBlocks.DESIGNER_WORKBENCH_5x5);
        // Slots 0 and 24 are opposite corners (row 0 col 0 and row 4 col 4), and slot 6 is row 1
        // col 1. The two stones with damage 5 share letter A as one forge:nbt object with count 1
        // and their damage tag. The count-2 output is written as '2x minecraft:diamond'.
        put(0, withDamage(stone, 5));
        put(6, new ItemStack(stick));
        put(24, withDamage(stone, 5));
        put(25, new ItemStack(diamond, 2));
        press("Shaped");
        assertEquals("""
                event.custom(
                {
                'type': 'extendedcrafting:shaped_table',
                'pattern': [
                'A    ',
                    ' B   ',
                    '     ',
                    '     ',
                    '    A'
                ],
                'key': {
                  'A': {
                'type': 'forge:nbt',
                'item': 'minecraft:stone',
                'count': 1,
                'nbt': '{Damage:5}'
                },
                  'B': 'minecraft:stick'
                },
                'result': {
                'item': '2x minecraft:diamond'
                }
                }
                )""", clipboard());
    }

    @Test
    void shapelessTableListsEachIngredient() {
        open(ModBlocks.DESIGNER_WORKBENCH_5x5);
        put(3, new ItemStack(stick));
        put(20, withDamage(stone, 7));
        // An output carrying a damage tag is written as the same forge:nbt object form used for
        // ingredients, not as a plain item id.
        put(25, withDamage(diamond, 1));
        press("Shapeless");
        assertEquals("""
                event.custom(
                {
                'type': 'extendedcrafting:shapeless_table',
                'ingredients': [
                { 'item': 'minecraft:stick' },
                {
                'type': 'forge:nbt',
                'item': 'minecraft:stone',
                'count': 1,
                'nbt': '{Damage:7}'
                }
                ],
                'result': {
                'type': 'forge:nbt',
                'item': 'minecraft:diamond',
                'count': 1,
                'nbt': '{Damage:1}'
                }
                }
                )""", clipboard());
    }

    @Test
    void theLargerTablesCopyPatternsOfTheirSize() {
        checkPattern(ModBlocks.DESIGNER_WORKBENCH_7x7, 7);
        checkPattern(ModBlocks.DESIGNER_WORKBENCH_9x9, 9);
    }

    private void checkPattern(RegistryObject<Block> workbench, int size) {
        // Called twice within one test, so each call joins the world and opens its own workbench
        // before filling slots.
        joinWorld();
        open(workbench);
        // For size 9 the stick goes to slot 80, the last grid cell, and the apple to slot 81, the
        // slot getRenderStack reads.
        put(size * size - 1, new ItemStack(stick));
        put(size * size, new ItemStack(apple));
        press("Shaped");
        // Takes the text between the pattern header and the closing bracket. It must have size
        // rows, and the last must end in size - 1 spaces followed by A; for size 7 that means six
        // spaces.
        String pattern = clipboard().split("'pattern': \\[\n")[1].split("\n]")[0];
        assertEquals(size, pattern.split("\n").length);
        assertTrue(pattern.endsWith("'" + " ".repeat(size - 1) + "A'"), pattern);
        press("Shapeless");
        // The shapeless form must list the stick as its single ingredient.
        assertTrue(clipboard().contains("'type': 'extendedcrafting:shapeless_table',\n'ingredients': [\n{ 'item': 'minecraft:stick' }\n]"));
    }
}
