/*
 * Drives the flux crafting workbench screen: items go into the output and grid slots, power values
 * into the screen's two edit boxes, and a button press writes a KubeJS event.custom script to the
 * clipboard and posts a toast. The tests cover the shaped and shapeless scripts, the default and
 * filtered box values, and the power surviving a close and reopen of the screen.
 */
package net.dorredor.devtools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.dorredor.devtools.block.ModBlocks;
import net.dorredor.devtools.block.entity.DesignerWorkbenchFluxCraftingBlockEntity;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FluxCrafterTest extends Host {
    @BeforeEach
    void openTheWorkbench() {
        // Each test starts with this workbench placed and its screen open, so the widget indexes
        // below refer to that screen.
        open(ModBlocks.DESIGNER_WORKBENCH_FLUX_CRAFTING);
    }

    // menu slot 0 sits at the output's place, 1-9 are the grid
    @Test
    void shapedCopiesAFluxRecipeWithThePowerFromTheBoxes() {
        put(0, new ItemStack(apple));
        put(1, new ItemStack(diamond));
        put(9, new ItemStack(stick));
        // The block entity's render stack follows the output slot, slot 0.
        assertSame(apple, ((DesignerWorkbenchFluxCraftingBlockEntity) level.m_7702_(pos)).getRenderStack().m_41720_());
        widget(EditBox.class, 0).m_94144_("5000");
        widget(EditBox.class, 1).m_94144_("250");
        press("Shaped");
        // Slot 1 is the top-left cell and slot 9 the bottom-right, so the other seven cells become
        // spaces; letters go to items in the order they are met, diamond A then stick B.
        assertEquals("""
                event.custom(
                {
                'type': 'extendedcrafting:shaped_flux_crafter',
                'pattern': [
                'A  ',
                    '   ',
                    '  B'
                ],
                'key': {
                  'A': 'minecraft:diamond',
                  'B': 'minecraft:stick'
                },
                'result': {
                'item': 'minecraft:apple'
                },
                'powerRequired': 5000,
                'powerRate': 250
                }
                )""", clipboard());
        assertEquals("Recipe copied to the clipboard", toast());
    }

    @Test
    void shapelessTakesOnlyDigitsAndAnEmptyBoxCountsAThousand() {
        put(0, new ItemStack(apple));
        put(5, new ItemStack(stick));
        EditBox fluxCount = widget(EditBox.class, 0);
        assertEquals("10000", fluxCount.m_94155_());
        fluxCount.m_94144_("");
        // Focus sends the typed characters to this box; only the digit is accepted, so the box
        // ends as 7.
        fluxCount.m_93692_(true);
        MC.f_91080_.m_5534_('7', 0);
        MC.f_91080_.m_5534_('x', 0);
        MC.f_91080_.m_5534_('-', 0);
        // An empty box is written as 1000.
        widget(EditBox.class, 1).m_94144_("");
        press("Shapeless");
        assertEquals("""
                event.custom(
                {
                'type': 'extendedcrafting:shapeless_flux_crafter',
                'ingredients': [
                { 'item': 'minecraft:stick' }
                ],
                'result': {
                 'item': 'minecraft:apple'
                },
                'powerRequired': 7,
                'powerRate': 1000
                }
                )""", clipboard());
    }

    @Test
    void thePowerStaysWithTheBlockWhenTheScreenCloses() {
        widget(EditBox.class, 0).m_94144_("123");
        widget(EditBox.class, 1).m_94144_("");
        MC.f_91080_.m_7379_();
        // Reopens the screen after the close, and its edit boxes show the values the block kept.
        rightClick();
        assertEquals("123", widget(EditBox.class, 0).m_94155_());
        // The emptied rate box comes back as 1000, not empty.
        assertEquals("1000", widget(EditBox.class, 1).m_94155_());
        put(0, new ItemStack(apple));
        press("Shaped");
        // With an output but no grid items nothing is copied, and the clipboard keeps the empty
        // string joinWorld set.
        assertEquals("The input slots are empty", toast());
        assertEquals("", clipboard());
    }
}
