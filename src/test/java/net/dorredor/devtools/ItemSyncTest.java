/*
 * Checks that workbench block entities keep their contents: the 9x9's items set on the server
 * appear in the client level's entity and come back equal from a saved tag and from the update
 * packet's tag, and the compressor and flux crafter keep their item and data values after a save
 * and load.
 */
package net.dorredor.devtools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.dorredor.devtools.block.ModBlockEntities;
import net.dorredor.devtools.block.ModBlocks;
import net.dorredor.devtools.block.entity.DesignerWorkbench9X9BlockEntity;
import net.dorredor.devtools.block.entity.DesignerWorkbenchCompressorBlockEntity;
import net.dorredor.devtools.block.entity.DesignerWorkbenchFluxCraftingBlockEntity;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class ItemSyncTest extends Host {
    /**
     * Lists each non-empty slot as index, stack and tag followed by a space, so two entities
     * compare equal only if the same slots hold the same stacks and tags.
     */
    static String items(DesignerWorkbench9X9BlockEntity blockEntity) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < blockEntity.getItemHandler().getSlots(); i++) {
            ItemStack stack = blockEntity.getItemHandler().getStackInSlot(i);
            items.append(stack.m_41619_() ? "" : i + ":" + stack + stack.m_41783_() + " ");
        }
        return items.toString();
    }

    @Test
    void theServersItemsReachTheClientAndSurviveASaveAndLoad() {
        place(ModBlocks.DESIGNER_WORKBENCH_9x9);
        var server = (DesignerWorkbench9X9BlockEntity) level.m_7702_(pos);
        // The same position in the client level, which this test never writes to directly.
        var client = (DesignerWorkbench9X9BlockEntity) MC.f_91073_.m_7702_(pos);
        server.getItemHandler().setStackInSlot(0, new ItemStack(stick, 3));
        server.getItemHandler().setStackInSlot(81, withDamage(stone, 2));
        // Slot 0's stick has no tag, so the tag prints as null right after the stack text: 0:3
        // sticknull.
        assertEquals("0:3 sticknull 81:1 stone{Damage:2} ", items(client));

        // A fresh entity of the same type reads the tag the server entity saved, which is how a
        // reload is checked.
        var loaded = (DesignerWorkbench9X9BlockEntity) ModBlockEntities.DESIGNER_WORKBENCH_9_X_9.get().m_155264_(pos, level.m_8055_(pos));
        loaded.m_142466_(server.m_187480_());
        assertEquals(items(server), items(loaded));
        var fromPacket = (DesignerWorkbench9X9BlockEntity) ModBlockEntities.DESIGNER_WORKBENCH_9_X_9.get().m_155264_(pos, level.m_8055_(pos));
        // The packet path: the tag carried by the server entity's update packet goes through
        // handleUpdateTag.
        fromPacket.handleUpdateTag(((ClientboundBlockEntityDataPacket) server.m_58483_()).m_131708_());
        assertEquals(items(server), items(fromPacket));
    }

    @Test
    void theCompressorKeepsItsItemAndSettingsThroughASaveAndLoad() {
        place(ModBlocks.DESIGNER_WORKBENCH_COMPRESSOR);
        rightClick();
        put(0, new ItemStack(diamond, 5));
        var server = (DesignerWorkbenchCompressorBlockEntity) level.m_7702_(pos);
        // Four data values at indexes 0 to 3; the first two are written as hex, and the last is 0
        // so a zero must also come back.
        int[] settings = {0xABC123, 0x00FF00, 250, 0};
        for (int i = 0; i < settings.length; i++) server.setData(i, settings[i]);
        var loaded = (DesignerWorkbenchCompressorBlockEntity) ModBlockEntities.DESIGNER_WORKBENCH_COMPRESSOR.get().m_155264_(pos, level.m_8055_(pos));
        loaded.m_142466_(server.m_187480_());
        // The five diamonds were put in slot 0 through the open menu, not the item handler.
        assertEquals("5 diamond", loaded.getItemSlot(0).toString());
        for (int i = 0; i < settings.length; i++) assertEquals(settings[i], loaded.getData(i));
    }

    @Test
    void theFluxCrafterKeepsItsPowerThroughASaveAndLoad() {
        place(ModBlocks.DESIGNER_WORKBENCH_FLUX_CRAFTING);
        var server = (DesignerWorkbenchFluxCraftingBlockEntity) level.m_7702_(pos);
        server.setData(0, 5000);
        server.setData(1, 250);
        var loaded = (DesignerWorkbenchFluxCraftingBlockEntity) ModBlockEntities.DESIGNER_WORKBENCH_FLUX_CRAFTING.get().m_155264_(pos, level.m_8055_(pos));
        loaded.m_142466_(server.m_187480_());
        assertEquals(5000, loaded.getData(0));
        assertEquals(250, loaded.getData(1));
    }
}
