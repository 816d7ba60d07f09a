// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Matrix4f());
    }

    public void m_85836_() {
        poses.push(new Matrix4f(poses.peek()));
    }

    public void m_85849_() {
        poses.pop();
    }

    public void m_252880_(float x, float y, float z) {
        poses.peek().translate(x, y, z);
    }

    public void m_85841_(float x, float y, float z) {
        poses.peek().scale(x, y, z);
    }

    public void m_252781_(Quaternionf rotation) {
        poses.peek().rotate(rotation);
    }

    public Pose m_85850_() {
        return new Pose(poses.peek());
    }

    /**
     * Only the position matrix; Minecraft's Pose also keeps a normal matrix.
     */
    public record Pose(Matrix4f m_252922_) {
    }
}
