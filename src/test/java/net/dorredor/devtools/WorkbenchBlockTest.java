/*
 * For each of the seven workbenches it places and opens the block, checks facing, render shape,
 * screen class and the menu's link to the client block entity, draws the screen against the real
 * textures and text, then breaks the block and expects only the stack put into it to drop. Two
 * smaller tests cover facing from another yaw and when the menu stays valid.
 */
package net.dorredor.devtools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.dorredor.devtools.block.ModBlocks;
import net.dorredor.devtools.block.custom.DesignerWorkbench3x3;
import net.dorredor.devtools.screen.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class WorkbenchBlockTest extends Host {
    // each workbench, its screen, and its output's menu slot
    static final Map<RegistryObject<Block>, Object[]> WORKBENCHES = Map.of(
            ModBlocks.DESIGNER_WORKBENCH_3x3, new Object[] {DesignerWorkbench3x3Screen.class, 9},
            ModBlocks.DESIGNER_WORKBENCH_5x5, new Object[] {DesignerWorkbench5x5Screen.class, 25},
            ModBlocks.DESIGNER_WORKBENCH_7x7, new Object[] {DesignerWorkbench7x7Screen.class, 49},
            ModBlocks.DESIGNER_WORKBENCH_9x9, new Object[] {DesignerWorkbench9x9Screen.class, 81},
            ModBlocks.DESIGNER_WORKBENCH_COMPRESSOR, new Object[] {DesignerWorkbenchCompressorScreen.class, 0},
            ModBlocks.DESIGNER_WORKBENCH_ENDER_CRAFTING, new Object[] {DesignerWorkbenchEnderCraftingScreen.class, 9},
            ModBlocks.DESIGNER_WORKBENCH_FLUX_CRAFTING, new Object[] {DesignerWorkbenchFluxCraftingScreen.class, 0});

    @Test
    void aPlacedWorkbenchFacesThePlayerOpensItsScreenAndDropsItsItemsWhenBroken() throws Exception {
        for (var workbench : WORKBENCHES.entrySet()) {
            RegistryObject<Block> block = workbench.getKey();
            Object[] expected = workbench.getValue();
            joinWorld();
            AbstractContainerScreen<?> screen = open(block);
            // The player stands south looking north, so the block faces south, toward the player.
            assertEquals(Direction.SOUTH, level.m_8055_(pos).m_61143_(DesignerWorkbench3x3.FACING));
            assertEquals(RenderShape.MODEL, block.get().m_7514_(level.m_8055_(pos)));
            assertSame(expected[0], screen.getClass());
            assertSame(MC.f_91074_.f_36096_, screen.m_6262_());
            // Read by reflection: each menu class must have a public field named blockEntity
            // holding the client level's entity at pos.
            assertSame(MC.f_91073_.m_7702_(pos), screen.m_6262_().getClass().getField("blockEntity").get(screen.m_6262_()));

            GuiGraphics graphics = new GuiGraphics();
            screen.m_88315_(graphics, 0, 0, 0);
            assertFalse(graphics.blits.isEmpty() || graphics.strings.isEmpty());
            for (GuiGraphics.Blit blit : graphics.blits) {
                var image = ImageIO.read(getClass().getResource("/assets/devtools/" + blit.texture().m_135815_()));
                // Each blitted region, u plus width and v plus height, must fit inside the texture
                // image loaded from the mod's assets.
                assertTrue(image.getWidth() >= blit.u() + blit.width() && image.getHeight() >= blit.v() + blit.height(), blit.toString());
            }
            for (String text : graphics.strings) {
                // Text shaped like a dotted lowercase key, such as gui.devtools.title, fails, so
                // each drawn string must be resolved text.
                assertFalse(text.matches("[a-z_]+(\\.[a-z_0-9]+)+"), text);
            }

            put((int) expected[1], new ItemStack(diamond, 3));
            // The false argument keeps the block's own drop out, so the single dropped entity must
            // be the 3 diamonds put in before.
            level.m_7471_(pos, false);
            List<ItemStack> dropped = level.entities.stream().map(e -> ((ItemEntity) e).m_32055_()).toList();
            assertEquals(1, dropped.size());
            assertEquals("3 diamond", dropped.get(0).toString());
            assertNull(level.m_7702_(pos));
        }
    }

    @Test
    void aWorkbenchPlacedLookingEastFacesWest() {
        // Yaw -90 looks east, so the block faces west.
        player.setYRot(-90);
        place(ModBlocks.DESIGNER_WORKBENCH_7x7);
        assertEquals(Direction.WEST, level.m_8055_(pos).m_61143_(DesignerWorkbench3x3.FACING));
    }

    @Test
    void theMenuStaysValidOnlyNearItsBlock() {
        open(ModBlocks.DESIGNER_WORKBENCH_3x3);
        assertTrue(player.f_36096_.m_6875_(player));
        player.setPos(0.5, 64, 9);
        // At z 9 the player is 8.5 blocks from the block centre along z and the menu is no longer
        // valid.
        assertFalse(player.f_36096_.m_6875_(player));
        player.setPos(0.5, 64, 3.5);
        level.m_7471_(pos, false);
        // Back in range, the menu still turns invalid once its block is removed.
        assertFalse(player.f_36096_.m_6875_(player));
    }
}
