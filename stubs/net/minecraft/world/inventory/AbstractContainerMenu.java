// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;
    public final int f_38840_;
    public final List<Slot> f_38839_ = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() {
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    // the game keeps the data in step with the client's menu; the screens here read their block entity instead
    protected void m_38884_(ContainerData data) {
    }

    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    public void m_6877_(Player player) {
    }

    // the block at the position is still that block, and the player within 8 blocks of it
    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(block)
                && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0, true);
    }

    // merges the stack into equal stacks of the slots [start, end), then puts the rest into the first empty one
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int n = 0; n < end - start && !stack.m_41619_() && stack.m_41741_() > 1; n++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
            ItemStack there = slot.m_7993_();
            int max = Math.min(slot.m_5866_(there), stack.m_41741_());
            if (!there.m_41619_() && ItemStack.m_150942_(stack, there) && there.m_41613_() < max) {
                int amount = Math.min(stack.m_41613_(), max - there.m_41613_());
                stack.m_41774_(amount);
                there.m_41769_(amount);
                slot.m_6654_();
                moved = true;
            }
        }
        for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
            if (!slot.m_6657_() && slot.m_5857_(stack)) {
                slot.m_5852_(stack.split(slot.m_5866_(stack)));
                return true;
            }
        }
        return moved;
    }
}
