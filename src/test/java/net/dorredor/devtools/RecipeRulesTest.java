/*
 * Checks the KubeJS script text that Recipe writes to the clipboard for shaped and shapeless
 * recipes, including letter assignment, NBT results and escaping, and the hex and decimal colour
 * conversions in Converted.
 */
package net.dorredor.devtools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.dorredor.devtools.util.Converted;
import net.dorredor.devtools.util.Recipe;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class RecipeRulesTest extends Host {
    @Test
    void anItemKeepsItsLetterACountOrNbtMakesANewOneAndEmptyCellsAreSpaces() {
        // Cells read row by row: diamond gets A and stick B; a count of 2 makes C although the
        // item is diamond again, and NBT on stone makes D; empty cells are spaces.
        Recipe.genShapedRecipe(withDamage(apple, 3), new ArrayList<>(List.of(
                new ItemStack(diamond), new ItemStack(stick), new ItemStack(diamond),
                new ItemStack(diamond, 2), ItemStack.f_41583_, new ItemStack(stick),
                withDamage(stone, 1), new ItemStack(diamond), ItemStack.f_41583_)));
        assertEquals("""
                event.shaped({
                'type': 'forge:nbt',
                'item': 'minecraft:apple',
                'count': 1,
                'nbt': '{Damage:3}'
                },
                        [
                            'ABA',
                            'C B',
                            'DA '
                        ],
                        {
                            A: 'minecraft:diamond',
                            B: 'minecraft:stick',
                            C: '2x minecraft:diamond',
                            D: {
                'type': 'forge:nbt',
                'item': 'minecraft:stone',
                'count': 1,
                'nbt': '{Damage:1}'
                }
                        }
                    )""", clipboard());
    }

    @Test
    void quotesAndBackslashesInTheNbtAreEscapedInsideItsScriptString() {
        ItemStack named = new ItemStack(apple);
        CompoundTag display = new CompoundTag();
        // The name holds double quotes and an apostrophe inside a value that ends up in a
        // single-quoted script string.
        display.m_128359_("Name", "{\"text\":\"Bob's\"}");
        named.m_41784_().m_128365_("display", display);
        Recipe.genShapelessRecipe(named, new ArrayList<>(List.of(new ItemStack(stick))));
        // The text block halves the backslashes written here. The SNBT puts a backslash before
        // each inner double quote; the script string then doubles every backslash and puts one
        // before the apostrophe, leaving double quotes as they are.
        assertEquals("""
                event.shapeless({
                'type': 'forge:nbt',
                'item': 'minecraft:apple',
                'count': 1,
                'nbt': '{display:{Name:"{\\\\"text\\\\":\\\\"Bob\\'s\\\\"}"}}'
                }, [
                  'minecraft:stick'
                ])""", clipboard());
    }

    @Test
    void colourValuesConvertBetweenHexAndDecimal() {
        assertEquals(0xFF8800, Converted.convertHEXtoDEC("#FF8800"));
        assertEquals(0xab, Converted.convertHEXtoDEC("#ab"));
        // A single digit after the hash gives 0, as does the bare hash, while two digits such as
        // ab give 171.
        assertEquals(0, Converted.convertHEXtoDEC("#A"));
        assertEquals(0, Converted.convertHEXtoDEC("#"));
        assertEquals("#FF8800", Converted.convertDECtoHEX(0xFF8800));
        // Output is upper case with no zero padding: 171 gives #AB.
        assertEquals("#AB", Converted.convertDECtoHEX(0xab));
    }
}
