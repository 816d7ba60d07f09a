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
    private static final Component SHAPED_RECIPE = Component.translatable("gui.devtools.shaped_button");
    private static final Component SHAPELESS_RECIPE = Component.translatable("gui.devtools.shapeless_button");
    private Button shapedButton;
    private Button shapelessButton;
    private EditBox fluxCountBox;
    private EditBox fluxPerTickBox;

    public DesignerWorkbenchFluxCraftingScreen(DesignerWorkbenchFluxCraftingMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void init() {
        this.imageHeight = 202;
        this.inventoryLabelY = this.imageHeight - 94;

        super.init();
        int fluxCount  = menu.blockEntity.getData(0);
        int fluxPerTick  = menu.blockEntity.getData(1);

        int x = (width - this.imageWidth) / 2;
        int y = (height - this.imageHeight) / 2;

        this.shapedButton = this.addRenderableWidget(Button.builder(SHAPED_RECIPE, this::handleShapedButton)
                .bounds(x + 10, y + 83, 65, 20)
                .build());


       this.shapelessButton = this.addRenderableWidget(Button.builder(SHAPELESS_RECIPE, this::handleShapelessButton)
               .bounds(x + 86, y + 83, 80, 20)
               .build());


        this.fluxCountBox = this.addRenderableWidget(new EditBox(this.font, x + 110, y + 27, 60, 10, Component.literal("")));
        this.fluxCountBox.setFilter(this::isNumber);
        this.fluxCountBox.setValue(Integer.toString(fluxCount));

        this.fluxPerTickBox = this.addRenderableWidget(new EditBox(this.font, x + 110, y + 57, 60, 10, Component.literal("")));
        this.fluxPerTickBox.setFilter(this::isNumber);
        this.fluxPerTickBox.setValue(Integer.toString(fluxPerTick));
    }

    private void handleShapedButton(Button button) {
        var output = this.menu.blockEntity.getRenderStack();
        var inputs = new ArrayList<ItemStack>();

        for (int i = 0; i < 9; i++) inputs.add(this.menu.blockEntity.getItemHandler().getStackInSlot(i));

        if (VerificationBeforeSendingData(inputs)) {
            var fluxCount = Integer.parseInt(checkValue(this.fluxCountBox.getValue()));
            var fluxPerTick = Integer.parseInt(checkValue(this.fluxPerTickBox.getValue()));

            Recipe.genShapedRecipeNotCraftingTable(output, inputs, 3, "extendedcrafting:shaped_flux_crafter", fluxCount, fluxPerTick);
            notifyPlayer("gui.devtools.success_copy_recipe");
        }
    }

    private void handleShapelessButton(Button button) {
        var output = this.menu.blockEntity.getRenderStack();
        var inputs = new ArrayList<ItemStack>();

        for (int i = 0; i < 9; i++) inputs.add(this.menu.blockEntity.getItemHandler().getStackInSlot(i));

        if (VerificationBeforeSendingData(inputs)) {
            var fluxCount = Integer.parseInt(checkValue(this.fluxCountBox.getValue()));
            var fluxPerTick = Integer.parseInt(checkValue(this.fluxPerTickBox.getValue()));

            Recipe.genShapelessRecipeNotCraftingTable(output, inputs, "extendedcrafting:shapeless_flux_crafter", fluxCount, fluxPerTick);
            notifyPlayer("gui.devtools.success_copy_recipe");
        }
    }

    private void notifyPlayer(String text) {
        var mc = Minecraft.getInstance();
        var notification = new NotificationBuilder();

        notification.text = Component.translatable(text).withStyle(ChatFormatting.RED);
        notification.backgroundColor = new SimpleColor(0x000000);
        notification.borderColor = new SimpleColor(0x051923);
        notification.outlineColor = new SimpleColor(0x051923);
        notification.duration = Duration.ofSeconds(2l);
        notification.setItemIcon(ModBlocks.DESIGNER_WORKBENCH_FLUX_CRAFTING.get().asItem().getDefaultInstance());

        mc.getToasts().addToast(new NotificationToast(mc, notification));
    }

    @Override
    protected void renderBg(GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;

        pGuiGraphics.blit(TEXTURE, x, y, 0, 0, imageWidth, imageHeight);
    }

    @Override
    public void render(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        renderBackground(pGuiGraphics);
        super.render(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        renderTooltip(pGuiGraphics, pMouseX, pMouseY);

        drawText(pGuiGraphics, 0xFFFFFF);
    }

    private void drawText(GuiGraphics guiGraphics, int color) {
        int maxTextWidth = 60;
        int newWidth1 = 140;
        int newWidth2 = 17;
        int newWidth3 = 47;

        var translatableText0 = Component.translatable("gui.devtools.flux_count");
        var scale0 = calculateOptimalScale(translatableText0, maxTextWidth);
        guiGraphics.pose().pushPose();
        guiGraphics.pose().scale(scale0, scale0, scale0);
        guiGraphics.drawString(font,
                translatableText0.getString(),
                (int)((leftPos + newWidth1 - font.width(translatableText0) * scale0 / 2f) / scale0),
                (int)((topPos + newWidth2) / scale0),
                color);
        guiGraphics.pose().popPose();

        var translatableText1 = Component.translatable("gui.devtools.flux_per_tick");
        var scale1 = calculateOptimalScale(translatableText1, maxTextWidth);
        guiGraphics.pose().pushPose();
        guiGraphics.pose().scale(scale1, scale1, scale1);
        guiGraphics.drawString(font,
                translatableText1.getString(),
                (int)((leftPos + newWidth1 - font.width(translatableText1) * scale1 / 2f) / scale1),
                (int)((topPos + newWidth3) / scale1),
                color);
        guiGraphics.pose().popPose();
    }

    private float calculateOptimalScale(Component textComponent, int maxWidth) {
        int textWidth = font.width(textComponent);

        if (textWidth <= maxWidth) return 1.0f;

        return ((float) maxWidth / (float) textWidth);
    }

    private boolean checkIsAirInputsSlot(ArrayList<ItemStack> inputs) {
        int size = 0;

        for (ItemStack input : inputs) {
            if (input.isEmpty()) size += 1;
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
    public void onClose() {
        this.menu.blockEntity.setData(0, Integer.parseInt(checkValue(this.fluxCountBox.getValue())));
        this.menu.blockEntity.setData(1, Integer.parseInt(checkValue(this.fluxPerTickBox.getValue())));
        super.onClose();
    }
}
