// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class IEventBus {
    private record Listener(Class<?> type, Consumer<Event> action) {}

    private final List<Listener> listeners = new ArrayList<>();

    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), e -> listener.accept((T) e)));
    }

    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                listeners.add(new Listener(method.getParameterTypes()[0], e -> {
                    try {
                        method.invoke(null, e);
                    } catch (ReflectiveOperationException x) {
                        // Wraps the cause, where Forge's listeners throw their exceptions
                        // directly.
                        throw new RuntimeException(x.getCause());
                    }
                }));
            }
        }
    }

    /**
     * Runs listeners in the order they were added, without Forge's priorities.
     */
    public boolean post(Event event) {
        List.copyOf(listeners).stream().filter(l -> l.type().isInstance(event)).forEach(l -> l.action().accept(event));
        return event.isCanceled();
    }
}
