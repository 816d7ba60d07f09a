/*
 * Client-side screen for the flux crafting workbench that gathers the nine input slots and the
 * render stack of the menu's block entity, plus two flux numbers, and passes them to Recipe as a
 * shaped or shapeless flux crafter recipe. Setup copies the block entity's data slots 0 and 1 into
 * two numeric edit boxes. The two buttons check the slots and call Recipe. The overridden m_7379_
 * writes the box values back to those same data slots. Every outcome is reported through one toast
 * style.
 */
package net.dorredor.devtools.screen;

import dev.latvian.mods.kubejs.client.NotificationToast;
import dev.latvian.mods.kubejs.util.NotificationBuilder;
import dev.latvian.mods.rhino.mod.util.color.SimpleColor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Objects;

import net.dorredor.devtools.block.ModBlocks;
import net.dorredor.devtools.util.Recipe;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(value = Dist.CLIENT)
public class DesignerWorkbenchFluxCraftingScreen extends AbstractContainerScreen<DesignerWorkbenchFluxCraftingMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("devtools", "textures/gui/designer_workbench_flux_crafting.png");
    private static final Component SHAPED_RECIPE = Component.m_237115_("gui.devtools.shaped_button");
    private static final Component SHAPELESS_RECIPE = Component.m_237115_("gui.devtools.shapeless_button");
    private Button shapedButton;
    private Button shapelessButton;
    private EditBox fluxCountBox;
    private EditBox fluxPerTickBox;

    public DesignerWorkbenchFluxCraftingScreen(DesignerWorkbenchFluxCraftingMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void m_7856_() {
        // 202 is the height used to draw and center the background. The next field is set to 202 -
        // 94 = 108. Both are assigned before the inherited setup call.
        this.f_97727_ = 202;
        this.f_97731_ = this.f_97727_ - 94;

        super.m_7856_();
        // These are read first so each box opens with the value the last m_7379_ call stored.
        int fluxCount  = f_97732_.blockEntity.getData(0);
        int fluxPerTick  = f_97732_.blockEntity.getData(1);

        // Centers the panel, for example a width of 400 with f_97726_ at 176 gives a left edge of
        // 112. Every widget is placed at an offset from this corner.
        int x = (f_96543_ - this.f_97726_) / 2;
        int y = (f_96544_ - this.f_97727_) / 2;

        // The shaped button spans x+10 to x+75 and the shapeless button spans x+86 to x+166, both
        // on row y+83.
        this.shapedButton = this.m_142416_(Button.m_253074_(SHAPED_RECIPE, this::handleShapedButton)
                .m_252987_(x + 10, y + 83, 65, 20)
                .m_253136_());


       this.shapelessButton = this.m_142416_(Button.m_253074_(SHAPELESS_RECIPE, this::handleShapelessButton)
               .m_252987_(x + 86, y + 83, 80, 20)
               .m_253136_());


        this.fluxCountBox = this.m_142416_(new EditBox(this.f_96547_, x + 110, y + 27, 60, 10, Component.m_237113_("")));
        // The filter is installed before the initial text, so later edits stay empty or a
        // non-negative int string.
        this.fluxCountBox.m_94153_(this::isNumber);
        this.fluxCountBox.m_94144_(Integer.toString(fluxCount));

        this.fluxPerTickBox = this.m_142416_(new EditBox(this.f_96547_, x + 110, y + 57, 60, 10, Component.m_237113_("")));
        this.fluxPerTickBox.m_94153_(this::isNumber);
        this.fluxPerTickBox.m_94144_(Integer.toString(fluxPerTick));
    }

    private void handleShapedButton(Button button) {
        var output = this.f_97732_.blockEntity.getRenderStack();
        var inputs = new ArrayList<ItemStack>();

        // Slots 0 to 8 are read in index order, and that list order together with width 3 is what
        // the shaped call receives.
        for (int i = 0; i < 9; i++) inputs.add(this.f_97732_.blockEntity.getItemHandler().getStackInSlot(i));

        if (VerificationBeforeSendingData(inputs)) {
            // checkValue replaces an empty box with its default before parsing, so clearing a box
            // does not make parseInt fail.
            var fluxCount = Integer.parseInt(checkValue(this.fluxCountBox.m_94155_()));
            var fluxPerTick = Integer.parseInt(checkValue(this.fluxPerTickBox.m_94155_()));

            Recipe.genShapedRecipeNotCraftingTable(output, inputs, 3, "extendedcrafting:shaped_flux_crafter", fluxCount, fluxPerTick);
            // The success toast is sent only after the Recipe call returns normally.
            notifyPlayer("gui.devtools.success_copy_recipe");
        }
    }

    private void handleShapelessButton(Button button) {
        var output = this.f_97732_.blockEntity.getRenderStack();
        var inputs = new ArrayList<ItemStack>();

        for (int i = 0; i < 9; i++) inputs.add(this.f_97732_.blockEntity.getItemHandler().getStackInSlot(i));

        if (VerificationBeforeSendingData(inputs)) {
            var fluxCount = Integer.parseInt(checkValue(this.fluxCountBox.m_94155_()));
            var fluxPerTick = Integer.parseInt(checkValue(this.fluxPerTickBox.m_94155_()));

            // The shapeless call gets the same list and flux values but no width.
            Recipe.genShapelessRecipeNotCraftingTable(output, inputs, "extendedcrafting:shapeless_flux_crafter", fluxCount, fluxPerTick);
            notifyPlayer("gui.devtools.success_copy_recipe");
        }
    }

    /**
     * Both success and error messages share this style: red translated text, a black background, a
     * two-second duration, and the flux workbench block's default item stack as the icon.
     */
    private void notifyPlayer(String text) {
        var mc = Minecraft.m_91087_();
        var notification = new NotificationBuilder();

        notification.text = Component.m_237115_(text).m_130940_(ChatFormatting.RED);
        notification.backgroundColor = new SimpleColor(0x000000);
        notification.borderColor = new SimpleColor(0x051923);
        notification.outlineColor = new SimpleColor(0x051923);
        notification.duration = Duration.ofSeconds(2l);
        notification.setItemIcon(ModBlocks.DESIGNER_WORKBENCH_FLUX_CRAFTING.get().m_5456_().m_7968_());

        mc.m_91300_().m_94922_(new NotificationToast(mc, notification));
    }

    @Override
    protected void m_7286_(GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        // The texture is copied from texel 0,0 at the same centered corner the widgets use, over
        // the full panel size.
        pGuiGraphics.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, f_97727_);
    }

    @Override
    public void m_88315_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        m_280273_(pGuiGraphics);
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        m_280072_(pGuiGraphics, pMouseX, pMouseY);

        // The labels are drawn after the other three calls, so they are painted on top of
        // everything those calls draw.
        drawText(pGuiGraphics, 0xFFFFFF);
    }

    /**
     * Both labels are centered on panel x 140, which is the middle of the 60-wide edit boxes at
     * x+110. A label that is too wide is shrunk to fit 60 pixels.
     */
    private void drawText(GuiGraphics guiGraphics, int color) {
        int maxTextWidth = 60;
        int textCenterX = 140;
        int fluxCountTextY = 17;
        int fluxPerTickTextY = 47;

        var fluxCountText = Component.m_237115_("gui.devtools.flux_count");
        var fluxCountScale = calculateOptimalScale(fluxCountText, maxTextWidth);
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(fluxCountScale, fluxCountScale, fluxCountScale);
        // The coordinates are divided by the scale because the pose is already scaled. For
        // example, a label of width 80 gets scale 0.75 and a drawn width of 60, so its left edge
        // lands at f_97735_ + 140 - 30 = +110, directly over its box.
        guiGraphics.m_280488_(f_96547_,
                fluxCountText.getString(),
                (int)((f_97735_ + textCenterX - f_96547_.m_92852_(fluxCountText) * fluxCountScale / 2f) / fluxCountScale),
                (int)((f_97736_ + fluxCountTextY) / fluxCountScale),
                color);
        // The pop stops this scale from also affecting the second label and any later drawing.
        guiGraphics.m_280168_().m_85849_();

        var fluxPerTickText = Component.m_237115_("gui.devtools.flux_per_tick");
        var fluxPerTickScale = calculateOptimalScale(fluxPerTickText, maxTextWidth);
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(fluxPerTickScale, fluxPerTickScale, fluxPerTickScale);
        guiGraphics.m_280488_(f_96547_,
                fluxPerTickText.getString(),
                (int)((f_97735_ + textCenterX - f_96547_.m_92852_(fluxPerTickText) * fluxPerTickScale / 2f) / fluxPerTickScale),
                (int)((f_97736_ + fluxPerTickTextY) / fluxPerTickScale),
                color);
        guiGraphics.m_280168_().m_85849_();
    }

    private float calculateOptimalScale(Component textComponent, int maxWidth) {
        int textWidth = f_96547_.m_92852_(textComponent);

        // For example, a width of 50 stays at 1.0 and a width of 120 gives 60 / 120 = 0.5. Labels
        // are only ever shrunk, never enlarged.
        if (textWidth <= maxWidth) return 1.0f;

        return (float) maxWidth / textWidth;
    }

    /**
     * Returns true when every stack passes the m_41619_ check, and also returns true for an empty
     * list.
     */
    private boolean checkIsAirInputsSlot(ArrayList<ItemStack> inputs) {
        int size = 0;

        for (ItemStack input : inputs) {
            if (input.m_41619_()) size += 1;
        }
        return size == inputs.size();
    }

    private boolean VerificationBeforeSendingData(ArrayList<ItemStack> inputs) {
        if (checkIsAirInputsSlot(inputs)) {
            notifyPlayer("gui.devtools.error_input_copy_recipe");
            return false;
        }
        return true;
    }

    /**
     * An empty string is accepted so a box can be cleared. Negative values are rejected, and so is
     * anything parseInt refuses, including non-digits and values beyond the int range.
     */
    private boolean isNumber(String newString) {
        try {
            if (Objects.equals(newString, "")) return true;
            if (Integer.parseInt(newString) >= 0) return true;
            else {
                return false;
            }
        } catch(NumberFormatException nfe){
            return false;
        }
    }

    // An empty box falls back to 1000
    private String checkValue(String value) {
        return value.equals("") ? "1000" : value;
    }

    @Override
    public void m_7379_() {
        // Saving here lets the next setup prefill the boxes. An empty box is stored as the
        // default, not as zero.
        this.f_97732_.blockEntity.setData(0, Integer.parseInt(checkValue(this.fluxCountBox.m_94155_())));
        this.f_97732_.blockEntity.setData(1, Integer.parseInt(checkValue(this.fluxPerTickBox.m_94155_())));
        super.m_7379_();
    }
}
