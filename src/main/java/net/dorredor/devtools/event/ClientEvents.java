/*
 * Hooks each designer workbench block entity type to the renderer that draws it, on the client
 * only. ClientModBusEvents is subscribed to the mod event bus. When Forge posts RegisterRenderers
 * there, registerRenderers pairs six ModBlockEntities entries with renderer constructors. The
 * renderer classes take no other state, so registration is the only link between the block
 * entities and how their items appear.
 */
package net.dorredor.devtools.event;

import net.dorredor.devtools.block.ModBlockEntities;
import net.dorredor.devtools.block.entity.renderer.DesignerWorkbench3x3EntityRenderer;
import net.dorredor.devtools.block.entity.renderer.DesignerWorkbench5x5EntityRenderer;
import net.dorredor.devtools.block.entity.renderer.DesignerWorkbench7x7EntityRenderer;
import net.dorredor.devtools.block.entity.renderer.DesignerWorkbench9x9EntityRenderer;
import net.dorredor.devtools.block.entity.renderer.DesignerWorkbenchEnderCraftingEntityRenderer;
import net.dorredor.devtools.block.entity.renderer.DesignerWorkbenchFluxCraftingEntityRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ClientEvents {
    /**
     * With value set to Dist.CLIENT, Forge registers these subscribers only on the client, where
     * the rendering classes referenced here exist.
     */
    @Mod.EventBusSubscriber(modid = "devtools", value = Dist.CLIENT)
    public static class ClientForgeEvents {

    }

    @Mod.EventBusSubscriber(modid = "devtools", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModBusEvents {
        /**
         * Forge calls this static handler when it posts RegisterRenderers. The 9x9, ender and flux
         * renderer constructors each take a single BlockEntityRendererProvider.Context, which lets
         * a constructor reference serve as the provider.
         */
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // Each call reads a block entity type through get() on its ModBlockEntities entry and
            // binds it to the matching renderer. A type left out here gets no renderer from this
            // handler.
            event.registerBlockEntityRenderer(ModBlockEntities.DESIGNER_WORKBENCH_3_X_3.get(),
                    DesignerWorkbench3x3EntityRenderer::new);
            event.registerBlockEntityRenderer(ModBlockEntities.DESIGNER_WORKBENCH_5_X_5.get(),
                    DesignerWorkbench5x5EntityRenderer::new);
            event.registerBlockEntityRenderer(ModBlockEntities.DESIGNER_WORKBENCH_7_X_7.get(),
                    DesignerWorkbench7x7EntityRenderer::new);
            event.registerBlockEntityRenderer(ModBlockEntities.DESIGNER_WORKBENCH_9_X_9.get(),
                    DesignerWorkbench9x9EntityRenderer::new);
            event.registerBlockEntityRenderer(ModBlockEntities.DESIGNER_WORKBENCH_ENDER_CRAFTING.get(),
                    DesignerWorkbenchEnderCraftingEntityRenderer::new);
            event.registerBlockEntityRenderer(ModBlockEntities.DESIGNER_WORKBENCH_FLUX_CRAFTING.get(),
                    DesignerWorkbenchFluxCraftingEntityRenderer::new);
        }
    }
}
