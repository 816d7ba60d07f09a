/*
 * Creates a deferred item register for the "devtools" namespace; register must be given an event
 * bus so that entries added to ITEMS reach the item registry.
 */
package net.dorredor.devtools.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "devtools");
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

}
