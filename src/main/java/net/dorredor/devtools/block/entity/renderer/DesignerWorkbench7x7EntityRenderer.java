/*
 * Draws the stack from a DesignerWorkbench7X7BlockEntity's getRenderStack at a fixed offset and
 * half scale, turned according to the block's FACING value. Items that isBlock accepts use the
 * HEAD display context, and all others use FIXED. Light is computed by getLightLevel from the
 * level at the entity's position instead of coming from the packed light argument.
 */
package net.dorredor.devtools.block.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.dorredor.devtools.block.custom.DesignerWorkbench7x7;
import net.dorredor.devtools.block.entity.DesignerWorkbench7X7BlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class DesignerWorkbench7x7EntityRenderer implements BlockEntityRenderer<DesignerWorkbench7X7BlockEntity> {

    /**
     * No state is taken from the context; the item renderer is looked up from Minecraft inside
     * m_6922_ each time.
     */
    public DesignerWorkbench7x7EntityRenderer(BlockEntityRendererProvider.Context context) {

    }

    @Override
    public void m_6922_(DesignerWorkbench7X7BlockEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBufferSource, int pPackedLight, int pPackedOverlay) {
        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
        ItemStack itemStack = pBlockEntity.getRenderStack();

        // Exits before any pose change when m_41619_ is true, so the push below always has its
        // pop.
        if (itemStack.m_41619_()) return;

        ItemDisplayContext itemDisplayContext = ItemDisplayContext.FIXED;

        // Only items that isBlock accepts use HEAD instead of FIXED.
        if (isBlock(itemStack)) {
            itemDisplayContext = ItemDisplayContext.HEAD;
        }

        // Pushed here and popped after drawing, so the translation, scale and rotation do not
        // carry over to later rendering.
        pPoseStack.m_85836_();

        // Offsets by 0.5 on x and z and 1.3 on y, then scales every axis by 0.5; doing the offset
        // first keeps it unscaled.
        pPoseStack.m_252880_(0.5f, 1.3f, 0.5f);
        pPoseStack.m_85841_(0.5f, 0.5f, 0.5f);

        Direction direction = pBlockEntity.m_58900_().m_61143_(DesignerWorkbench7x7.FACING);

        // Facings map to turns of 0, 90, 180 and 270 degrees about Axis.f_252392_; other
        // directions leave the item unrotated.
        switch (direction) {
            case NORTH -> pPoseStack.m_252781_(Axis.f_252392_.m_252977_(0.0f));
            case EAST -> pPoseStack.m_252781_(Axis.f_252392_.m_252977_(90.0f));
            case SOUTH -> pPoseStack.m_252781_(Axis.f_252392_.m_252977_(180.0f));
            case WEST -> pPoseStack.m_252781_(Axis.f_252392_.m_252977_(270.0f));
        }

        itemRenderer.m_269128_(itemStack, itemDisplayContext, getLightLevel(pBlockEntity.m_58904_(), pBlockEntity.m_58899_()), OverlayTexture.f_118083_, pPoseStack, pBufferSource, pBlockEntity.m_58904_(), 0);

        pPoseStack.m_85849_();
    }

    /**
     * Samples block and sky light separately at blockPos and combines them with
     * LightTexture.m_109885_ into the packed int the item renderer expects.
     */
    private int getLightLevel(Level level, BlockPos blockPos) {
        int bLight = level.m_45517_(LightLayer.BLOCK, blockPos);
        int sLight = level.m_45517_(LightLayer.SKY, blockPos);
        return LightTexture.m_109885_(bLight, sLight);
    }

    /**
     * Treats the item as a block when Block.m_49814_ yields anything but Blocks.f_50016_.
     */
    private boolean isBlock(ItemStack itemStack) {
        Block block = Block.m_49814_(itemStack.m_41720_());

        return block != Blocks.f_50016_;
    }

}
