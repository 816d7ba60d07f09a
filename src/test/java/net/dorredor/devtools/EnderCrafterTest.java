/*
 * Checks that the ender crafting workbench copies its 3 by 3 grid as custom shaped and shapeless
 * ender-crafter recipes, with the output taken from slot 9.
 */
package net.dorredor.devtools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.dorredor.devtools.block.ModBlocks;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class EnderCrafterTest extends Host {
    @Test
    void theEnderCrafterCopiesItsGridAsEnderCrafterRecipes() {
        open(ModBlocks.DESIGNER_WORKBENCH_ENDER_CRAFTING);
        // Diamond in slot 2 is row 0, col 2, hence '  A', and the empty third row is still written
        // as three spaces. Shapeless then lists the same grid in slot order without the empty
        // cells. The expected text is compared exactly, whitespace included, so the differing
        // indents must be reproduced.
        put(2, new ItemStack(diamond));
        put(4, new ItemStack(stick));
        put(9, new ItemStack(apple));
        press("Shaped");
        assertEquals("""
                event.custom(
                {
                'type': 'extendedcrafting:shaped_ender_crafter',
                'pattern': [
                '  A',
                    ' B ',
                    '   '
                ],
                'key': {
                  'A': 'minecraft:diamond',
                  'B': 'minecraft:stick'
                },
                'result': {
                'item': 'minecraft:apple'
                }
                }
                )""", clipboard());
        press("Shapeless");
        assertEquals("""
                event.custom(
                {
                'type': 'extendedcrafting:shapeless_ender_crafter',
                'ingredients': [
                { 'item': 'minecraft:diamond' },
                { 'item': 'minecraft:stick' }
                ],
                'result': {
                 'item': 'minecraft:apple'
                }
                }
                )""", clipboard());
        assertEquals("Recipe copied to the clipboard", toast());
    }
}
