/*
 * Reads the generated worldgen JSON under data/tortmod/ and checks one sample of each kind:
 * configured features, placed features and Forge biome modifiers, with 17 files of each. Its count
 * lists the direct entries of a directory, unlike DataGenerationTest's recursive file count, so a
 * subfolder would count as one entry.
 */
package org.evdetro.tortmod.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

class WorldgenDataTest {
    private static final String ROOT = "data/tortmod/";

    private static JsonObject read(String path) throws Exception {
        try (var in = WorldgenDataTest.class.getClassLoader().getResourceAsStream(ROOT + path + ".json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static int count(String dir) throws Exception {
        // File.list returns the direct children, files and folders alike, and returns null if the
        // path is not a directory.
        return new File(WorldgenDataTest.class.getClassLoader().getResource(ROOT + dir).toURI()).list().length;
    }

    @Test
    void configuredFeaturesKeepVeinSizesAndTheLedgeOre() throws Exception {
        assertEquals(17, count("worldgen/configured_feature"));
        JsonObject coal = read("worldgen/configured_feature/coal_cake_ore");
        assertEquals("minecraft:ore", coal.get("type").getAsString());
        // The ore config's size of 17 is the vein size used by minecraft:ore.
        assertEquals(17, coal.getAsJsonObject("config").get("size").getAsInt());
        JsonObject pearl = read("worldgen/configured_feature/ender_pearl_cake_ore");
        // The ender pearl ore uses the mod's ledge_ore feature type, and its first target replaces
        // end_stone with the ore block.
        assertEquals("tortmod:ledge_ore", pearl.get("type").getAsString());
        JsonObject target = pearl.getAsJsonObject("config").getAsJsonArray("targets").get(0).getAsJsonObject();
        assertEquals("minecraft:end_stone", target.getAsJsonObject("target").get("block").getAsString());
        assertEquals("tortmod:ender_pearl_cake_ore", target.getAsJsonObject("state").get("Name").getAsString());
    }

    @Test
    void placedFeaturesKeepCountsHeightsAndTheAirPredicate() throws Exception {
        assertEquals(17, count("worldgen/placed_feature"));
        JsonObject iron = read("worldgen/placed_feature/iron_cake_ore_placed");
        assertEquals("tortmod:iron_cake_ore", iron.get("feature").getAsString());
        var placement = iron.getAsJsonArray("placement");
        // Placement follows commonOrePlacement's order, with the height modifier third: index 0 is
        // the count of 10 tries per chunk, and index 2 is the height.
        assertEquals(10, placement.get(0).getAsJsonObject().get("count").getAsInt());
        JsonObject height = placement.get(2).getAsJsonObject().getAsJsonObject("height");
        // A trapezoid from -64 to 72 spreads its picks most densely at the midpoint, (-64 + 72) /
        // 2 = y 4, and thins toward both ends.
        assertEquals("minecraft:trapezoid", height.get("type").getAsString());
        assertEquals(-64, height.getAsJsonObject("min_inclusive").get("absolute").getAsInt());
        assertEquals(72, height.getAsJsonObject("max_inclusive").get("absolute").getAsInt());

        var raw = read("worldgen/placed_feature/raw_golden_cake_block_placed").getAsJsonArray("placement");
        // Index 4 is the block predicate filter. Its any_of passes when any listed neighbour is
        // air, cave air or void air.
        JsonObject filter = raw.get(4).getAsJsonObject();
        assertEquals("minecraft:block_predicate_filter", filter.get("type").getAsString());
        JsonObject anyOf = filter.getAsJsonObject("predicate");
        assertEquals("minecraft:any_of", anyOf.get("type").getAsString());
        Set<String> offsets = new HashSet<>();
        for (JsonElement e : anyOf.getAsJsonArray("predicates")) {
            JsonObject p = e.getAsJsonObject();
            assertEquals("minecraft:matching_blocks", p.get("type").getAsString());
            assertEquals("[\"minecraft:air\",\"minecraft:cave_air\",\"minecraft:void_air\"]", p.get("blocks").toString());
            offsets.add(p.get("offset").toString());
        }
        // Offsets go into a set, so a repeated offset would shrink it and fail: all six faces must
        // appear exactly once.
        assertEquals(Set.of("[0,1,0]", "[0,-1,0]", "[0,0,-1]", "[0,0,1]", "[-1,0,0]", "[1,0,0]"), offsets);
    }

    @Test
    void biomeModifiersAddEachOreToItsDimensionTag() throws Exception {
        assertEquals(17, count("forge/biome_modifier"));
        JsonObject modifier = read("forge/biome_modifier/add_coal_cake_ore");
        // Adds the coal ore's placed feature to every biome tagged #minecraft:is_overworld, in the
        // underground_ores generation step.
        assertEquals("forge:add_features", modifier.get("type").getAsString());
        assertEquals("#minecraft:is_overworld", modifier.get("biomes").getAsString());
        assertEquals("tortmod:coal_cake_ore_placed", modifier.get("features").getAsString());
        assertEquals("underground_ores", modifier.get("step").getAsString());
    }
}
