/*
 * Checks what mod loading leaves behind: each of seven workbench names maps to a block, block
 * item, block entity type and menu type under the mod's id, the mod's creative tab lists them, and
 * the renderer registry covers the six that draw an output.
 */
package net.dorredor.devtools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;
import java.util.Set;

import net.dorredor.devtools.block.ModBlockEntities;
import net.dorredor.devtools.block.ModBlocks;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest extends Host {
    /**
     * Order matters: the creative tab's items must come in exactly this order.
     */
    static final List<String> WORKBENCHES = List.of("designer_workbench_3x3", "designer_workbench_5x5", "designer_workbench_7x7",
            "designer_workbench_9x9", "designer_workbench_compressor", "designer_workbench_ender_crafting", "designer_workbench_flux_crafting");

    @Test
    void theLoaderFillsTheRegistriesTheCreativeTabAndTheRenderers() {
        for (String name : WORKBENCHES) {
            ResourceLocation id = new ResourceLocation(DevTools.MOD_ID, name);
            var block = ForgeRegistries.BLOCKS.getValue(id);
            // Looking the block back up by its value proves the id is registered to it.
            assertEquals(id, ForgeRegistries.BLOCKS.getKey(block));
            // The item with the same id must be a BlockItem wrapping that same block.
            assertEquals(block, ((BlockItem) ForgeRegistries.ITEMS.getValue(id)).m_40614_());
            assertEquals(id, ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id)));
            assertEquals(id, ForgeRegistries.MENU_TYPES.getKey(ForgeRegistries.MENU_TYPES.getValue(id)));
        }

        CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation(DevTools.MOD_ID, "devtools_tab"));
        assertEquals("Dev Tools", tab.getDisplayName().getString());
        assertEquals(ModBlocks.DESIGNER_WORKBENCH_3x3.get().m_5456_(), tab.getIconItem().m_41720_());
        // Each item's toString gives its registry path here, which is compared with the names
        // list.
        assertEquals(WORKBENCHES, tab.getDisplayItems().stream().map(ItemStack::m_41720_).map(Object::toString).toList());

        var renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context());
        // Only the compressor has no renderer, so it is left out of the expected set.
        assertEquals(Set.of(ModBlockEntities.DESIGNER_WORKBENCH_3_X_3.get(), ModBlockEntities.DESIGNER_WORKBENCH_5_X_5.get(),
                ModBlockEntities.DESIGNER_WORKBENCH_7_X_7.get(), ModBlockEntities.DESIGNER_WORKBENCH_9_X_9.get(),
                ModBlockEntities.DESIGNER_WORKBENCH_ENDER_CRAFTING.get(), ModBlockEntities.DESIGNER_WORKBENCH_FLUX_CRAFTING.get()),
                renderers.keySet());
        // The 9x9 gets its own renderer class.
        assertInstanceOf(net.dorredor.devtools.block.entity.renderer.DesignerWorkbench9x9EntityRenderer.class,
                renderers.get(ModBlockEntities.DESIGNER_WORKBENCH_9_X_9.get()));
    }
}
