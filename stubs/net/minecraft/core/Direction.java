// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};

    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    // the horizontal direction an entity turned by yRot degrees looks in
    public static Direction m_122364_(double yRot) {
        return BY_2D[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
    }
}
