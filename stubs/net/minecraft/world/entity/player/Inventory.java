// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

// the 36 slots of a player, 0-8 the hotbar
public class Inventory extends SimpleContainer {
    public final Player f_35978_;

    public Inventory(Player player) {
        super(36);
        this.f_35978_ = player;
    }
}
