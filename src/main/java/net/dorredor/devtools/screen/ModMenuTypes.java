/*
 * Registers this mod's menu types under the devtools namespace through one deferred register. Each
 * constant adds a named entry whose supplier wraps a menu constructor with IForgeMenuType.create,
 * so the menu is built from a factory that also receives network data. The entries are created
 * only after register has attached the deferred register to the mod event bus, so the
 * RegistryObjects should not be resolved before then.
 */
package net.dorredor.devtools.screen;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {

    /**
     * All seven menu constants below are added to this register, and it is the only object that
     * register attaches to the bus.
     */
    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "devtools");

    public static final RegistryObject<MenuType<DesignerWorkbench3x3Menu>> DESIGNER_WORKBENCH_3_X_3_Menu =
        registerMenuType(DesignerWorkbench3x3Menu::new, "designer_workbench_3x3");

    public static final RegistryObject<MenuType<DesignerWorkbench5x5Menu>> DESIGNER_WORKBENCH_5_X_5_Menu =
        registerMenuType(DesignerWorkbench5x5Menu::new, "designer_workbench_5x5");

    public static final RegistryObject<MenuType<DesignerWorkbench7x7Menu>> DESIGNER_WORKBENCH_7_X_7_Menu =
        registerMenuType(DesignerWorkbench7x7Menu::new, "designer_workbench_7x7");

    public static final RegistryObject<MenuType<DesignerWorkbench9x9Menu>> DESIGNER_WORKBENCH_9_X_9_Menu =
        registerMenuType(DesignerWorkbench9x9Menu::new, "designer_workbench_9x9");

    public static final RegistryObject<MenuType<DesignerWorkbenchCompressorMenu>> DESIGNER_WORKBENCH_COMPRESSOR_MENU =
            registerMenuType(DesignerWorkbenchCompressorMenu::new, "designer_workbench_compressor");

    public static final RegistryObject<MenuType<DesignerWorkbenchEnderCraftingMenu>> DESIGNER_WORKBENCH_ENDER_CRAFTING_MENU =
            registerMenuType(DesignerWorkbenchEnderCraftingMenu::new, "designer_workbench_ender_crafting");

    /**
     * This entry provides the menu type for the flux crafting menu.
     */
    public static final RegistryObject<MenuType<DesignerWorkbenchFluxCraftingMenu>> DESIGNER_WORKBENCH_FLUX_CRAFTING_MENU =
            registerMenuType(DesignerWorkbenchFluxCraftingMenu::new, "designer_workbench_flux_crafting");


    /**
     * The supplier defers IForgeMenuType.create until the registry fires, and the registry name
     * becomes devtools:<name>.
     */
    private static <T extends AbstractContainerMenu>RegistryObject<MenuType<T>> registerMenuType(IContainerFactory<T> factory, String name){
        return MENU_TYPES.register(name, () -> IForgeMenuType.create(factory));
    }

    /**
     * This must be called once during mod setup, or every RegistryObject here stays unbound.
     */
    public static void register(IEventBus eventBus) {
        MENU_TYPES.register(eventBus);
    }
}
