// Stand-in for Minecraft's net.minecraft.core.component.DataComponentMap (the real host is not available here).
package net.minecraft.core.component;

import java.util.Map;

public record DataComponentMap(Map<DataComponentType<?>, Object> map) {
    public boolean has(DataComponentType<?> type) {
        return map.containsKey(type);
    }
}
