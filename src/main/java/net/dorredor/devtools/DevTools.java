/*
 * Sets up the mod when the loader constructs it. The constructor takes the mod event bus and hands
 * it to each deferred register: items, blocks, block entities, menu types and creative tabs. Their
 * entries are then created when the registry events fire. It also adds a common-setup listener
 * that queues network message registration. When client setup fires, a nested subscriber pairs
 * each menu type with the screen class that shows it. The register calls have to run here in the
 * constructor, because entries handed to a deferred register after its registry event has passed
 * are never added.
 */
package net.dorredor.devtools;

import com.mojang.logging.LogUtils;

import net.dorredor.devtools.block.ModBlockEntities;
import net.dorredor.devtools.block.ModBlocks;
import net.dorredor.devtools.item.ModItems;
import net.dorredor.devtools.networking.ModMessages;
import net.dorredor.devtools.screen.DesignerWorkbench3x3Screen;
import net.dorredor.devtools.screen.DesignerWorkbench5x5Screen;
import net.dorredor.devtools.screen.DesignerWorkbench7x7Screen;
import net.dorredor.devtools.screen.DesignerWorkbench9x9Screen;
import net.dorredor.devtools.screen.DesignerWorkbenchCompressorScreen;
import net.dorredor.devtools.screen.DesignerWorkbenchEnderCraftingScreen;
import net.dorredor.devtools.screen.DesignerWorkbenchFluxCraftingScreen;
import net.dorredor.devtools.screen.ModMenuTypes;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(DevTools.MOD_ID)
public class DevTools {
    /**
     * Every deferred register in these files is created with this id, so each registry name
     * becomes devtools:<name>.
     */
    public static final String MOD_ID = "devtools";

    public static final Logger LOGGER = LogUtils.getLogger();

    public DevTools() {
        // This is the mod-specific bus, separate from MinecraftForge.EVENT_BUS below; registry and
        // lifecycle setup events arrive on it.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // ModBlocks later adds block items to ModItems.ITEMS. They are still picked up, because a
        // deferred register only collects its entries when the item registry event fires.
        ModItems.register(modEventBus);

        ModBlocks.register(modEventBus);

        ModBlockEntities.register(modEventBus);

        ModMenuTypes.register(modEventBus);

        ModCreativeTabs.CREATIVE_TABS.register(modEventBus);

        // commonSetup runs after registration, so registered objects can be resolved with get() by
        // then.
        modEventBus.addListener(this::commonSetup);

        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork moves the lambda to the main thread after the parallel setup phase, so
        // message registration does not run concurrently with other mods' setup.
        event.enqueueWork(() -> {ModMessages.register();});
    }

    /**
     * Annotation scanning finds the static methods here on the mod bus, so no addListener call is
     * needed.
     */
    @Mod.EventBusSubscriber(modid = DevTools.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Each call passes a registered menu type and the constructor reference of its screen.
            // get() resolves here because client setup runs after all registries are filled.
            MenuScreens.m_96206_(ModMenuTypes.DESIGNER_WORKBENCH_3_X_3_Menu.get(), DesignerWorkbench3x3Screen::new);
            MenuScreens.m_96206_(ModMenuTypes.DESIGNER_WORKBENCH_5_X_5_Menu.get(), DesignerWorkbench5x5Screen::new);
            MenuScreens.m_96206_(ModMenuTypes.DESIGNER_WORKBENCH_7_X_7_Menu.get(), DesignerWorkbench7x7Screen::new);
            MenuScreens.m_96206_(ModMenuTypes.DESIGNER_WORKBENCH_9_X_9_Menu.get(), DesignerWorkbench9x9Screen::new);
            MenuScreens.m_96206_(ModMenuTypes.DESIGNER_WORKBENCH_COMPRESSOR_MENU.get(), DesignerWorkbenchCompressorScreen::new);
            MenuScreens.m_96206_(ModMenuTypes.DESIGNER_WORKBENCH_ENDER_CRAFTING_MENU.get(), DesignerWorkbenchEnderCraftingScreen::new);
            MenuScreens.m_96206_(ModMenuTypes.DESIGNER_WORKBENCH_FLUX_CRAFTING_MENU.get(), DesignerWorkbenchFluxCraftingScreen::new);
        }
    }
}
