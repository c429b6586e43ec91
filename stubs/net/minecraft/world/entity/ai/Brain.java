// Stand-in for Minecraft's net.minecraft.world.entity.ai.Brain (the real host is not available here).
package net.minecraft.world.entity.ai;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.jetbrains.annotations.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class Brain<E extends LivingEntity> {
    private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <U> Optional<U> getMemory(MemoryModuleType<U> type) {
        return Optional.ofNullable((U) memories.get(type));
    }

    /**
     * Any memory type is stored without expiry; Minecraft ignores types the brain was not built
     * with.
     */
    public <U> void setMemory(MemoryModuleType<U> type, @Nullable U value) {
        if (value == null) {
            memories.remove(type);
        } else {
            memories.put(type, value);
        }
    }
}
