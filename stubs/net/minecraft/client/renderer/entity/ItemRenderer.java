// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Matrix4f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// draws nothing: keeps what the last renderStatic was given, the pose as it stood then
public class ItemRenderer {
    public ItemStack stack;
    public ItemDisplayContext displayContext;
    public int light;
    public Matrix4f pose;

    public void m_269128_(ItemStack stack, ItemDisplayContext displayContext, int light, int overlay, PoseStack poseStack,
                          MultiBufferSource buffers, Level level, int seed) {
        this.stack = stack;
        this.displayContext = displayContext;
        this.light = light;
        this.pose = new Matrix4f(poseStack.m_85850_().m_252922_());
    }
}
