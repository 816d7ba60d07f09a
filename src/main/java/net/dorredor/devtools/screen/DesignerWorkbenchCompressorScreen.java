/*
 * Client-side screen for the compressor workbench, with a count box, two hex color boxes and a
 * checkbox. m_7856_ fills them from block-entity data slots 0–3, and m_7379_ writes them back to
 * the same slots. The button passes the item in block-entity slot 0, the count, the checkbox state
 * and both color strings to Recipe.addSingularity, but only if that item is not empty, then shows
 * a toast. The background tints two halves of a singularity texture with the current color-box
 * text. While either color box has focus, key and character input is routed to the color boxes.
 */
package net.dorredor.devtools.screen;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.latvian.mods.kubejs.client.NotificationToast;
import dev.latvian.mods.kubejs.util.NotificationBuilder;
import dev.latvian.mods.rhino.mod.util.color.SimpleColor;

import java.time.Duration;
import java.util.Objects;

import net.dorredor.devtools.block.ModBlocks;
import net.dorredor.devtools.util.Converted;
import net.dorredor.devtools.util.Recipe;
import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DesignerWorkbenchCompressorScreen extends AbstractContainerScreen<DesignerWorkbenchCompressorMenu> {
  private static final ResourceLocation TEXTURE = new ResourceLocation("devtools", "textures/gui/designer_workbench_compressor.png");
  private static final ResourceLocation TEXTURE_SINGULARITY = new ResourceLocation("devtools", "textures/item/singularity_map.png");
  private static final Component RECIPE = Component.m_237115_("gui.devtools.singularity");

  private Button singularityButton;
  private EditBox countItem;
  private EditBox colorBox1;
  private EditBox colorBox2;
  private Checkbox addRecipeUltimateSingularity;

  public DesignerWorkbenchCompressorScreen(DesignerWorkbenchCompressorMenu menu, Inventory inventory, Component component) {
    super(menu, inventory, component);
  }

  @Override
  protected void m_7856_() {
    // Set before super.m_7856_() and before x and y are computed, so the centering below uses a
    // height of 194; f_97731_ follows it at 100.
    this.f_97727_ = 194;
    this.f_97731_ = this.f_97727_ - 94;

    super.m_7856_();
    // Half the leftover space on each axis centers the panel, e.g. a width of 400 with an f_97726_
    // of 176 gives x = 112.
    int x = (this.f_96543_ - this.f_97726_) / 2;
    int y = (this.f_96544_ - this.f_97727_) / 2;

    // Stored colors as hex strings
    String color1 = Converted.convertDECtoHEX(this.m_6262_().blockEntity.getData(0));
    String color2 = Converted.convertDECtoHEX(this.m_6262_().blockEntity.getData(1));
    // Adding buttons
    this.singularityButton = this.m_142416_(Button.m_253074_(RECIPE, this::handleSingularitiesButton).m_252987_(x + 100, y + 88, 65, 20).m_253136_());

    // Create input field
    this.countItem = this.m_142416_(new EditBox(this.f_96547_, x + 10, y + 51, 48, 10, Component.m_237115_("gui.devtools.count_item")));
    // Data slot 2 holds the stored count; the isNumber filter set next allows only empty text or a
    // non-negative int.
    this.countItem.m_94144_(Integer.toString(this.m_6262_().blockEntity.getData(2)));
    this.countItem.m_94153_(this::isNumber);

    this.colorBox1 = this.m_142416_(new EditBox(this.f_96547_, x + 60, y + 22, 60, 10, Component.m_237113_("")));
    this.colorBox1.m_94153_(this::isHexColor);
    this.colorBox1.m_94144_(color1);

    this.colorBox2 = this.m_142416_(new EditBox(this.f_96547_, x + 60, y + 37, 60, 10, Component.m_237113_("")));
    this.colorBox2.m_94153_(this::isHexColor);
    this.colorBox2.m_94144_(color2);

    // Checked only when data slot 3 equals 1, matching the 1/0 encoding that m_7379_ writes.
    this.addRecipeUltimateSingularity = this.m_142416_(new Checkbox(x + 10, y + 65, 20, 20, Component.m_237119_(),
      this.m_6262_().blockEntity.getData(3) == 1));
  }

  private void handleSingularitiesButton(Button button) {
    ItemStack input = this.m_6262_().blockEntity.getItemSlot(0);
    // An empty slot 0 ends here with an error toast, so Recipe.addSingularity is never called with
    // an empty stack.
    if(VerificationBeforeSendingData(input)) {
      // checkValue turns an empty box into "1", so parseInt gets digits rather than an empty
      // string.
      int count = Integer.parseInt(this.checkValue());
      boolean addUltimateRecipe = this.addRecipeUltimateSingularity.m_93840_();
      String color1 = this.colorBox1.m_94155_();
      String color2 = this.colorBox2.m_94155_();

      Recipe.addSingularity(input, count, addUltimateRecipe, color1, color2);
      this.notifyPlayer("gui.devtools.success_copy_recipe");
    }
  }

  private void notifyPlayer(String text) {
    // Shows a two-second toast with this block's item as the icon. Every message, success
    // included, is red text on a black background with a 0x051923 border and outline.
    Minecraft mc = Minecraft.m_91087_();
    NotificationBuilder builder = new NotificationBuilder();
    builder.text = Component.m_237115_(text).m_130940_(ChatFormatting.RED);
    builder.backgroundColor = new SimpleColor(0);
    builder.borderColor = new SimpleColor(0x051923);
    builder.outlineColor = new SimpleColor(0x051923);
    builder.duration = Duration.ofSeconds(2);
    builder.setItemIcon(ModBlocks.DESIGNER_WORKBENCH_COMPRESSOR.get().m_5456_().m_7968_());
    mc.m_91300_().m_94922_(new NotificationToast(mc, builder));
  }

  @Override
  protected void m_7286_(GuiGraphics guiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
    guiGraphics.m_280218_(TEXTURE, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);

    // Render singularity icons
    int color1 = Converted.convertHEXtoDEC(this.colorBox1.m_94155_());
    // Unpacks 0xRRGGBB into 0–1 channel floats for the tint, e.g. 0xFF8000 gives 1.0, about 0.502
    // and 0.0; alpha stays 1.
    guiGraphics.m_280246_(
      ((color1 >> 16) & 0xFF) / 255.0f,
      ((color1 >> 8) & 0xFF) / 255.0f,
      (color1 & 0xFF) / 255.0f,
      1.0f
    );
    // Both layers go to the same spot: the left 16×16 cell (u 0) with the first color, then the
    // right cell (u 16) with the second, so they overlap into one icon.
    guiGraphics.m_280218_(TEXTURE_SINGULARITY, f_97735_ + 137, f_97736_ + 27, 0, 0, 16, 16);

    int color2 = Converted.convertHEXtoDEC(this.colorBox2.m_94155_());
    guiGraphics.m_280246_(
      ((color2 >> 16) & 0xFF) / 255.0f,
      ((color2 >> 8) & 0xFF) / 255.0f,
      (color2 & 0xFF) / 255.0f,
      1.0f
    );
    guiGraphics.m_280218_(TEXTURE_SINGULARITY, f_97735_ + 137, f_97736_ + 27, 16, 0, 16, 16);
    // Back to a white, opaque tint so the label drawn next is not colored by the second color.
    guiGraphics.m_280246_(1.0f, 1.0f, 1.0f, 1.0f);

    this.drawText(guiGraphics, 0);
  }

  @Override
  public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
    // m_280273_ runs before the parent so the parent's drawing covers it, and m_280072_ runs last
    // with the mouse position.
    this.m_280273_(guiGraphics);
    super.m_88315_(guiGraphics, mouseX, mouseY, delta);
    this.m_280072_(guiGraphics, mouseX, mouseY);
  }

  /**
   * Empty text passes (checkValue later reads it as 1). Otherwise parseInt must give 0 or more, so
   * "-3", "1.5" and "99999999999" (past int range) all return false.
   */
  private boolean isNumber(String text) {
    try {
      if(Objects.equals(text, "")) return true;
      return Integer.parseInt(text) >= 0;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  private boolean VerificationBeforeSendingData(ItemStack input) {
    if(input.m_41619_()){
      this.notifyPlayer("gui.devtools.error_input_copy_recipe");
      return false;
    }
    return true;
  }

  /**
   * The pose stack is scaled, so the target position is divided by the same scale. E.g. scale 0.75
   * and a left edge of 100 draw at 133, which lands back near 100 on screen.
   */
  private void drawText(GuiGraphics guiGraphics, int color) {
    Component checkBoxText = Component.m_237115_("gui.devtools.custom_option");

    // Calculate optimal scale for text
    float scale = calculateOptimalScale(checkBoxText, 135);
    if (scale <= 0) scale = 1.0f; // Fallback for a non-positive scale

    // Create pose stack for scaling
    PoseStack poseStack = guiGraphics.m_280168_();
    // Paired with m_85849_ at the end so the scale applies only to this one string.
    poseStack.m_85836_();
    poseStack.m_85841_(scale, scale, scale);

    // Draw the text with adjusted coordinates
    guiGraphics.m_280488_(
      this.f_96547_,
      checkBoxText.getString(),
      (int)((f_97735_ + 35) / scale),
      (int)((f_97736_ + 72) / scale),
      color
    );

    poseStack.m_85849_();
  }

  /**
   * Text that already fits gets 1.0, otherwise the shrink ratio, e.g. a 180-pixel label with a 135
   * limit gives 0.75.
   */
  private float calculateOptimalScale(Component text, int maxWidth) {
    int textWidth = this.f_96547_.m_92852_(text);
    if (textWidth <= maxWidth) return 1.0f;
    return (float) maxWidth / textWidth;
  }

  /**
   * Requires a leading '#' and zero to six hex digits: "#", "#1a" and "#FF8000" pass, while
   * "FF8000" and empty text fail.
   */
  private boolean isHexColor(String text) {
    return text.matches("^#([A-Fa-f0-9]{0,6})$");
  }

  @Override
  public void m_7379_() {
    // All four widgets go back into data slots 0–3 before the parent call; an empty count is
    // stored as 1 and the checkbox as 1 or 0.
    String count = this.checkValue();
    this.m_6262_().blockEntity.setData(0, Converted.convertHEXtoDEC(this.colorBox1.m_94155_()));
    this.m_6262_().blockEntity.setData(1, Converted.convertHEXtoDEC(this.colorBox2.m_94155_()));
    this.m_6262_().blockEntity.setData(2, Integer.parseInt(count));
    this.m_6262_().blockEntity.setData(3, addRecipeUltimateSingularity.m_93840_() ? 1 : 0);
    super.m_7379_();
  }

  @Override
  public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
    KeyMapping inventoryKey = Minecraft.m_91087_().f_91066_.f_92092_;

    // While a color box has focus, the inventory key is swallowed so its letter never reaches the
    // parent handler. Other keys try the first box, then the second, then the parent.
    if (this.colorBox1.m_93696_() || this.colorBox2.m_93696_()) {
      // Prevent inventory key
      if (keyCode == inventoryKey.getKey().m_84873_()) {
        return true;
      }

      return this.colorBox1.m_7933_(keyCode, scanCode, modifiers) ||
        this.colorBox2.m_7933_(keyCode, scanCode, modifiers) ||
        super.m_7933_(keyCode, scanCode, modifiers);
    }
    return super.m_7933_(keyCode, scanCode, modifiers);
  }

  @Override
  public boolean m_5534_(char codePoint, int modifiers) {
    // With a color box focused, characters go only to the two boxes and never to the parent, even
    // when neither consumes them.
    if (this.colorBox1.m_93696_() || this.colorBox2.m_93696_()) {
      return this.colorBox1.m_5534_(codePoint, modifiers) ||
        this.colorBox2.m_5534_(codePoint, modifiers);
    }
    return super.m_5534_(codePoint, modifiers);
  }

  private String checkValue() {
    return this.countItem.m_94155_().equals("") ? "1" : this.countItem.m_94155_();
  }
}
