// Stand-in for Minecraft, not the real class: only what the devtools mod calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T f_97732_;
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97735_;
    protected int f_97736_;
    protected int f_97730_ = 8;
    protected int f_97731_ = f_97727_ - 94;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    public T m_6262_() {
        return f_97732_;
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    // the background, the widgets, then the title
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        // Only the title is drawn here; Minecraft also draws slots, items, the inventory label and
        // tooltips.
        graphics.m_280488_(f_96547_, f_96539_.getString(), f_97735_ + 8, f_97736_ + 6, 0x404040);
    }

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    // the inventory key (E) closes the screen too
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (super.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        if (keyCode == f_96541_.f_91066_.f_92092_.getKey().m_84873_()) {
            m_7379_();
            return true;
        }
        return false;
    }

    @Override
    public void m_7379_() {
        f_97732_.m_6877_(f_96541_.f_91074_);
        // Leaves the player with no menu here; Minecraft returns it to the inventory menu.
        f_96541_.f_91074_.f_36096_ = null;
        super.m_7379_();
    }
}
