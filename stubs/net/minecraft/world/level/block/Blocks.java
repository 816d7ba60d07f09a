// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block f_50016_ = new Block(new BlockBehaviour.Properties());
    public static final Block f_50011_ = new Block(new BlockBehaviour.Properties());
}
