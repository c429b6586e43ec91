/*
 * The static block loads the mods before it builds the single shared server, so every test here
 * runs against registries and data that are already filled. The helpers build a villager of a
 * given profession and level in the overworld, render its offers as sorted strings, replay a trade
 * through a mason to read an advancement, and lay out a 3x3 crafting grid around a chosen centre
 * stack. The recipe test also round-trips the recipe through its network codec and compares the
 * encoded bytes.
 */
package org.evdetro.tortmod.data;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.fml.ModLoader;

import org.evdetro.tortmod.core.ModItems;
import org.evdetro.tortmod.core.ModRecipes;
import org.evdetro.tortmod.core.ModSounds;
import org.evdetro.tortmod.recipe.DoughCakeRecipe;
import org.evdetro.tortmod.world.World;
import org.junit.jupiter.api.Test;

// Villager trades built at server start, trading, and the shipped recipe and jukebox song as the server loads them.
class TradesRecipeAndSongTest {
    static final MinecraftServer SERVER;
    static {
        // Mods are loaded first so that the mod's registrations exist by the time the server is
        // constructed and reads its resources.
        ModLoader.loadMods();
        SERVER = new MinecraftServer();
    }

    static Villager villager(VillagerProfession profession, int level) {
        Villager villager = new Villager(EntityType.VILLAGER, SERVER.overworld());
        villager.setVillagerData(new VillagerData(profession, level));
        return villager;
    }

    static List<String> offers(VillagerProfession profession, int level) {
        // Each offer becomes "costA [+ costB] -> result maxUses/xp/priceMultiplier". For example,
        // one emerald for one just_cake with 16 uses, 2 xp and a 0.05 multiplier reads "1
        // minecraft:emerald -> 1 tortmod:just_cake 16/2/0.05". The list is sorted so that the
        // expected lists do not depend on the order in which trades were added.
        return villager(profession, level).getOffers().stream().map(o -> o.getBaseCostA() + o.getItemCostB().map(b -> " + " + b.itemStack()).orElse("")
                + " -> " + o.getResult() + " " + o.getMaxUses() + "/" + o.getXp() + "/" + o.getPriceMultiplier()).sorted().toList();
    }

    @Test
    void farmersClericsAndMasonsGainTheListedOffersAtTheirLevels() {
        // The expected lists hold only the mod's trades for exactly that profession and level, and
        // a level-1 librarian is expected to have none.
        assertEquals(List.of("1 minecraft:emerald -> 1 tortmod:just_cake 16/2/0.05", "1 minecraft:emerald -> 2 tortmod:dough_cake 16/2/0.05"), offers(VillagerProfession.FARMER, 1));
        assertEquals(List.of("20 minecraft:emerald -> 1 tortmod:golden_cake 6/30/0.05"), offers(VillagerProfession.FARMER, 5));
        assertEquals(List.of("4 tortmod:rotten_cake -> 1 minecraft:emerald 16/2/0.05"), offers(VillagerProfession.CLERIC, 1));
        assertEquals(List.of("10 minecraft:emerald -> 1 tortmod:lapis_cake 12/15/0.05", "16 minecraft:emerald -> 1 tortmod:magnet_cake 6/15/0.05"), offers(VillagerProfession.CLERIC, 4));
        assertEquals(List.of("1 tortmod:raw_diamond_cake -> 2 minecraft:emerald 12/15/0.05", "1 tortmod:raw_emerald_cake -> 2 minecraft:emerald 12/15/0.05"), offers(VillagerProfession.MASON, 4));
        assertEquals(List.of(), offers(VillagerProfession.LIBRARIAN, 1));
    }

    /**
     * A fresh level-1 mason is used, with the given player set as its trader, and the offer is
     * passed to notifyTrade. The method then reports whether tortmod:economy/the_middleman is done
     * for that player. A player that is not a ServerPlayer always gives false, because the
     * advancement lookup sits behind the instanceof pattern.
     */
    static boolean middleman(Player player, MerchantOffer offer) {
        Villager villager = villager(VillagerProfession.MASON, 1);
        villager.setTradingPlayer(player);
        villager.notifyTrade(offer);
        return player instanceof ServerPlayer server && server.getAdvancements().getOrStartProgress(SERVER.getAdvancements()
                .get(ResourceLocation.fromNamespaceAndPath("tortmod", "economy/the_middleman"))).isDone();
    }

    /**
     * Pays out one emerald, with 12 uses, 1 xp and a 0.05 price multiplier, so only the two costs
     * vary between cases.
     */
    static MerchantOffer offer(ItemCost a, Optional<ItemCost> b) {
        return new MerchantOffer(a, b, new ItemStack(Items.EMERALD), 12, 1, 0.05f);
    }

    @Test
    void tradingARawCakeInEitherCostMakesTheMiddleman() {
        MerchantOffer mason = villager(VillagerProfession.MASON, 1).getOffers().get(0);
        assertTrue(middleman(new ServerPlayer(SERVER, SERVER.overworld()), mason));
        ItemCost emerald = new ItemCost(Items.EMERALD, 1);
        // Here the raw iron cake sits in the second cost, behind an emerald in the first, which
        // covers the other cost slot.
        assertTrue(middleman(new ServerPlayer(SERVER, SERVER.overworld()), offer(emerald, Optional.of(new ItemCost(ModItems.RAW_IRON_CAKE.get(), 2)))));
        ServerPlayer buyer = new ServerPlayer(SERVER, SERVER.overworld());
        assertFalse(middleman(buyer, villager(VillagerProfession.FARMER, 1).getOffers().get(0)));
        // A cake that is not raw, in the first cost with an emerald second, must leave the
        // advancement undone for the same buyer.
        assertFalse(middleman(buyer, offer(new ItemCost(ModItems.JUST_CAKE.get(), 1), Optional.of(emerald))));
        Player client = World.client();
        // A player from World.client() is expected to get no advancement, even for the mason offer
        // that counted above.
        assertFalse(middleman(client, mason));
    }

