// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

public class DirectionProperty extends Property<Direction> {
    public DirectionProperty(String name, Direction... values) {
        super(name, List.of(values));
    }
}
