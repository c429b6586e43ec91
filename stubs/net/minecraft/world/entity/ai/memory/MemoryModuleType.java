// Stand-in for Minecraft's net.minecraft.world.entity.ai.memory.MemoryModuleType (the real host is not available here).
package net.minecraft.world.entity.ai.memory;

import java.util.UUID;

public class MemoryModuleType<U> {
    public static final MemoryModuleType<UUID> ANGRY_AT = new MemoryModuleType<>();
}
