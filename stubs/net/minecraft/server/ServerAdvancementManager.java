// Stand-in for Minecraft's net.minecraft.server.ServerAdvancementManager (the real host is not available here).
package net.minecraft.server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(ServerAdvancementManager.class);
    private final Map<ResourceLocation, AdvancementHolder> advancements = new LinkedHashMap<>();

    /**
     * Each file is decoded on its own; unlike Minecraft, no advancement tree is built and parent
     * links are not checked.
     */
    void apply(Map<ResourceLocation, JsonElement> files) {
        files.forEach((id, json) -> {
            try {
                advancements.put(id, new AdvancementHolder(id, Advancement.CODEC.decode(json)));
            } catch (RuntimeException e) {
                LOGGER.error("Parsing error loading custom advancement {}: {}", id, e.getMessage());
            }
        });
    }

    public @Nullable AdvancementHolder get(ResourceLocation id) {
        return advancements.get(id);
    }

    public Collection<AdvancementHolder> getAllAdvancements() {
        return advancements.values();
    }
}
