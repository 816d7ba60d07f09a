/*
 * Drives the compressor workbench's screen through Host helpers: each test opens the block, fills
 * slots or edit boxes, presses buttons and checks the clipboard, the toast text or widget values.
 * Edit box 0 holds the count, and boxes from index 1 on hold colours, as countBox and colourBox
 * index them.
 */
package net.dorredor.devtools;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.dorredor.devtools.block.ModBlocks;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CompressorTest extends Host {
    Screen screen;

    @BeforeEach
    void openTheCompressor() {
        screen = open(ModBlocks.DESIGNER_WORKBENCH_COMPRESSOR);
    }

    static EditBox countBox() {
        return widget(EditBox.class, 0);
    }

    static EditBox colourBox(int index) {
        // colourBox(0) is edit box 1 and colourBox(1) is edit box 2.
        return widget(EditBox.class, 1 + index);
    }

    @Test
    void singularityCopiesTheInstructionAndTheDefinition() {
        // Four diamonds still give 'materialCount': 1 with the count box cleared. The colours keep
        // their case and lose the '#', and one toggle of the checkbox, ticked by default, turns
        // 'inUltimateSingularity' false.
        put(0, new ItemStack(diamond, 4));
        colourBox(0).m_94144_("#FF0000");
        colourBox(1).m_94144_("#00ff00");
        countBox().m_94144_("");
        widget(Checkbox.class, 0).m_5691_();
        press("Singularity");
        assertEquals("""
                Save the definition below as a JSON file in Extended Crafting's config/extendedcrafting/singularities folder.
                {
                \t'name': 'singularity.extendedcrafting.diamond',
                \t'colors': [
                \t\t'FF0000',
                \t\t'00ff00',
                \t],
                \t'ingredient': {
                \t\t'item': 'minecraft:diamond'
                \t},
                \t'inUltimateSingularity': false,
                \t'materialCount': 1
                }""", clipboard());
        assertEquals("Recipe copied to the clipboard", toast());
    }

    @Test
    void anEmptySlotCopiesNothing() {
        // Nothing is put in slot 0, so pressing the button leaves the clipboard empty and only the
        // toast says why.
        press("Singularity");
        assertEquals("The input slots are empty", toast());
        assertEquals("", clipboard());
    }

    @Test
    void theSettingsStayWithTheBlockWhenTheScreenCloses() {
        // Defaults on a fresh block: colour "#0", count "1", checkbox ticked.
        assertEquals("#0", colourBox(0).m_94155_());
        assertEquals("1", countBox().m_94155_());
        assertTrue(widget(Checkbox.class, 0).m_93840_());
        colourBox(0).m_94144_("#ABC123");
        colourBox(1).m_94144_("#1");
        countBox().m_94144_("250");
        widget(Checkbox.class, 0).m_5691_();
        // Closing with m_7379_ and reopening with rightClick must bring back what was typed,
        // except that "#1" in the second colour box comes back as "#0".
        screen.m_7379_();
        rightClick();
        assertEquals("#ABC123", colourBox(0).m_94155_());
        assertEquals("#0", colourBox(1).m_94155_());
        assertEquals("250", countBox().m_94155_());
        assertFalse(widget(Checkbox.class, 0).m_93840_());
    }

    @Test
    void theColourBoxesTakeAHashAndUpToSixHexDigitsAndKeepTheInventoryKey() {
        EditBox colour = colourBox(0);
        colour.m_94144_("#");
        colour.m_93692_(true);
        // Trace: '1' is kept; 'g' and '#' are refused; 'a', 'B' and '2' are kept; '-' is refused;
        // 'c' and '3' are kept. That makes six digits, so 'd' and '4' are refused, giving
        // "#1aB2c3".
        for (char typed : "1g#aB2-c3d4".toCharArray()) {
            screen.m_5534_(typed, 0);
        }
        assertEquals("#1aB2c3", colour.m_94155_());
        // Text set without the leading '#' is refused, and so is a negative count, which leaves
        // "1".
        colour.m_94144_("FF0000");
        assertEquals("#1aB2c3", colour.m_94155_());
        countBox().m_94144_("-3");
        assertEquals("1", countBox().m_94155_());

        // Key code 69 is consumed while the colour box has focus, and screen is still MC.f_91080_.
        // Once focus is dropped, the same key leaves MC.f_91080_ null.
        assertTrue(screen.m_7933_(69, 0, 0));
        assertEquals(screen, MC.f_91080_);
        colour.m_93692_(false);
        screen.m_7933_(69, 0, 0);
        assertNull(MC.f_91080_);
    }

    @Test
    void theSingularitysTintEndsWithItsIcons() {
        colourBox(1).m_94144_("#00FF00");
        GuiGraphics graphics = new GuiGraphics();
        // After a full m_88315_ pass with a green second colour, the color left on graphics must
        // be back to 1, 1, 1, 1, whatever tint was set while drawing.
        screen.m_88315_(graphics, 0, 0, 0);
        assertArrayEquals(new float[] {1, 1, 1, 1}, graphics.color);
    }
}
