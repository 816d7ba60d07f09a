/*
 * Renders the block entity of each of six workbenches and checks the item drawn: nothing while the
 * output slot is empty, then the output stack with the level's light, at a pose raised above the
 * block centre, halved and turned to match the facing placed from the player's yaw.
 */
package net.dorredor.devtools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.dorredor.devtools.block.ModBlocks;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class OutputRendererTest extends Host {
    @Test
    @SuppressWarnings("unchecked")
    void theOutputIsDrawnAboveTheBlockAtHalfSizeTurnedByItsFacingAndLitByTheLevel() {
        var workbenches = List.of(ModBlocks.DESIGNER_WORKBENCH_3x3, ModBlocks.DESIGNER_WORKBENCH_5x5, ModBlocks.DESIGNER_WORKBENCH_7x7,
                ModBlocks.DESIGNER_WORKBENCH_9x9, ModBlocks.DESIGNER_WORKBENCH_ENDER_CRAFTING, ModBlocks.DESIGNER_WORKBENCH_FLUX_CRAFTING);
        // Output slots in list order; the flux crafter's output is slot 0.
        int[] outputSlots = {9, 25, 49, 81, 9, 0};
        float[] yRots = {180, -90, 0, 90, 180, -90};
        // Expected Y turn per yaw: 180 gives 180, -90 gives 270, 0 gives 0 and 90 gives 90.
        float[] degrees = {180, 270, 0, 90, 180, 270};
        ItemRenderer drawn = MC.m_91291_();
        for (int i = 0; i < workbenches.size(); i++) {
            // A fresh level each round, since the loop runs inside one test.
            joinWorld();
            player.setYRot(yRots[i]);
            open(workbenches.get(i));
            BlockEntity blockEntity = MC.f_91073_.m_7702_(pos);
            var renderer = (BlockEntityRenderer<BlockEntity>) BlockEntityRenderers
                    .createEntityRenderers(new BlockEntityRendererProvider.Context()).get(blockEntity.m_58903_());
            // Cleared so a null afterwards proves the empty output drew nothing.
            drawn.stack = null;
            renderer.m_6922_(blockEntity, 0, new PoseStack(), null, 0, 0);
            assertNull(drawn.stack);

            put(outputSlots[i], new ItemStack(stone));
            MC.f_91073_.setBrightness(pos, 12, 7);
            renderer.m_6922_(blockEntity, 0, new PoseStack(), null, 0, 0);
            assertSame(stone, drawn.stack.m_41720_());
            // The packed light holds 7 at bit 4 and 12 at bit 20: 112 + 12582912 = 12583024.
            assertEquals(7 << 4 | 12 << 20, drawn.light);
            Matrix4f expected = new Matrix4f().translate(0.5f, 1.3f, 0.5f).scale(0.5f).rotateY((float) Math.toRadians(degrees[i]));
            // Matrices are compared with a 1e-5 tolerance per element.
            assertTrue(expected.equals(drawn.pose, 1e-5f), "workbench " + i + ": " + drawn.pose);
        }
    }
}
