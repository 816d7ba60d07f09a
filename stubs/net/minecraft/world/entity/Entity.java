// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private double x, y, z;
    private float yRot;

    public Entity(Level level) {
        this.level = level;
    }

    public Level m_20193_() {
        return level;
    }

    /**
     * Minecraft's setPos also rebuilds the bounding box; this only stores the coordinates.
     */
    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public Direction getDirection() {
        return Direction.m_122364_(yRot);
    }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }
}
