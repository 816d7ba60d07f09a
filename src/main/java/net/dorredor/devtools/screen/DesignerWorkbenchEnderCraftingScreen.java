/*
 * Client-side screen for the ender crafting workbench that builds a recipe from the block entity's
 * nine input stacks and its render stack. Both buttons gather item-handler slots 0–8 in order and
 * reject an all-empty grid, then an empty output, each with an error toast. Only after both checks
 * pass is Recipe called, either as a shaped 3-wide grid or as a shapeless list with the matching
 * extendedcrafting type, followed by a success toast.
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DesignerWorkbenchEnderCraftingScreen extends AbstractContainerScreen<DesignerWorkbenchEnderCraftingMenu> {
  private static final ResourceLocation TEXTURE = new ResourceLocation("devtools", "textures/gui/designer_workbench_ender_crafting.png");

  private static final Component SHAPED_RECIPE = Component.m_237115_("gui.devtools.shaped_button");
  private static final Component SHAPELESS_RECIPE = Component.m_237115_("gui.devtools.shapeless_button");

  private Button shapedButton;
  private Button shapelessButton;

  public DesignerWorkbenchEnderCraftingScreen(DesignerWorkbenchEnderCraftingMenu menu, Inventory inventory, Component component) {
    super(menu, inventory, component);
  }

  @Override
  protected void m_7856_() {
    // Height 202 is set before the parent setup so x and y below center a 202-tall panel; f_97731_
    // follows at 108.
    this.f_97727_ = 202;
    this.f_97731_ = this.f_97727_ - 94;

    super.m_7856_();
    int x = (this.f_96543_ - this.f_97726_) / 2;
    int y = (this.f_96544_ - this.f_97727_) / 2;

    // Adding buttons
    this.shapedButton = this.m_142416_(Button.m_253074_(SHAPED_RECIPE, this::handleShapedButton).m_252987_(x + 10, y + 83, 65, 20).m_253136_());
    this.shapelessButton = this.m_142416_(Button.m_253074_(SHAPELESS_RECIPE, this::handleShapelessButton).m_252987_(x + 86, y + 83, 80, 20).m_253136_());
  }

  private void handleShapedButton(Button button) {
    ItemStack output = this.m_6262_().blockEntity.getRenderStack();
    ArrayList<ItemStack> inputs = new ArrayList<>();
    // Empty slots stay in the list, so all nine entries keep their slot index.
    for(int i = 0; i < 9; i++) {
      inputs.add(this.m_6262_().blockEntity.getItemHandler().getStackInSlot(i));
    }

    // The input check comes first, so an all-empty grid reports the input error even when the
    // output is empty too.
    if (this.checkIsAirInputsSlot(inputs)) {
      this.notifyPlayer("gui.devtools.error_input_copy_recipe");
      return;
    }

    if (output.m_41619_()) {
      this.notifyPlayer("gui.devtools.error_output_copy_recipe");
      return;
    }

    // 3 is passed as the grid width along with the shaped ender crafter type.
    Recipe.genShapedRecipeNotCraftingTable(output, inputs, 3, "extendedcrafting:shaped_ender_crafter");
    this.notifyPlayer("gui.devtools.success_copy_recipe");
  }

  private void handleShapelessButton(Button button) {
    ItemStack output = this.m_6262_().blockEntity.getRenderStack();
    ArrayList<ItemStack> inputs = new ArrayList<>();
    // Gathered the same way as in the shaped handler; the shapeless generator receives all nine
    // entries, empty ones included.
    for(int i = 0; i < 9; i++) {
      inputs.add(this.m_6262_().blockEntity.getItemHandler().getStackInSlot(i));
    }

    if (this.checkIsAirInputsSlot(inputs)) {
      this.notifyPlayer("gui.devtools.error_input_copy_recipe");
      return;
    }

    if (output.m_41619_()) {
      this.notifyPlayer("gui.devtools.error_output_copy_recipe");
      return;
    }

    Recipe.genShapelessRecipeNotCraftingTable(output, inputs, "extendedcrafting:shapeless_ender_crafter");
    this.notifyPlayer("gui.devtools.success_copy_recipe");
  }

  /**
   * Same toast layout as the compressor screen's, but with this block's item as the icon.
   */
  private void notifyPlayer(String text) {
    Minecraft mc = Minecraft.m_91087_();
    NotificationBuilder builder = new NotificationBuilder();
    builder.text = Component.m_237115_(text).m_130940_(ChatFormatting.RED);
    builder.backgroundColor = new SimpleColor(0);
    builder.borderColor = new SimpleColor(0x051923);
    builder.outlineColor = new SimpleColor(0x051923);
    builder.duration = Duration.ofSeconds(2);
    builder.setItemIcon(ModBlocks.DESIGNER_WORKBENCH_ENDER_CRAFTING.get().m_5456_().m_7968_());
    mc.m_91300_().m_94922_(new NotificationToast(mc, builder));
  }

  @Override
  protected void m_7286_(GuiGraphics guiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
    guiGraphics.m_280218_(TEXTURE, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
  }

  @Override
  public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
    // The parent draws over the m_280273_ backdrop, and m_280072_ runs last with the mouse
    // position.
    this.m_280273_(guiGraphics);
    super.m_88315_(guiGraphics, mouseX, mouseY, delta);
    this.m_280072_(guiGraphics, mouseX, mouseY);
  }

  /**
   * True only when every stack is empty, so one filled slot makes it false; an empty list would
   * also give true, since 0 equals 0.
   */
  private boolean checkIsAirInputsSlot(ArrayList<ItemStack> inputs) {
    int size = 0;
    for(ItemStack itemStack: inputs)
      if(itemStack.m_41619_()) size++;
    return size == inputs.size();
  }
}
