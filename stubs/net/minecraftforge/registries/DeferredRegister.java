// Stand-in for Forge, not the real class: only what the devtools mod calls.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

// entries wait here until the registry's RegisterEvent comes
public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private final Map<RegistryObject<? extends T>, String> names = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry.getRegistryKey(), modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    /**
     * A repeated name is not refused here, unlike Forge's DeferredRegister, which throws at once;
     * in this stub it fails only when the RegisterEvent adds it to the registry.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>();
        entries.put(object, supplier);
        names.put(object, name);
        return object;
    }

    @SuppressWarnings("unchecked")
    public void register(IEventBus bus) {
        bus.addListener((RegisterEvent event) -> entries.forEach((object, supplier) -> event.register(registryKey,
                new ResourceLocation(modid, names.get(object)), () -> {
                    T value = supplier.get();
                    ((RegistryObject<T>) object).set(value);
                    return value;
                })));
    }
}
