// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityManager (the real host is not available here).
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class CapabilityManager {
    private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

    // Forge registers the types annotated @AutoRegisterCapability; any other capability stays
    // unregistered and providers never hand it out.
    @SuppressWarnings("unchecked")
    public static synchronized <T> Capability<T> get(CapabilityToken<T> token) {
        Type type = token.getType();
        return (Capability<T>) CAPABILITIES.computeIfAbsent(type.getTypeName(),
                name -> new Capability<>(type instanceof Class<?> c && c.isAnnotationPresent(AutoRegisterCapability.class)));
    }
}
