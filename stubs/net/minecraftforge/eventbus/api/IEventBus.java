// Stand-in for Forge's net.minecraftforge.eventbus.api.IEventBus (the real host is not available here).
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    boolean post(Event event);

    static IEventBus create() {
        return new IEventBus() {
            private final List<Listener> listeners = new ArrayList<>();
            private final Set<Object> targets = new HashSet<>();

            public void register(Object target) {
                if (!targets.add(target)) {
                    return;
                }
                boolean isClass = target instanceof Class<?>;
                Class<?> type = isClass ? (Class<?>) target : target.getClass();
                for (Method method : type.getMethods()) {
                    if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) {
                        continue;
                    }
                    if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                        throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
                    }
                    Type param = method.getGenericParameterTypes()[0];
                    Type generic = param instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
                    Object instance = isClass ? null : target;
                    listeners.add(new Listener(method.getParameterTypes()[0], generic, event -> {
                        try {
                            method.invoke(instance, event);
                        } catch (InvocationTargetException e) {
                            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }));
                }
            }

            public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
                listeners.add(new Listener(eventType, null, event -> listener.accept(eventType.cast(event))));
            }

            public boolean post(Event event) {
                // Listeners run in the order they were added, with no priorities, and the loop
                // stops at the first cancellation, unlike Forge's bus, which sorts by priority and
                // still calls listeners that ask to receive canceled events.
                for (Listener listener : List.copyOf(listeners)) {
                    if (event.isCanceled()) {
                        break;
                    }
                    if (listener.type.isInstance(event) && (listener.generic == null || !(event instanceof GenericEvent<?> g) || listener.generic.equals(g.getGenericType()))) {
                        listener.call.accept(event);
                    }
                }
                return event.isCanceled();
            }
        };
    }

    record Listener(Class<?> type, Type generic, Consumer<Event> call) {
    }
}
