/*
 * Creates the seven workbench blocks, each with a block item under the same name, both deferred
 * until the registry events. Every block goes through registerBlock. It adds the block supplier to
 * BLOCKS, then passes the resulting RegistryObject to registerBlockItem. That adds an item
 * supplier to ModItems.ITEMS, which looks the block up only when the item is built. All blocks
 * share one properties object derived from a vanilla block. DevTools must call both this class's
 * register and ModItems.register, or half the entries never appear.
 */
package net.dorredor.devtools.block;

import java.util.function.Supplier;

import net.dorredor.devtools.DevTools;
import net.dorredor.devtools.block.custom.DesignerWorkbench3x3;
import net.dorredor.devtools.block.custom.DesignerWorkbench5x5;
import net.dorredor.devtools.block.custom.DesignerWorkbench7x7;
import net.dorredor.devtools.block.custom.DesignerWorkbench9x9;
import net.dorredor.devtools.block.custom.DesignerWorkbenchCompressor;
import net.dorredor.devtools.block.custom.DesignerWorkbenchEnderCrafting;
import net.dorredor.devtools.block.custom.DesignerWorkbenchFluxCrafting;
import net.dorredor.devtools.item.ModItems;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, DevTools.MOD_ID);

    /**
     * All seven suppliers construct their block from this one Properties instance, so a change
     * here affects every workbench block at once.
     */
    private static final Block.Properties DEFAULT_PROPERTIES =
            BlockBehaviour.Properties.m_60926_(Blocks.f_50011_).m_60999_().m_60955_();

    /**
     * The field is typed RegistryObject<Block>, not the concrete class. Callers that need
     * DesignerWorkbench3x3 members must cast the result of get().
     */
    public static final RegistryObject<Block> DESIGNER_WORKBENCH_3x3 = registerBlock("designer_workbench_3x3",
            () -> new DesignerWorkbench3x3(DEFAULT_PROPERTIES));

    public static final RegistryObject<Block> DESIGNER_WORKBENCH_5x5 = registerBlock("designer_workbench_5x5",
            () -> new DesignerWorkbench5x5(DEFAULT_PROPERTIES));

    public static final RegistryObject<Block> DESIGNER_WORKBENCH_7x7 = registerBlock("designer_workbench_7x7",
            () -> new DesignerWorkbench7x7(DEFAULT_PROPERTIES));

    public static final RegistryObject<Block> DESIGNER_WORKBENCH_9x9 = registerBlock("designer_workbench_9x9",
            () -> new DesignerWorkbench9x9(DEFAULT_PROPERTIES));

    public static final RegistryObject<Block> DESIGNER_WORKBENCH_COMPRESSOR = registerBlock("designer_workbench_compressor",
            () -> new DesignerWorkbenchCompressor(DEFAULT_PROPERTIES));

    public static final RegistryObject<Block> DESIGNER_WORKBENCH_ENDER_CRAFTING = registerBlock("designer_workbench_ender_crafting",
            () -> new DesignerWorkbenchEnderCrafting(DEFAULT_PROPERTIES));

    public static final RegistryObject<Block> DESIGNER_WORKBENCH_FLUX_CRAFTING = registerBlock("designer_workbench_flux_crafting",
            () -> new DesignerWorkbenchFluxCrafting(DEFAULT_PROPERTIES));

    /**
     * The item is registered as a side effect. Any block added through this helper gets an item
     * with the same registry name, while blocks registered straight on BLOCKS do not.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        // The RegistryObject is passed instead of the block because the block has not been
        // constructed yet while static fields initialize.
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        // block.get() sits inside the item supplier, so it runs during item registration. Blocks
        // are registered before items, so the block is present by then.
        return ModItems.ITEMS.register(name,
                () -> new BlockItem(block.get(), new Item.Properties().m_41487_(64)));
    }

    /**
     * Only the blocks attach to the mod bus here; their items are registered through ModItems' own
     * register call.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
