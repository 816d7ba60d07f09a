// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu f_36096_;

    public Player(Level level) {
        super(level);
    }

    public Inventory m_150109_() {
        return inventory;
    }
}
