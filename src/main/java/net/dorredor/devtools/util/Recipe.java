/*
 * Builds KubeJS recipe script text from item stacks and hands the finished text to copyToClipboard
 * at the end of every public method. The shaped generators walk the inputs row-major, give each
 * distinct item the next letter from 'A', and emit a quoted pattern plus a key map. The shapeless
 * generators list each non-air input. The NotCraftingTable variants wrap the same data in an
 * event.custom object with a caller-given type and optional power fields. All item text comes from
 * createItemRepresentation.
 */
package net.dorredor.devtools.util;

import dev.latvian.mods.kubejs.item.ItemStackJS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Recipe {

    /**
     * Inputs are read as a fixed 3x3 grid at index i*3+j, so slot 4 is the centre; if fewer than
     * nine stacks are given, the trailing cells stay blank.
     */
    public static void genShapedRecipe(ItemStack output, ArrayList<ItemStack> inputs) {
        for (ItemStack input : inputs) {
            System.out.println("  " + createItemRepresentation(input));
        }
        StringBuilder shape = new StringBuilder();
        Map<String, Character> itemToChar = new HashMap<>();
        Map<Character, String> mapping = new HashMap<>();
        // At most nine cells exist, so letters run no further than 'I'.
        char currentChar = 'A';

        for (int i = 0; i < 3; i++) {
            StringBuilder row = new StringBuilder();

            for (int j = 0; j < 3; j++) {
                int index = i * 3 + j;
                if (index < inputs.size() && !inputs.get(index).m_41619_()) {
                    String item = ItemStackJS.toItemString(inputs.get(index));
                    // Air stacks become a space, the same as slots past the end of the list.
                    if (!item.contains("minecraft:air")) {
                        // Items are grouped by their ItemStackJS string, and the key keeps the
                        // representation of the first stack seen; e.g. iron, iron, stick in row
                        // one gives "AAB".
                        if (!itemToChar.containsKey(item)) {
                            itemToChar.put(item, currentChar);
                            mapping.put(currentChar, createItemRepresentation(inputs.get(index)));
                            currentChar++;
                        }
                        row.append(itemToChar.get(item));
                    } else {
                        row.append(' ');
                    }
                } else {
                    row.append(' ');
                }
            }

            // Rows are quoted and joined with a comma, newline and indent, giving 'AAB', then ' B
            // ' on the next line.
            shape.append("'").append(row).append("'");
            if (i < 2) {
                shape.append(",\n            ");
            }
        }

        System.out.println("Форма рецепта: " + shape);
        StringBuilder script = new StringBuilder();
        script.append("event.shaped(").append(createItemRepresentation(output)).append(",\n")
                .append("        [\n").append("            ").append(shape).append("\n").append("        ],\n").append("        {\n");

        // mapping is a HashMap, so key entries are written in its iteration order, not in
        // letter-assignment order.
        for (Map.Entry<Character, String> entry : mapping.entrySet()) {
            script.append("            ").append(entry.getKey()).append(": ").append(entry.getValue()).append(",\n");
        }

        // Removes the ",\n" after the last key entry; this is skipped when there are none, so
        // "{\n" is not cut.
        if (!mapping.isEmpty()) {
            script.delete(script.length() - 2, script.length());
        }

        script.append("\n        }\n").append("    )");

        System.out.println("Сгенерированный рецепт: " + script);
        copyToClipboard(script.toString());
    }

    public static void genShapelessRecipe(ItemStack output, ArrayList<ItemStack> inputs) {
        StringBuilder script = new StringBuilder();
        script.append("event.shapeless(").append(createItemRepresentation(output)).append(", [").append("\n");
        for (ItemStack input : inputs) {
            String item = createItemRepresentation(input);
            if (!item.contains("minecraft:air")) {
                script.append("  ").append(item).append(",\n");
            }
        }
        // If every input was air, the text ends in "[\n" and nothing is trimmed.
        if (script.toString().endsWith(",\n")) {
            script.setLength(script.length() - 2);
        }

        script.append("\n])");

        copyToClipboard(script.toString());
    }

    /**
     * size sets both grid dimensions (index i*size+j). When flux is given it must hold two values:
     * flux[0] becomes powerRequired and flux[1] becomes powerRate.
     */
    public static void genShapedRecipeNotCraftingTable(ItemStack output, ArrayList<ItemStack> inputs, int size, String type, int... flux) {

        StringBuilder shape = new StringBuilder();
        Map<String, Character> itemToChar = new HashMap<>();
        Map<Character, String> mapping = new HashMap<>();
        // -999 marks that no flux was passed; the power fields are written only when this value
        // has changed.
        int flux_count = -999;
        int flux_per_tick = -999;
        if (!(flux.length == 0)) {
            flux_count = flux[0];
            flux_per_tick = flux[1];
        }
        char currentChar = 'A';

        for (int i = 0; i < size; i++) {
            StringBuilder row = new StringBuilder();

            for (int j = 0; j < size; j++) {
                int index = i * size + j;
                // Unlike the 3x3 version, this checks for null stacks rather than calling
                // m_41619_.
                if (index < inputs.size() && inputs.get(index) != null) {
                    String item = ItemStackJS.toItemString(inputs.get(index));
                    if (!item.contains("minecraft:air")) {
                        if (!itemToChar.containsKey(item)) {
                            itemToChar.put(item, currentChar);
                            mapping.put(currentChar, createItemRepresentation(inputs.get(index)));
                            currentChar++;
                        }
                        row.append(itemToChar.get(item));
                    } else {
                        row.append(' ');
                    }
                } else {
                    row.append(' ');
                }
            }
            // The closing quote, comma and next opening quote are added after every row but the
            // last; the outer quotes come from the script builder. For size 2 this gives 'AB',\n
            // 'CD'.
            if (i < size - 1) {
                row.append("',\n    '");
            }
            shape.append(row);
        }

        StringBuilder script = new StringBuilder();
        script.append("event.custom(").append("\n" + "{").append("\n'type': '" + type + "',\n")
                .append("'pattern': [\n'").append(shape).append("'")
                .append("\n],\n'key': {\n");

        for (Map.Entry<Character, String> entry : mapping.entrySet()) {
            script.append("  '").append(entry.getKey()).append("': ").append(entry.getValue()).append(",\n");
        }

        if (!mapping.isEmpty()) {
            script.delete(script.length() - 2, script.length());
        }

        // When m_41782_ is true, createItemRepresentation already returns a full forge:nbt object,
        // so it is used as the result directly; otherwise the item string is wrapped in {'item':
        // ...}.
        if (output.m_41782_()) {
            script.append("\n},\n'result': ").append(createItemRepresentation(output));
        }
        else {
            script.append("\n},\n'result': {\n")
                    .append("'item': ").append(createItemRepresentation(output)).append("\n}");
        }
        // powerRequired and powerRate appear only when flux was supplied, each after a comma that
        // continues the result entry.
        if (flux_count != -999) {
            script.append(",\n'powerRequired': ").append(flux_count).append(",\n");
            script.append("'powerRate': ").append(flux_per_tick);
        }
        script.append("\n}").append("\n)");

        copyToClipboard(script.toString());
    }

    public static void genShapelessRecipeNotCraftingTable(ItemStack output, ArrayList<ItemStack> inputs, String type, int... flux) {
        StringBuilder script = new StringBuilder();
        script.append("event.custom(").append("\n{\n")
                .append("'type': '" + type + "',\n").append("'ingredients': [\n");

        int flux_count = -999;
        int flux_per_tick = -999;
        if (!(flux.length == 0)) {
            flux_count = flux[0];
            flux_per_tick = flux[1];
        }
        for (ItemStack input : inputs) {
            String item = createItemRepresentation(input);
            if (!item.contains("minecraft:air")) {
                // Ingredients follow the same rule as the result: a forge:nbt object stands alone,
                // while a plain item string is wrapped in { 'item': ... }.
                if (input.m_41782_()) {
                    script.append(item).append(",\n");
                }
                else {
                    script.append("{ 'item': ").append(item).append(" },\n");
                }
            }
        }
        // Drops the comma after the last ingredient; with no non-air inputs the list stays empty.
        if (script.toString().endsWith(",\n")) {
            script.setLength(script.length() - 2);
        }
        if (output.m_41782_()) {
            script.append("\n],\n'result': ").append(createItemRepresentation(output));
        }
        else {
            script.append("\n],\n'result': {\n 'item': ").append(createItemRepresentation(output)).append("\n}");
        }
        if (flux_count != -999) {
            script.append(",\n'powerRequired': ").append(flux_count).append(",\n");
            script.append("'powerRate': ").append(flux_per_tick);
        }
        script.append("\n"+"}").append("\n)");

        copyToClipboard(script.toString());
    }

    /**
     * The text opens with the translated instruction.devtools.compressor line. color1 and color2
     * must contain "#", since the part after it is taken by split("#")[1]; countItem becomes
     * materialCount, and addUltimateRecipe becomes inUltimateSingularity.
     */
    public static void addSingularity(ItemStack output, int countItem, boolean addUltimateRecipe, String color1, String color2) {

        StringBuilder script = new StringBuilder();
        script.append(Component.m_237115_("instruction.devtools.compressor").getString()).append("\n")
                .append("{").append("\n")
                .append("\t'name': 'singularity.extendedcrafting.").append(output.m_41720_()).append("',\n")
                .append("\t'colors': [").append("\n")
                .append("\t\t'").append(color1.split("#")[1]).append("',\n")
                .append("\t\t'").append(color2.split("#")[1]).append("',\n").append("\t],\n")
                .append("\t'ingredient': {").append("\n")
                .append("\t\t'item': ").append(ItemStackJS.toItemString(output.m_41720_())).append("\n\t},\n")
                .append("\t'inUltimateSingularity': ").append(addUltimateRecipe).append(",\n")
                .append("\t'materialCount': ").append(countItem).append("\n}");

        copyToClipboard(script.toString());
    }

    private static void copyToClipboard(String text) {
        // The text is passed to m_90911_ on the f_91068_ field of the instance returned by
        // Minecraft.m_91087_().
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91068_.m_90911_(text);
    }

    /**
     * When m_41782_ is true, the stack becomes a forge:nbt ingredient with its registry id, count
     * and tag text; otherwise it becomes the plain ItemStackJS string.
     */
    private static String createItemRepresentation(ItemStack itemStack) {
        if (itemStack.m_41782_()) {
            CompoundTag nbt = itemStack.m_41783_();
            // requireNonNull throws if the Forge item registry has no key for the item.
            String itemKey = Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(itemStack.m_41720_())).toString();

            // Backslashes are doubled before single quotes are escaped, so the backslash added
            // before a quote is not doubled again; a tag holding It's becomes It\'s inside the
            // quoted nbt value.
            return "{\n" +
                    "'type': 'forge:nbt',\n" +
                    "'item': '" + itemKey + "',\n" +
                    "'count': " + itemStack.m_41613_() + ",\n" +
                    "'nbt': '" + nbt.toString().replace("\\", "\\\\").replace("'", "\\'") + "'\n" +
                    "}";
        } else {
            return ItemStackJS.toItemString(itemStack);
        }
    }
}
