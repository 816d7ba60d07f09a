// Stand-in for Forge, not the real class: only what the devtools mod calls.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
    private T value;

    void set(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Registry Object not present");
        }
        return value;
    }
}
