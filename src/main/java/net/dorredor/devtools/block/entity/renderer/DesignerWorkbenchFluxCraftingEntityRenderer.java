/*
 * Shows the flux crafting workbench's render stack floating over the block, rotated according to
 * the DesignerWorkbenchFluxCrafting FACING property and lit from the block's own position. m_6922_
 * gets the stack, stops if it is empty, and picks a display context via isBlock. It then applies
 * the pose calls and draws the item with the light from getLightLevel.
 */
package net.dorredor.devtools.block.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.dorredor.devtools.block.custom.DesignerWorkbenchFluxCrafting;
import net.dorredor.devtools.block.entity.DesignerWorkbenchFluxCraftingBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class DesignerWorkbenchFluxCraftingEntityRenderer implements BlockEntityRenderer<DesignerWorkbenchFluxCraftingBlockEntity> {

    public DesignerWorkbenchFluxCraftingEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(DesignerWorkbenchFluxCraftingBlockEntity blockEntity, float PartialTick, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
        ItemStack itemStack = blockEntity.getRenderStack();

        // The check precedes every pose call, so an empty stack returns with no transform applied.
        if (itemStack.m_41619_())
            return;

        ItemDisplayContext displayContext = ItemDisplayContext.FIXED;

        // HEAD is used for items that map to a block, and FIXED otherwise.
        if (isBlock(itemStack))
            displayContext = ItemDisplayContext.HEAD;

        poseStack.m_85836_();

        poseStack.m_252880_(0.5f, 1.3f, 0.5f);
        poseStack.m_85841_(0.5f, 0.5f, 0.5f);

        // The facing selects a rotation angle in multiples of 90: NORTH 0, EAST 90, SOUTH 180,
        // WEST 270. A value outside these four adds none.
        switch (blockEntity.m_58900_().m_61143_(DesignerWorkbenchFluxCrafting.FACING)) {
            case NORTH -> poseStack.m_252781_(Axis.f_252392_.m_252977_(0));
            case EAST -> poseStack.m_252781_(Axis.f_252392_.m_252977_(90));
            case SOUTH -> poseStack.m_252781_(Axis.f_252392_.m_252977_(180));
            case WEST -> poseStack.m_252781_(Axis.f_252392_.m_252977_(270));
        }

        // The light comes from getLightLevel for the block entity's level and position, and the
        // final argument passed is 0.
        itemRenderer.m_269128_(itemStack, displayContext, getLightLevel(blockEntity.m_58904_(),
                        blockEntity.m_58899_()), OverlayTexture.f_118083_, poseStack, bufferSource, blockEntity.m_58904_(), 0);

        poseStack.m_85849_();

    }

    /**
     * Looks up BLOCK and SKY light at blockPos and combines them through LightTexture.m_109885_
     * into the packed int the renderer expects.
     */
    private int getLightLevel(Level level, BlockPos blockPos) {
        int blockLight = level.m_45517_(LightLayer.BLOCK, blockPos);
        int skyLight = level.m_45517_(LightLayer.SKY, blockPos);
        return LightTexture.m_109885_(blockLight, skyLight);
    }

    private boolean isBlock(ItemStack itemStack) {
        // Compares Block.m_49814_ of the stack's item against Blocks.f_50016_; any other result
        // makes the stack count as a block.
        return Block.m_49814_(itemStack.m_41720_()) != Blocks.f_50016_;
    }
}
