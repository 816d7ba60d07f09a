// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StateDefinition<O, S> {
    private final S any;

    public StateDefinition(S any) {
        this.any = any;
    }

    public S m_61090_() {
        return any;
    }

    public static class Builder<O, S> {
        public final List<net.minecraft.world.level.block.state.properties.Property<?>> properties = new ArrayList<>();

        /**
         * Adds with no check, where the game's builder rejects a property whose name is already
         * present.
         */
        public Builder<O, S> m_61104_(net.minecraft.world.level.block.state.properties.Property<?>... properties) {
            Collections.addAll(this.properties, properties);
            return this;
        }
    }
}
