// Stand-in for Minecraft's net.minecraft.advancements.AdvancementHolder (the real host is not available here).
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public record AdvancementHolder(ResourceLocation id, Advancement value) {
    @Override
    public boolean equals(Object o) {
        return o instanceof AdvancementHolder other && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
