// Stand-in for Minecraft's net.minecraft.server.ReloadableServerResources (the real host is not available here).
package net.minecraft.server;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.event.LootTableLoadEvent;

/**
 * Unlike Minecraft, which loads these through a resource manager and reload listeners, this stub
 * reads JSON straight from every data folder on the class path, once, when the server is built,
 * and has no reload.
 */
public class ReloadableServerResources {
    private static final Logger LOGGER = LoggerFactory.getLogger(ReloadableServerResources.class);
    public final ServerAdvancementManager advancements = new ServerAdvancementManager();
    public final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();
    public final Registry<JukeboxSong> jukeboxSongs = new Registry<>(Registries.JUKEBOX_SONG);
    public final List<IGlobalLootModifier> lootModifiers = new ArrayList<>();
    public final Map<ResourceLocation, LootTable> lootTables = new LinkedHashMap<>();

    public static ReloadableServerResources loadResources() {
        ReloadableServerResources resources = new ReloadableServerResources();
        // Only block and item tags are loaded here, while Minecraft loads tags for every registry
        // that has tag files.
        int tags = loadTags(BuiltInRegistries.BLOCK, "block") + loadTags(BuiltInRegistries.ITEM, "item");
        first("jukebox_song").forEach((id, json) -> parse("jukebox song", id, () -> resources.jukeboxSongs.register(id, JukeboxSong.CODEC.decode(json))));
        first("recipe").forEach((id, json) -> parse("recipe", id, () -> resources.recipes.put(id,
                BuiltInRegistries.RECIPE_SERIALIZER.byNameCodec().decode(json.getAsJsonObject().get("type")).codec().decode(json.getAsJsonObject()))));
        resources.advancements.apply(first("advancement"));
        first("loot_table").forEach((id, json) -> parse("loot table", id, () -> resources.loadLootTable(id, json)));
        Map<ResourceLocation, JsonElement> modifiers = first("loot_modifiers");
        Set<ResourceLocation> entries = new LinkedHashSet<>();
        listJson("loot_modifiers").getOrDefault(ResourceLocation.fromNamespaceAndPath("forge", "global_loot_modifiers"), List.of())
                .forEach(index -> index.getAsJsonObject().getAsJsonArray("entries").forEach(e -> entries.add(ResourceLocation.parse(e.getAsString()))));
        entries.forEach(id -> parse("global loot modifier", id, () -> resources.lootModifiers.add(IGlobalLootModifier.DIRECT_CODEC.decode(modifiers.get(id)))));
        LOGGER.info("Loaded {} recipes, {} advancements, {} block and item tags, {} loot tables, {} global loot modifiers, {} jukebox songs",
                resources.recipes.size(), resources.advancements.getAllAdvancements().size(), tags, resources.lootTables.size(), resources.lootModifiers.size(),
                resources.jukeboxSongs.size());
        return resources;
    }

    public void loadLootTable(ResourceLocation id, JsonElement json) {
        LootTable table = LootTable.DIRECT_CODEC.decode(json);
        table.setLootTableId(id);
        if (!MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(id, table))) {
            lootTables.put(id, table);
        }
    }

    private static void parse(String kind, Object id, Runnable load) {
        try {
            load.run();
        } catch (RuntimeException e) {
            LOGGER.error("Couldn't parse {} {}: {}", kind, id, e.getMessage());
        }
    }

    private static <T> int loadTags(Registry<T> registry, String kind) {
        Map<ResourceLocation, List<JsonElement>> files = listJson("tags/" + kind);
        Map<ResourceLocation, Set<T>> resolved = new LinkedHashMap<>();
        int bound = 0;
        for (ResourceLocation id : files.keySet()) {
            try {
                registry.bindTag(TagKey.create(registry.key(), id), resolveTag(registry, files, resolved, id));
                bound++;
            } catch (RuntimeException e) {
                LOGGER.error("Couldn't load tag {} of {}: {}", id, kind, e.getMessage());
            }
        }
        return bound;
    }

    /**
     * The replace flag of a tag file is never read, so all files for a tag are merged, unlike
     * Minecraft, where replace drops entries from lower packs.
     */
    private static <T> Set<T> resolveTag(Registry<T> registry, Map<ResourceLocation, List<JsonElement>> files, Map<ResourceLocation, Set<T>> resolved, ResourceLocation id) {
        Set<T> values = resolved.get(id);
        if (values != null) {
            return values;
        }
        values = new LinkedHashSet<>(registry.getTag(TagKey.create(registry.key(), id)));
        resolved.put(id, values);
        for (JsonElement file : files.getOrDefault(id, List.of())) {
            for (JsonElement entry : file.getAsJsonObject().getAsJsonArray("values")) {
                JsonObject object = entry.isJsonObject() ? entry.getAsJsonObject() : null;
                String ref = object != null ? object.get("id").getAsString() : entry.getAsString();
                boolean required = object == null || !object.has("required") || object.get("required").getAsBoolean();
                ResourceLocation target = ResourceLocation.parse(ref.startsWith("#") ? ref.substring(1) : ref);
                if (ref.startsWith("#") && (files.containsKey(target) || !registry.getTag(TagKey.create(registry.key(), target)).isEmpty())) {
                    values.addAll(resolveTag(registry, files, resolved, target));
                } else if (!ref.startsWith("#") && registry.containsKey(target)) {
                    values.add(registry.get(target));
                } else if (required) {
                    throw new IllegalStateException("Missing reference " + ref);
                }
            }
        }
        return values;
    }

    /**
     * Only the first file found for an id is kept, whereas in Minecraft the highest-priority pack
     * overrides the others.
     */
    private static Map<ResourceLocation, JsonElement> first(String dir) {
        Map<ResourceLocation, JsonElement> files = new LinkedHashMap<>();
        listJson(dir).forEach((id, found) -> files.put(id, found.get(0)));
        return files;
    }

    private static Map<ResourceLocation, List<JsonElement>> listJson(String dir) {
        Map<ResourceLocation, List<JsonElement>> found = new TreeMap<>();
        try {
            for (URL url : Collections.list(ReloadableServerResources.class.getClassLoader().getResources("data"))) {
                Path data = Path.of(url.toURI());
                try (Stream<Path> walk = Files.walk(data)) {
                    for (Path file : walk.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                        String name = data.relativize(file).toString().replace('\\', '/');
                        String namespace = name.substring(0, Math.max(name.indexOf('/'), 0));
                        String path = name.substring(namespace.length() + 1, name.length() - 5);
                        if (!namespace.isEmpty() && path.startsWith(dir + "/")) {
                            String text = Files.readString(file);
                            parse("data file", name, () -> found.computeIfAbsent(ResourceLocation.fromNamespaceAndPath(namespace, path.substring(dir.length() + 1)),
                                    id -> new ArrayList<>()).add(JsonParser.parseString(text)));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read the data packs", e);
        }
        return found;
    }
}
