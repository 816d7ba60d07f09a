/*
 * Client screen for the 7x7 designer workbench. It draws a two-part background and adds two
 * buttons. On a click it reads the 49 grid stacks and the render stack from the menu's block
 * entity, then passes them with an extendedcrafting table type string to the Recipe generator.
 * Both handlers check for an all-empty grid before an empty output, and each outcome ends in a
 * KubeJS NotificationToast built by notifyPlayer. The panel position worked out in m_7856_ is
 * cached in x and y, and m_7286_ draws the background there.
 */
package net.dorredor.devtools.screen;

import dev.latvian.mods.kubejs.client.NotificationToast;
import dev.latvian.mods.kubejs.util.NotificationBuilder;
import dev.latvian.mods.rhino.mod.util.color.SimpleColor;

import java.time.Duration;
import java.util.ArrayList;

import net.dorredor.devtools.block.ModBlocks;
import net.dorredor.devtools.util.Recipe;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class DesignerWorkbench7x7Screen extends AbstractContainerScreen<DesignerWorkbench7x7Menu> {
    /**
     * TEXTURE is the upper panel and TEXTURE_INVENTORY the strip drawn directly beneath it;
     * m_7286_ places them at (x, y) and (x, y + f_97727_).
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("devtools", "textures/gui/designer_workbench_7x7.png");
    private static final ResourceLocation TEXTURE_INVENTORY = new ResourceLocation("devtools", "textures/gui/inventory_7x7.png");
    private final static Component SHAPED_RECIPE = Component.m_237115_("gui.devtools.shaped_button");
    private final static Component SHAPELESS_RECIPE =Component.m_237115_("gui.devtools.shapeless_button");
    private Button shapedButton;
    private Button shapelessButton;
    /**
     * The lower strip is 12 + 80 = 92 pixels tall. It is added to f_97727_ both when centring
     * vertically and when drawing TEXTURE_INVENTORY.
     */
    private final static int imageHeightInventory = 12 + 80;
    /**
     * These are copies of f_97735_ and f_97736_ set only in m_7856_, so they hold the position
     * from its latest call.
     */
    private int x;
    private int y;
    public DesignerWorkbench7x7Screen(DesignerWorkbench7x7Menu menu, Inventory inventory, Component component) {
        super( menu, inventory, component);
        this.f_97726_  = 200;
        this.f_97727_ = 177;
        // 177 + 92 - 94 = 175, which is 94 pixels above the bottom of the combined 269-pixel
        // panel.
        this.f_97731_ = this.f_97727_ + imageHeightInventory - 94;
        this.f_97730_ = 20;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Centres the whole panel, with the lower strip counted in the vertical term. With
        // f_96543_ = 400 and f_96544_ = 300, f_97735_ = (400 - 200) / 2 = 100 and f_97736_ = (300
        // - 177 - 92) / 2 = 15 after integer division.
        this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
        this.f_97736_ = (this.f_96544_ - this.f_97727_ - imageHeightInventory) / 2;
        this.x = this.f_97735_;
        this.y = this.f_97736_;
        // Both buttons sit at y + 151, which is 26 pixels above the bottom of the upper texture.
        // The shaped button spans 14 to 79 from the left edge and the shapeless one 96 to 176, so
        // they do not overlap.
        this.shapedButton = this.m_142416_(
                Button.m_253074_(SHAPED_RECIPE, this::handleShapedButton)
                        .m_252987_(this.f_97735_ + 14, this.f_97736_ + this.f_97727_ - 26, 65, 20).m_253136_()
        );
        this.shapelessButton = this.m_142416_(
                Button.m_253074_(SHAPELESS_RECIPE, this::handleShapelessButton)
                        .m_252987_(this.f_97735_ + 96, this.f_97736_ + this.f_97727_ - 26, 80, 20).m_253136_()
        );
    }

    /**
     * The block entity's render stack is the result, and handler slots 0 to 48 form the grid, so
     * Recipe receives a 49-entry list with width 7.
     */
    private void handleShapedButton(Button ignoredButton) {

        var output = this.m_6262_().blockEntity.getRenderStack();
        var inputs = new ArrayList<ItemStack>();//inputs slots 7x7
        for(var i = 0; i < 7 * 7; ++i) {
            inputs.add(this.m_6262_().blockEntity.getItemHandler().getStackInSlot(i));
        }
        // The empty-grid check runs first. When both grid and output are empty, only the input
        // error is shown and Recipe is not called.
        if(checkIsAirInputsSlot(inputs)) {
            notifyPlayer("gui.devtools.error_input_copy_recipe");
            return;
        }
        if (output.m_41619_()) {
            notifyPlayer("gui.devtools.error_output_copy_recipe");
            return;
        }

        // The success toast follows as soon as Recipe returns; an exception thrown there would
        // skip it.
        Recipe.genShapedRecipeNotCraftingTable(output, inputs,7,"extendedcrafting:shaped_table");
        notifyPlayer("gui.devtools.success_copy_recipe");
    }

    /**
     * Reads and checks the same way as handleShapedButton, but the shapeless generator takes no
     * width, only the 49 stacks and the type string.
     */
    private void handleShapelessButton(Button ignoredButton) {
        var output = this.m_6262_().blockEntity.getRenderStack();
        var inputs = new ArrayList<ItemStack>();//inputs slots 7x7
        for(var i = 0; i < 7 * 7; ++i) {
            inputs.add(this.m_6262_().blockEntity.getItemHandler().getStackInSlot(i));
        }
        if(checkIsAirInputsSlot(inputs)) {
            notifyPlayer("gui.devtools.error_input_copy_recipe");
            return;
        }
        if (output.m_41619_()) {
            notifyPlayer("gui.devtools.error_output_copy_recipe");
            return;
        }
        Recipe.genShapelessRecipeNotCraftingTable(output, inputs,"extendedcrafting:shapeless_table");
        notifyPlayer("gui.devtools.success_copy_recipe");
    }

    /**
     * Every message, success included, is styled red. The key goes to Component.m_237115_
     * unchanged, so the shown text is the matching language entry.
     */
    private void notifyPlayer(String text) {
        var mc = Minecraft.m_91087_();

        var notification = new NotificationBuilder();
        notification.text = Component.m_237115_(text).m_130940_(ChatFormatting.RED);
        notification.backgroundColor = new SimpleColor(0x000000);
        notification.borderColor = new SimpleColor(0x051923);
        notification.outlineColor = new SimpleColor(0x051923);
        // The toast lasts two seconds and uses the 7x7 workbench block's item as its icon.
        notification.duration = Duration.ofSeconds(2,0);
        notification.setItemIcon( ModBlocks.DESIGNER_WORKBENCH_7x7.get().m_5456_().m_7968_());
        mc.m_91300_().m_94922_(new NotificationToast(mc,notification));
    }


    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // The upper image is drawn at 200x177 and the lower at 200x92 right below it, both from
        // texture origin 0,0.
        guiGraphics.m_280218_(TEXTURE,  x, y, 0, 0, this.f_97726_, this.f_97727_);
        guiGraphics.m_280218_(TEXTURE_INVENTORY,x,y+this.f_97727_,0,0,this.f_97726_,imageHeightInventory);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // m_280273_ runs before super and m_280072_ after it, so super draws over the first call
        // and the last call draws over everything else.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    // true when every input slot is empty
    private boolean checkIsAirInputsSlot(ArrayList<ItemStack> inputs) {
        // An empty list also returns true, because 0 empty stacks equals a size of 0.
        var size = 0;
        for(var input : inputs) if(input.m_41619_()) size++;
        return size == inputs.size();
    }
}
