/*
 * Checks the JSON that data generation wrote under data/ on the classpath: read parses one file,
 * count counts files under a directory, and strings turns an array into its string values. The two
 * tests that need registered items call ModLoader.loadMods first, while the pure file checks do
 * not. The last test starts a server and a level, then breaks a coal cake ore through
 * breakCoalCakeOre with and without Silk Touch to see which drops land at the broken position.
 */
package org.evdetro.tortmod.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.ModLoader;

import org.evdetro.tortmod.core.ModBlocks;
import org.evdetro.tortmod.core.ModItems;
import org.evdetro.tortmod.core.ModTags;
import org.evdetro.tortmod.loot.AddItemModifier;
import org.evdetro.tortmod.loot.CakeIsALieModifier;
import org.evdetro.tortmod.world.World;
import org.junit.jupiter.api.Test;

// Reads what the data start wrote into the classpath, and what the server start loads from it.
class DataGenerationTest {
    /**
     * Appends ".json" to a path under data/, so "tortmod/advancement/main/root" reads
     * data/tortmod/advancement/main/root.json. A missing file gives a null stream, which makes the
     * InputStreamReader constructor throw a NullPointerException.
     */
    private static JsonObject read(String path) throws Exception {
        try (var in = DataGenerationTest.class.getClassLoader().getResourceAsStream("data/" + path + ".json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Walks the directory tree under data/tortmod/ and counts regular files only, so folders add
     * nothing. For advancement this gives 17, the sum of main's 12, economy's 2 and combat's 3.
     * Converting the URL to a File needs a file: URL, so the resources must be a directory rather
     * than a jar.
     */
    private static long count(String dir) throws Exception {
        try (Stream<java.nio.file.Path> files = Files.walk(new File(DataGenerationTest.class.getClassLoader().getResource("data/tortmod/" + dir).toURI()).toPath())) {
            return files.filter(Files::isRegularFile).count();
        }
    }

    /**
     * Reads each element of a JSON array as a string, in order; this is used for requirement
     * groups, tag values and modifier lists.
     */
    private static List<String> strings(JsonElement array) {
        return array.getAsJsonArray().asList().stream().map(JsonElement::getAsString).toList();
    }

    @Test
    void advancementsKeepTheirTreeRequirementsFlagsAndRewards() throws Exception {
        // Registers the mod items, because the all_you_can_eat check below builds its expected
        // criteria from ModItems entries.
        ModLoader.loadMods();
        assertEquals(17, count("advancement"));
        assertEquals(List.of(12L, 2L, 3L), List.of(count("advancement/main"), count("advancement/economy"), count("advancement/combat")));

        JsonObject complex = read("tortmod/advancement/main/craft_complex_cake");
        assertEquals("tortmod:main/craft_dough_cake", complex.get("parent").getAsString());
        // Requirements are groups that must all be met, and any one criterion satisfies its group.
        // A single group that holds every criterion name means that any one criterion completes
        // craft_complex_cake.
        JsonArray any = complex.getAsJsonArray("requirements");
        assertEquals(1, any.size());
        // Besides holding the same names, the group must list them in the same order as the
        // criteria object's keys.
        assertEquals(complex.getAsJsonObject("criteria").keySet().stream().toList(), strings(any.get(0)));
        assertEquals(3, read("tortmod/advancement/main/eat_special_cake").getAsJsonArray("requirements").get(0).getAsJsonArray().size());

        JsonObject voidCake = read("tortmod/advancement/main/survive_the_void");
        assertTrue(voidCake.getAsJsonObject("display").get("hidden").getAsBoolean());
        // minecraft:impossible never triggers by play, so the hidden survive_the_void advancement
        // can be granted only outside normal criteria.
        assertEquals("minecraft:impossible", voidCake.getAsJsonObject("criteria").getAsJsonObject("impossible").get("trigger").getAsString());
        assertFalse(read("tortmod/advancement/main/root").has("parent"));
        assertEquals(500, read("tortmod/advancement/economy/indulgence").getAsJsonObject("rewards").get("experience").getAsInt());

        JsonObject shrapnel = read("tortmod/advancement/combat/shrapnel").getAsJsonObject("criteria").getAsJsonObject("kill_ghast_in_overworld");
        // The ghast kill counts only in the overworld: the first entity condition's predicate has
        // a location whose dimension is minecraft:overworld.
        JsonObject ghast = shrapnel.getAsJsonObject("conditions").getAsJsonArray("entity").get(0).getAsJsonObject().getAsJsonObject("predicate");
        assertEquals("minecraft:overworld", ghast.getAsJsonObject("location").get("dimension").getAsString());

        JsonObject eatAll = read("tortmod/advancement/main/all_you_can_eat");
        // Expected criteria are "ate_" plus the id path of every registered mod item that has a
        // FOOD component, in register order. The requirements array must have as many groups as
        // there are such items.
        List<String> edible = ModItems.ITEMS.getEntries().stream().filter(e -> e.get().components().has(DataComponents.FOOD))
                .map(e -> "ate_" + e.getId().getPath()).toList();
        // The lower bound makes sure the equality below compares a real list and cannot pass on an
        // empty one.
        assertTrue(edible.size() > 40);
        assertEquals(edible, eatAll.getAsJsonObject("criteria").keySet().stream().toList());
        assertEquals(edible.size(), eatAll.getAsJsonArray("requirements").size());
    }

    @Test
    void blockLootTablesDropSelfOrTheRawCakeAndSkipTheEphemeralBlock() throws Exception {
        // 22 tables against the 23 tortmod blocks counted in TortModLoadTest: ephemeral_block is
        // the one without a table, which is why its resource lookup returns null.
        assertEquals(22, count("loot_table/blocks"));
        assertTrue(DataGenerationTest.class.getClassLoader().getResource("data/tortmod/loot_table/blocks/ephemeral_block.json") == null);

        JsonObject floppy = read("tortmod/loot_table/blocks/floppy_drive").getAsJsonArray("pools").get(0).getAsJsonObject();
        assertEquals("tortmod:floppy_drive", floppy.getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
        // The floppy drive drops itself, on the condition that it survives an explosion.
        assertEquals("minecraft:survives_explosion", floppy.getAsJsonArray("conditions").get(0).getAsJsonObject().get("condition").getAsString());

        JsonObject ore = read("tortmod/loot_table/blocks/deepslate_diamond_cake_ore");
        assertEquals("minecraft:block", ore.get("type").getAsString());
        JsonObject entry = ore.getAsJsonArray("pools").get(0).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject();
        // Alternatives try their children in order and use the first whose conditions pass. The
        // first child drops the ore block itself when the tool matches Silk Touch; otherwise the
        // second drops raw_diamond_cake with Fortune's ore_drops bonus, followed by explosion
        // decay.
        assertEquals("minecraft:alternatives", entry.get("type").getAsString());
        JsonObject silk = entry.getAsJsonArray("children").get(0).getAsJsonObject();
        JsonObject raw = entry.getAsJsonArray("children").get(1).getAsJsonObject();
        assertEquals("tortmod:deepslate_diamond_cake_ore", silk.get("name").getAsString());
        JsonObject tool = silk.getAsJsonArray("conditions").get(0).getAsJsonObject();
        assertEquals("minecraft:match_tool", tool.get("condition").getAsString());
        assertEquals("minecraft:silk_touch", tool.getAsJsonObject("predicate").getAsJsonObject("predicates")
                .getAsJsonArray("minecraft:enchantments").get(0).getAsJsonObject().get("enchantments").getAsString());
        assertEquals("tortmod:raw_diamond_cake", raw.get("name").getAsString());
        JsonObject bonus = raw.getAsJsonArray("functions").get(0).getAsJsonObject();
        assertEquals(List.of("minecraft:apply_bonus", "minecraft:fortune", "minecraft:ore_drops"),
                List.of(bonus.get("function").getAsString(), bonus.get("enchantment").getAsString(), bonus.get("formula").getAsString()));
        assertEquals("minecraft:explosion_decay", raw.getAsJsonArray("functions").get(1).getAsJsonObject().get("function").getAsString());
    }

    @Test
    void tagsListTheCakeOresRawCakesAndCakes() throws Exception {
        // Tags are read as plain id lists: 18 cake ores, 15 raw cakes and 40 cakes. dough_cake
        // counts as a cake, and no cake id starts with tortmod:raw_.
        assertEquals(18, strings(read("tortmod/tags/block/cake_ores").get("values")).size());
        assertEquals(15, strings(read("tortmod/tags/item/raw_cakes").get("values")).size());
        List<String> cakes = strings(read("tortmod/tags/item/cakes").get("values"));
        assertEquals(40, cakes.size());
        assertTrue(cakes.contains("tortmod:dough_cake") && cakes.stream().noneMatch(id -> id.startsWith("tortmod:raw_")));
    }

    @Test
    void lootModifiersAreListedWithTheirConditions() throws Exception {
        // Forge's global list names both modifiers in this order. The server test below expects
        // the loaded modifiers in the same order, AddItemModifier and then CakeIsALieModifier.
        assertEquals(List.of("tortmod:add_coal_dust", "tortmod:cake_is_a_lie"), strings(read("forge/loot_modifiers/global_loot_modifiers").get("entries")));
        JsonObject coalDust = read("tortmod/loot_modifiers/add_coal_dust");
        assertEquals("tortmod:add_item", coalDust.get("type").getAsString());
        assertEquals("tortmod:coal_dust", coalDust.get("item").getAsString());
        JsonArray conditions = coalDust.getAsJsonArray("conditions");
        // The first condition is a random chance of 0.075, and the second is an any-of whose terms
        // each match one loot table id, covering the vanilla and mod coal ores in normal and
        // deepslate form.
        assertEquals(0.075f, conditions.get(0).getAsJsonObject().get("chance").getAsFloat());
        assertEquals(List.of("minecraft:blocks/coal_ore", "minecraft:blocks/deepslate_coal_ore", "tortmod:blocks/coal_cake_ore", "tortmod:blocks/deepslate_coal_cake_ore"),
                conditions.get(1).getAsJsonObject().getAsJsonArray("terms").asList().stream().map(t -> t.getAsJsonObject().get("loot_table_id").getAsString()).toList());
        JsonObject lie = read("tortmod/loot_modifiers/cake_is_a_lie");
        assertEquals("tortmod:cake_is_a_lie", lie.get("type").getAsString());
        // An empty conditions array puts no loot-condition limit on cake_is_a_lie.
        assertEquals(0, lie.getAsJsonArray("conditions").size());
    }

    // Every float roll is 0.05: add_coal_dust's 7.5% passes, cake_is_a_lie's 0.5% does not.
    @Test
    void theServerStartLoadsAdvancementsTagsLootTablesAndModifiers() {
        ModLoader.loadMods();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server, Level.OVERWORLD);
        // Set before the player is built and before any block breaks, so both breaks below draw
        // the same fixed value.
        level.random = World.rolling(() -> 0.05f);
        ServerPlayer player = new ServerPlayer(server, level);

        // Each of the 17 advancement files counted in the first test is expected to load on the
        // server.
        assertEquals(17, server.getAdvancements().getAllAdvancements().stream().filter(a -> a.id().getNamespace().equals("tortmod")).count());

        assertTrue(ModBlocks.DEEPSLATE_WINERR_CAKE_ORE.get().defaultBlockState().is(ModTags.Blocks.CAKE_ORES));
        assertFalse(ModBlocks.FLOPPY_DRIVE.get().defaultBlockState().is(ModTags.Blocks.CAKE_ORES));
        assertTrue(new ItemStack(ModItems.RAW_CHOCOLATE_CAKE.get()).is(ModTags.Items.RAW_CAKES));
        assertTrue(new ItemStack(ModItems.LUCKY_CAKE.get()).is(ModTags.Items.CAKES));
        // Loaded modifiers keep the order of the global list, and each has its own class.
        assertEquals(List.of(AddItemModifier.class, CakeIsALieModifier.class), server.resources.lootModifiers.stream().map(Object::getClass).toList());

        ItemStack pickaxe = new ItemStack(Items.EMERALD);
        // With no enchantments, the ore's alternatives fall through to raw_coal_cake, and
        // add_coal_dust adds coal_dust because the roll of 0.05 is below its 0.075 chance.
        assertEquals(List.of("tortmod:raw_coal_cake", "tortmod:coal_dust"), breakCoalCakeOre(level, player, pickaxe));
        pickaxe.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(Map.of(Enchantments.SILK_TOUCH, 1)));
        // Silk Touch 1 on the same stack makes the first alternative drop the ore block itself,
        // and coal_dust is still added because the modifier lists this ore's table.
        assertEquals(List.of("tortmod:coal_cake_ore", "tortmod:coal_dust"), breakCoalCakeOre(level, player, pickaxe));
    }

    /**
     * Discards item entities at the position first, so that only this break's drops are returned.
     * It then places the ore with flag 3 (block update plus client notify), puts the tool in the
     * main hand and breaks the block through the player's game mode so the loot sees that tool.
     * Item ids come back in the order of the entity list.
     */
    private static List<String> breakCoalCakeOre(ServerLevel level, ServerPlayer player, ItemStack tool) {
        BlockPos pos = new BlockPos(0, 64, 0);
        level.getEntitiesOfClass(ItemEntity.class, new AABB(pos)).forEach(ItemEntity::discard);
        level.setBlock(pos, ModBlocks.COAL_CAKE_ORE.get().defaultBlockState(), 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, tool);
        player.gameMode.destroyBlock(pos);
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(pos)).stream().map(e -> e.getItem().getItem().toString()).toList();
    }
}
