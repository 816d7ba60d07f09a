/*
 * Registers one block entity type per workbench block, seven in all. Each type ties a block entity
 * constructor to one block taken from ModBlocks. Every type is built inside a supplier, so the
 * ModBlocks entries are resolved with get() only during the block entity registry event, which
 * follows block registration. DevTools calls register to attach this deferred register to the mod
 * bus. Without that call none of these types are created, and get() on any of these fields fails.
 */
package net.dorredor.devtools.block;

import net.dorredor.devtools.DevTools;
import net.dorredor.devtools.block.entity.DesignerWorkbench3X3BlockEntity;
import net.dorredor.devtools.block.entity.DesignerWorkbench5X5BlockEntity;
import net.dorredor.devtools.block.entity.DesignerWorkbench7X7BlockEntity;
import net.dorredor.devtools.block.entity.DesignerWorkbench9X9BlockEntity;
import net.dorredor.devtools.block.entity.DesignerWorkbenchCompressorBlockEntity;
import net.dorredor.devtools.block.entity.DesignerWorkbenchEnderCraftingBlockEntity;
import net.dorredor.devtools.block.entity.DesignerWorkbenchFluxCraftingBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, DevTools.MOD_ID);

    /**
     * The registry name matches the block's name in ModBlocks. Calling ModBlocks get() outside the
     * supplier, at class load, would throw, because the block does not exist yet.
     */
    public static final RegistryObject<BlockEntityType<DesignerWorkbench3X3BlockEntity>> DESIGNER_WORKBENCH_3_X_3 =
            BLOCK_ENTITIES.register("designer_workbench_3x3",
                    () -> BlockEntityType.Builder.m_155273_(DesignerWorkbench3X3BlockEntity::new, ModBlocks.DESIGNER_WORKBENCH_3x3.get())
                            .m_58966_(null));

    public static final RegistryObject<BlockEntityType<DesignerWorkbench5X5BlockEntity>> DESIGNER_WORKBENCH_5_X_5 =
            BLOCK_ENTITIES.register("designer_workbench_5x5",
                    () -> BlockEntityType.Builder.m_155273_(DesignerWorkbench5X5BlockEntity::new, ModBlocks.DESIGNER_WORKBENCH_5x5.get())
                            .m_58966_(null));

    public static final RegistryObject<BlockEntityType<DesignerWorkbench7X7BlockEntity>> DESIGNER_WORKBENCH_7_X_7 =
            BLOCK_ENTITIES.register("designer_workbench_7x7",
                    () -> BlockEntityType.Builder.m_155273_(DesignerWorkbench7X7BlockEntity::new, ModBlocks.DESIGNER_WORKBENCH_7x7.get())
                            .m_58966_(null));

    public static final RegistryObject<BlockEntityType<DesignerWorkbench9X9BlockEntity>> DESIGNER_WORKBENCH_9_X_9 =
            BLOCK_ENTITIES.register("designer_workbench_9x9",
                    () -> BlockEntityType.Builder.m_155273_(DesignerWorkbench9X9BlockEntity::new, ModBlocks.DESIGNER_WORKBENCH_9x9.get())
                            .m_58966_(null));

    /**
     * The compressor, ender and flux types follow the same one-block pattern. Every ModBlocks
     * field is typed RegistryObject<Block>. So pointing one of these at the wrong block still
     * compiles, and the entity is silently bound to that other block.
     */
    public static final RegistryObject<BlockEntityType<DesignerWorkbenchCompressorBlockEntity>> DESIGNER_WORKBENCH_COMPRESSOR =
            BLOCK_ENTITIES.register("designer_workbench_compressor",
                    () -> BlockEntityType.Builder.m_155273_(DesignerWorkbenchCompressorBlockEntity::new, ModBlocks.DESIGNER_WORKBENCH_COMPRESSOR.get())
                            .m_58966_(null));

    public static final RegistryObject<BlockEntityType<DesignerWorkbenchEnderCraftingBlockEntity>> DESIGNER_WORKBENCH_ENDER_CRAFTING =
            BLOCK_ENTITIES.register("designer_workbench_ender_crafting",
                    () -> BlockEntityType.Builder.m_155273_(DesignerWorkbenchEnderCraftingBlockEntity::new, ModBlocks.DESIGNER_WORKBENCH_ENDER_CRAFTING.get())
                            .m_58966_(null));

    public static final RegistryObject<BlockEntityType<DesignerWorkbenchFluxCraftingBlockEntity>> DESIGNER_WORKBENCH_FLUX_CRAFTING =
            BLOCK_ENTITIES.register("designer_workbench_flux_crafting",
                    () -> BlockEntityType.Builder.m_155273_(DesignerWorkbenchFluxCraftingBlockEntity::new, ModBlocks.DESIGNER_WORKBENCH_FLUX_CRAFTING.get())
                            .m_58966_(null));

    /**
     * Call this once from the mod constructor, before registry events fire.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
