// Stand-in for Forge, not the real class: only what the devtools mod calls.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    // a class: its static @SubscribeEvent methods; an object: its instance ones. Each gets the events of its parameter's type.
    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics) {
                listeners.add(event -> {
                    if (method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(statics ? null : target, event);
                        } catch (InvocationTargetException e) {
                            throw new IllegalStateException(e.getCause());
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                });
            }
        }
    }

    // the listener's event type is erased: an event of another type fails the cast at the listener's own entry, and is skipped
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(event -> {
            try {
                listener.accept((T) event);
            } catch (ClassCastException e) {
                String thrower = e.getStackTrace()[0].getClassName();
                if (!thrower.equals(EventBus.class.getName()) && !thrower.contains("$$Lambda")) {
                    throw e;
                }
            }
        });
    }

    @Override
    public boolean post(Event event) {
        List.copyOf(listeners).forEach(listener -> listener.accept(event));
        return false;
    }
}
