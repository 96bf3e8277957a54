// Stand-in for Minecraft 1.21.11 with NeoForge (the host of the mod), not the real class.
package net.neoforged.bus;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Calls the static @SubscribeEvent methods of registered classes whose parameter takes the posted event. */
public class EventBus {
    private final List<Method> listeners = new ArrayList<>();

    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == 1 && !listeners.contains(method))
                listeners.add(method);
    }

    /**
     * No priorities or cancellation here; listeners run in registration order.
     */
    public <T extends Event> T post(T event) {
        for (Method method : listeners) {
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                method.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("listener " + method + " failed", e.getCause() != null ? e.getCause() : e);
            }
        }
        return event;
    }
}
