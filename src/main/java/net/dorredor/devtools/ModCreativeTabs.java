/*
 * Declares the mod's one creative inventory tab through a deferred register keyed by the mod id,
 * and DevTools attaches CREATIVE_TABS to the mod bus. The builder reaches blocks only through
 * their RegistryObjects inside suppliers and lambdas. Because of that, it resolves them only once
 * blocks have been registered.
 */
package net.dorredor.devtools;

import net.dorredor.devtools.block.ModBlocks;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, DevTools.MOD_ID);

    /**
     * The ItemStack supplier and the parameters/output lambda are deferred, so their get() calls
     * run after block registration rather than when this class loads.
     */
    public static final RegistryObject<CreativeModeTab> DEVTOOLS_TAB = CREATIVE_TABS.register("devtools_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModBlocks.DESIGNER_WORKBENCH_3x3.get()))
                    .m_257941_(Component.m_237115_("itemGroup.devtools"))
                    .m_257501_((parameters, output) -> {
                        // Tab entries appear in exactly this order, one for each of the seven
                        // workbench blocks.
                        output.m_246326_(ModBlocks.DESIGNER_WORKBENCH_3x3.get().m_5456_());
                        output.m_246326_(ModBlocks.DESIGNER_WORKBENCH_5x5.get().m_5456_());
                        output.m_246326_(ModBlocks.DESIGNER_WORKBENCH_7x7.get().m_5456_());
                        output.m_246326_(ModBlocks.DESIGNER_WORKBENCH_9x9.get().m_5456_());
                        output.m_246326_(ModBlocks.DESIGNER_WORKBENCH_COMPRESSOR.get().m_5456_());
                        output.m_246326_(ModBlocks.DESIGNER_WORKBENCH_ENDER_CRAFTING.get().m_5456_());
                        output.m_246326_(ModBlocks.DESIGNER_WORKBENCH_FLUX_CRAFTING.get().m_5456_());
                    })
                    .m_257652_());
}
