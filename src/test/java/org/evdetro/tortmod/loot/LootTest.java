/*
 * Checks the mod's loot on one static server shared by every test: block tables with its global
 * loot modifiers, chest tables loaded through the host, and what a player's block break drops. The
 * constructor swaps the level's random for World.rolling reading the roll field, so each test sets
 * roll before the step it steers. Paired values just below and just above a chance show where each
 * boundary lies. breakBlock goes through the player's game mode, while roll and chest call a
 * table's getRandomItems directly with built LootParams. Advancement progress is checked per
 * player.
 */
package org.evdetro.tortmod.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;

import org.evdetro.tortmod.core.ModBlocks;
import org.evdetro.tortmod.world.World;
import org.junit.jupiter.api.Test;

// The server's loot: generated block tables with the generated global loot modifiers, chest tables loaded by the host, block-break rolls.
class LootTest {
    static final MinecraftServer SERVER;
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static {
        // Runs once for the class, in the static block, and before the server is constructed.
        ModLoader.loadMods();
        SERVER = new MinecraftServer();
    }
    /**
     * A new level and player per test instance, both on the shared SERVER.
     */
    final ServerLevel level = new ServerLevel(SERVER, Level.OVERWORLD);
    final ServerPlayer player = new ServerPlayer(SERVER, level);
    float roll; // every roll of the level's random (see World.rolling)

    LootTest() {
        // The supplier reads roll on every call, so a later change to roll steers all following
        // rolls without rebuilding the level.
        level.random = World.rolling(() -> roll);
    }

    static ResourceLocation id(String id) {
        return ResourceLocation.parse(id);
    }

    boolean done(ServerPlayer who, String advancement) {
        // Looks up tortmod:<advancement> on the server and asks whether this player's progress on
        // it is complete. Progress belongs to one player, so another player's rolls never complete
        // it for this one.
        return who.getAdvancements().getOrStartProgress(SERVER.getAdvancements().get(id("tortmod:" + advancement))).isDone();
    }

    // The player breaks the block through the host; what lands at the spot.
    List<String> breakBlock(Block block) {
        level.setBlock(POS, block.defaultBlockState(), 3);
        player.gameMode.destroyBlock(POS);
        List<String> drops = new ArrayList<>();
        // Every entity in the one-block box except the player counts as a drop. Item entities are
        // recorded by their stack string, count then id, and anything else as xp. Each is
        // discarded so the next break at POS starts empty.
        level.getEntitiesOfClass(Entity.class, new AABB(POS)).stream().filter(e -> e != player).forEach(e -> {
            drops.add(e instanceof ItemEntity item ? item.getItem().toString() : "xp");
            e.discard();
        });
        return drops;
    }

