// Stand-in for Forge, not the real class: only what the devtools mod calls.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

// an id-to-object map; a missing id gives the default value (air), as the game's defaulted registries do
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    static final Map<ResourceKey<?>, ForgeRegistry<?>> BY_KEY = new HashMap<>();
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();
    private final ResourceLocation defaultKey;

    ForgeRegistry(ResourceKey<Registry<V>> key, V air) {
        this.key = key;
        this.defaultKey = air == null ? null : new ResourceLocation("minecraft", "air");
        BY_KEY.put(key, this);
        if (air != null) {
            register(defaultKey, air);
        }
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public void register(ResourceLocation id, V value) {
        if (values.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        // The same value under a second id silently takes that id here, where Forge's registry
        // refuses an object registered under two names.
        keys.put(value, id);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return keys.getOrDefault(value, defaultKey);
    }

    @Override
    public V getValue(ResourceLocation id) {
        return values.getOrDefault(id, defaultKey == null ? null : values.get(defaultKey));
    }
}