    /**
     * Row-major 3-wide layout: a water bucket in slot 1 (top middle), the given stack in slot 4
     * (centre), nothing in slot 7 (bottom middle), and flour in slots 0, 2, 3, 5, 6 and 8.
     */
    static CraftingInput grid(ItemStack middle) {
        List<ItemStack> items = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            items.add(i == 1 ? new ItemStack(Items.WATER_BUCKET) : i == 4 ? middle : i == 7 ? ItemStack.EMPTY : new ItemStack(ModItems.FLOUR.get()));
        }
        return CraftingInput.of(3, 3, items);
    }

    @Test
    void theDoughCakeRecipeCraftsAndHandsBackTheBucketAndAWornShovel() {
        DoughCakeRecipe recipe = assertInstanceOf(DoughCakeRecipe.class, SERVER.resources.recipes.get(ResourceLocation.fromNamespaceAndPath("tortmod", "dough_cake")));
        ItemStack shovel = new ItemStack(Items.IRON_SHOVEL);
        // Leaves two durability points. One craft brings the shovel to max - 1 damage, and a
        // second craft with that worn shovel is expected to use it up.
        shovel.setDamageValue(shovel.getMaxDamage() - 2);
        CraftingInput input = grid(shovel);
        assertTrue(recipe.matches(input, SERVER.overworld()));
        // The same grid with flour in the centre instead of a shovel must not match.
        assertFalse(recipe.matches(grid(new ItemStack(ModItems.FLOUR.get())), SERVER.overworld()));
        assertEquals("1 tortmod:dough_cake", recipe.assemble(input, null).toString());
        NonNullList<ItemStack> left = recipe.getRemainingItems(input);
        // Empty remainders print as "0 minecraft:air" and are shortened to "-". What remains is
        // the bucket left from the water bucket in slot 1 and the shovel kept in slot 4.
        assertEquals("[-, 1 minecraft:bucket, -, -, 1 minecraft:iron_shovel, -, -, -, -]", left.toString().replace("0 minecraft:air", "-"));
        assertEquals(shovel.getMaxDamage() - 1, left.get(4).getDamageValue());
        // Crafting again with the worn shovel from slot 4 leaves that slot empty, because the
        // shovel had only one point left.
        assertTrue(recipe.getRemainingItems(grid(left.get(4))).get(4).isEmpty());

        StreamCodec<RegistryFriendlyByteBuf, DoughCakeRecipe> codec = ModRecipes.DOUGH_CAKE_SERIALIZER.get().streamCodec();
        RegistryFriendlyByteBuf wire = new RegistryFriendlyByteBuf(Unpooled.buffer());
        codec.encode(wire, recipe);
        // ByteBufUtil.getBytes copies the readable bytes without moving the reader index, so
        // decode still reads them. Once decoding is done nothing is readable, so the copy taken at
        // the end holds only the bytes from re-encoding the decoded recipe.
        byte[] sent = ByteBufUtil.getBytes(wire);
        DoughCakeRecipe back = codec.decode(wire);
        // The decoder must consume exactly what was written; a leftover byte would mean reads and
        // writes are out of step.
        assertEquals(0, wire.readableBytes());
        codec.encode(wire, back);
        assertEquals(List.of(recipe.getGroup(), recipe.getCategory(), "1 tortmod:dough_cake"), List.of(back.getGroup(), back.getCategory(), back.getResult().toString()));
        // Ingredients are checked by behaviour: the decoded recipe must accept the shovel grid and
        // refuse the grid with flour in the centre.
        assertTrue(back.matches(input, SERVER.overworld()) && !back.matches(grid(new ItemStack(ModItems.FLOUR.get())), SERVER.overworld()));
        assertArrayEquals(sent, ByteBufUtil.getBytes(wire));
    }

    @Test
    void theOutlastDiscPlaysItsSongWhoseSoundIsDefined() throws Exception {
        // The song id is taken from the disc's jukebox-playable component. The song is then looked
        // up among the songs the server loaded, and its sound event is followed to the registered
        // OUTLAST sound and to its entry in sounds.json.
        ResourceLocation songId = new ItemStack(ModItems.DEKEALE_OUTLAST.get()).get(DataComponents.JUKEBOX_PLAYABLE).song().location();
        JukeboxSong song = SERVER.resources.jukeboxSongs.get(songId);
        assertEquals("tortmod:outlast", songId.toString());
        // The song's sound key and its comparator output of 1 are compared together in one list.
        assertEquals(List.of("tortmod:outlast", 1), List.of(song.soundEvent().unwrapKey().orElseThrow().location().toString(), song.comparatorOutput()));
        SoundEvent sound = song.soundEvent().value();
        assertSame(ModSounds.OUTLAST.get(), sound);
        assertEquals("tortmod:record.outlast", sound.getLocation().toString());
        // sounds.json is read from assets/<sound namespace>/, and its key is the sound location's
        // path, here record.outlast. That entry needs a non-empty "sounds" array.
        try (var in = getClass().getClassLoader().getResourceAsStream("assets/" + sound.getLocation().getNamespace() + "/sounds.json")) {
            JsonObject sounds = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            assertFalse(sounds.getAsJsonObject(sound.getLocation().getPath()).getAsJsonArray("sounds").isEmpty());
        }
    }
}