    // A table rolled by the host's loot code (global modifiers included) with the block's state, and the entity if any.
    List<String> roll(String table, Block block, Entity who) {
        // BLOCK params with the origin at POS's center, the block's default state and the player's
        // held item as the tool. THIS_ENTITY is optional, so passing null leaves it out, letting a
        // test run a table with no entity, a non-player or another player.
        return SERVER.resources.lootTables.get(id(table)).getRandomItems(new LootParams.Builder(level).withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(POS))
                .withParameter(LootContextParams.BLOCK_STATE, block.defaultBlockState()).withParameter(LootContextParams.TOOL, player.getMainHandItem())
                .withOptionalParameter(LootContextParams.THIS_ENTITY, who).create(LootContextParamSets.BLOCK)).stream().map(Object::toString).toList();
    }

    @Test
    void cakeIsALieEmptiesARareCakeOreBreakByAPlayerOnly() {
        roll = 0.004f;
        assertEquals(List.of(), breakBlock(ModBlocks.IRON_CAKE_ORE.get()).stream().filter(d -> !d.equals("xp")).toList());
        assertTrue(done(player, "main/cake_is_a_lie"));

        ServerPlayer other = new ServerPlayer(SERVER, level);
        // At the same roll, the raw cake stays when no entity is given, when the entity is not a
        // player, or when the table belongs to another block.
        assertEquals(List.of("1 tortmod:raw_iron_cake"), roll("tortmod:blocks/iron_cake_ore", ModBlocks.IRON_CAKE_ORE.get(), null));
        assertEquals(List.of("1 tortmod:raw_iron_cake"), roll("tortmod:blocks/iron_cake_ore", ModBlocks.IRON_CAKE_ORE.get(), new ExperienceOrb(level, 0, 0, 0, 1)));
        assertEquals(List.of("1 tortmod:floppy_drive"), roll("tortmod:blocks/floppy_drive", ModBlocks.FLOPPY_DRIVE.get(), other));
        roll = 0.005f;
        // At 0.005 the other player keeps the raw cake and earns nothing.
        assertEquals(List.of("1 tortmod:raw_iron_cake"), roll("tortmod:blocks/iron_cake_ore", ModBlocks.IRON_CAKE_ORE.get(), other));
        assertFalse(done(other, "main/cake_is_a_lie"));
    }

    @Test
    void addCoalDustJoinsOnlyTheNamedCoalOreTablesBelowItsChance() {
        roll = 0.07f;
        // At 0.07 the coal dust follows the raw cake. subList keeps the first two drops and leaves
        // the experience out.
        assertEquals(List.of("1 tortmod:raw_coal_cake", "1 tortmod:coal_dust"), breakBlock(ModBlocks.COAL_CAKE_ORE.get()).subList(0, 2));
        // Replaces vanilla coal_ore's table with a one-emerald table. Dust still follows the
        // emerald although stone is the block state passed in, so the modifier joins by table id.
        SERVER.resources.loadLootTable(id("minecraft:blocks/coal_ore"), JsonParser.parseString("{\"pools\":[{\"rolls\":1,\"entries\":[{\"type\":\"minecraft:item\",\"name\":\"minecraft:emerald\"}]}]}"));
        assertEquals(List.of("1 minecraft:emerald", "1 tortmod:coal_dust"), roll("minecraft:blocks/coal_ore", Blocks.STONE, player));
        // The iron cake ore table is not one of the named coal tables, so it gets no dust at the
        // same roll.
        assertEquals(List.of("1 tortmod:raw_iron_cake"), roll("tortmod:blocks/iron_cake_ore", ModBlocks.IRON_CAKE_ORE.get(), player));
        roll = 0.075f;
        // 0.075 is past the dust chance, so only the raw cake remains.
        assertEquals(List.of("1 tortmod:raw_coal_cake"), roll("tortmod:blocks/coal_cake_ore", ModBlocks.COAL_CAKE_ORE.get(), player));
    }

    // Rolls pass every chance and take the largest count (-1) or pass no chance (0.99).
    @Test
    void chestTablesLoadedByTheHostGainTheListedPools() {
        // A one-emerald chest table is loaded under each vanilla id, so anything after the emerald
        // comes from the mod's added pools.
        String json = "{\"type\":\"minecraft:chest\",\"pools\":[{\"rolls\":1,\"entries\":[{\"type\":\"minecraft:item\",\"name\":\"minecraft:emerald\"}]}]}";
        for (String table : List.of("abandoned_mineshaft", "village/village_savanna_house", "village/village_plains_house", "simple_dungeon")) {
            SERVER.resources.loadLootTable(id("minecraft:chests/" + table), JsonParser.parseString(json));
        }
        roll = -1;
        // With every chance passed, the mineshaft gains redstone, diamond and emerald cakes plus
        // dekeale outlast, and the savanna house gains cake and sand dust. simple_dungeon gains
        // nothing even then.
        assertEquals(List.of("1 minecraft:emerald", "3 tortmod:redstone_cake", "3 tortmod:redstone_cake", "3 tortmod:redstone_cake", "3 tortmod:redstone_cake",
                "1 tortmod:diamond_cake", "1 tortmod:diamond_cake", "1 tortmod:emerald_cake", "1 tortmod:dekeale_outlast", "1 tortmod:dekeale_outlast"), chest("abandoned_mineshaft"));
        assertEquals(List.of("1 minecraft:emerald", "4 tortmod:just_cake", "4 tortmod:just_cake", "4 tortmod:just_cake", "4 tortmod:just_cake",
                "12 tortmod:sand_dust", "12 tortmod:sand_dust"), chest("village/village_savanna_house"));
        assertEquals(List.of("1 minecraft:emerald"), chest("simple_dungeon"));
        roll = 0.99f;
        // The plains house is only tried at 0.99, where nothing is added.
        assertEquals(List.of("1 minecraft:emerald"), chest("village/village_plains_house"));
    }

    List<String> chest(String table) {
        // Rolls a loaded chest table in the CHEST param set, with only an origin and no entity or
        // tool.
        return SERVER.resources.lootTables.get(id("minecraft:chests/" + table)).getRandomItems(new LootParams.Builder(level)
                .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(POS)).create(LootContextParamSets.CHEST)).stream().map(Object::toString).toList();
    }

    // EventHandler rolls java.util.Random: bounded loops; the level's rolls (0.99) keep the loot modifiers out.
    @Test
    void aRareCakeOreBreakDropsNoExperienceAndSandPopsSandDust() {
        roll = 0.99f;
        int breaks = 0;
        List<String> drops;
        do {
            // The cap turns an endless run of java.util.Random misses into a failure.
            assertTrue(++breaks < 20000, "no experience-free cake ore break");
            drops = breakBlock(ModBlocks.IRON_CAKE_ORE.get());
            assertEquals("1 tortmod:raw_iron_cake", drops.get(0));
        } while (drops.size() == 2 && !done(player, "main/cake_is_a_lie"));
        assertEquals(1, drops.size());
        assertTrue(done(player, "main/cake_is_a_lie"));

        Set<String> seen = new HashSet<>();
        // Runs until three outcomes are seen: one dust from sand, two dust from sand, and any dust
        // from red sand, which are all folded into one key. It alternates between the two sands.
        for (breaks = 0; seen.size() < 3; breaks++) {
            assertTrue(breaks < 2000, "sand dust seen: " + seen);
            Block sand = breaks % 2 == 0 ? Blocks.SAND : Blocks.RED_SAND;
            drops = breakBlock(sand);
            assertTrue(drops.isEmpty() || drops.equals(List.of("1 tortmod:sand_dust")) || drops.equals(List.of("2 tortmod:sand_dust")), drops::toString);
            drops.forEach(d -> seen.add(sand == Blocks.SAND ? d : "red sand"));
            // Stone is broken between the sand breaks and must drop nothing, showing the dust is
            // tied to sand.
            assertEquals(List.of(), breakBlock(Blocks.STONE));
        }
    }
}
