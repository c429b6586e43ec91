/*
 * Eats mod cakes through a shared Host and checks food, effects, sounds, inventory and
 * advancements. host.roll fixes the random values each eat draws, in the order given in the tests'
 * comments. World.effects renders active effects as "id ticks amplifier" joined by ", ", and
 * assertFood compares food exactly and saturation within 0.001.
 */
package org.evdetro.tortmod.item;

import static org.evdetro.tortmod.world.World.effects;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.evdetro.tortmod.core.ModItems;
import org.evdetro.tortmod.world.World;
import org.junit.jupiter.api.Test;

class CakeEatingTest {
    private final Host host = new Host();

    private static void assertFood(int food, float saturation, ServerPlayer player) {
        assertEquals(food, player.getFoodData().getFoodLevel());
        assertEquals(saturation, player.getFoodData().getSaturationLevel(), 1e-3);
    }

    // The player starts at food 14 and saturation 5.
    @Test
    void eatingACakeGivesTheNutritionAndEffectsItsClassSets() {
        // Two cakes are held and one is eaten, leaving one. Food rises from 14 to the cap of 20,
        // and saturation rises from 5 to 17.5.
        ServerPlayer golden = host.eat(ModItems.GOLDEN_CAKE, 2);
        assertFood(20, 17.5f, golden);
        assertEquals("minecraft:regeneration 100 1, tortmod:gold_rush 2400 0", effects(golden));
        assertEquals(1, golden.getMainHandItem().getCount());
    }

    // Rolls for the effect's index, the ticks above 100 and the amplifier: lowest, then highest.
    @Test
    void luckyCakeGivesOneRegisteredEffectFor100To240TicksAtAmplifier0To3() {
        // All zeros give the first effect, 100 ticks and amplifier 0. In the second eat, -1 as the
        // index roll picks energy_source, and 140 extra ticks plus amplifier 3 give 240 ticks at
        // 3.
        host.roll(0, 0, 0);
        assertEquals("minecraft:speed 100 0", effects(host.eat(ModItems.LUCKY_CAKE, 1)));
        host.roll(-1, 140, 3);
        assertEquals("tortmod:energy_source 240 3", effects(host.eat(ModItems.LUCKY_CAKE, 1)));
    }

    @Test
    void winerrCakeGrantsItsAdvancementAndGlitchesOnlyAtRollsUpTo006() {
        // 0.0601 is just above the 0.06 threshold, so no glitch occurs: the advancement is still
        // granted, there are no effects and no pling, and food ends at 20 with saturation 13.4.
        host.roll(0.0601);
        ServerPlayer calm = host.eat(ModItems.WINERR_CAKE, 1);
        AdvancementHolder glitch = World.SERVER.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("tortmod", "main/glitch_in_the_matrix"));
        assertTrue(calm.getAdvancements().getOrStartProgress(glitch).isDone());
        assertFood(20, 13.4f, calm);
        assertEquals("", effects(calm));
        assertFalse(host.level.playedSounds.contains(SoundEvents.NOTE_BLOCK_PLING.value()));

        // Glitch 0 with buff 4 and debuff 1.
        host.roll(0.06, 0, 4, 1);
        // With the glitch rolled, buff 4 and debuff 1 give haste and wither, each for 400 ticks at
        // amplifier 1, and the pling sound plays.
        assertEquals("minecraft:haste 400 1, minecraft:wither 400 1", effects(host.eat(ModItems.WINERR_CAKE, 1)));
        assertTrue(host.level.playedSounds.contains(SoundEvents.NOTE_BLOCK_PLING.value()));
    }

    // Glitch 1 shuffles with its own random, so several eats cover moving another stack into the hand.
    @Test
    void winerrShuffleGlitchLosesNoHotbarStack() {
        // Each run fills slots 1-8 with flour stacks of sizes 1-8. The checks then use == to
        // confirm that each of those exact stack objects is still somewhere in the inventory and
        // that a plate was handed back.
        for (int run = 0; run < 10; run++) {
            ServerPlayer player = host.holding(ModItems.WINERR_CAKE, 1);
            List<ItemStack> others = new ArrayList<>();
            for (int slot = 1; slot < 9; slot++) {
                others.add(new ItemStack(ModItems.FLOUR.get(), slot));
                player.getInventory().setItem(slot, others.get(slot - 1));
            }
            host.roll(0, 1);
            host.use(player);
            for (ItemStack stack : others) {
                assertTrue(player.getInventory().items.stream().anyMatch(s -> s == stack), "lost " + stack);
            }
            assertTrue(player.getInventory().items.stream().anyMatch(s -> s.is(ModItems.PLATE.get())));
        }
    }

    // Glitch 2 on the only damageable hotbar item (slot 9 is outside the hotbar): heal, then harm.
    @Test
    void winerrCorruptGlitchMovesAHotbarItemsDamageBy15PercentOfWhatRemains() {
        ServerPlayer player = host.holding(ModItems.WINERR_CAKE, 1);
        ItemStack hotbar = new ItemStack(Items.IRON_SHOVEL);
        ItemStack stored = new ItemStack(Items.IRON_SHOVEL);
        hotbar.setDamageValue(50);
        stored.setDamageValue(50);
        player.getInventory().setItem(3, hotbar);
        player.getInventory().setItem(9, stored);
        // Iron shovels have 250 durability. At damage 50, 200 remains, and 15% of that is 30, so
        // the heal (last roll 1) leaves 20.
        host.roll(0, 2, 0, 1);
        host.use(player);
        assertEquals(20, hotbar.getDamageValue());
        // The first eat used up the single cake, so a fresh one is put in the hand.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.WINERR_CAKE.get()));
        // At damage 20, 230 remains, and 15% is 34.5, counted as 34, so the harm (last roll 0)
        // gives 54.
        host.roll(0, 2, 0, 0);
        host.use(player);
        assertEquals(54, hotbar.getDamageValue());
        // The stored shovel keeps its 50, and slot 3 still holds the same stack object, so the
        // damage was changed in place.
        assertEquals(50, stored.getDamageValue());
        assertSame(hotbar, player.getInventory().getItem(3));
    }
}
