/*
 * Drives the behaviour several cakes have when eaten, through a shared Host. It covers the magic
 * cake's search for a teleport spot over a built terrain, primed TNT, cooldowns, day and night
 * effects chosen by level time, and the plate handed back after eating. host.cooldown is read as
 * remaining ticks, and host.entities lists the level's entities of a class.
 */
package org.evdetro.tortmod.item;

import static org.evdetro.tortmod.world.World.effects;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.evdetro.tortmod.core.ModItems;
import org.junit.jupiter.api.Test;

class FinishHandlersTest {
    private final Host host = new Host();

    private static boolean hasPlate(ServerPlayer player) {
        return player.getInventory().items.stream().anyMatch(s -> s.is(ModItems.PLATE.get()));
    }

    // Stone at y -1 under the whole reach. Of y 0 only x 0..19, z 0..39 is a spot: elsewhere water
    // (x < 0), lava (z < 0) or a rail stands on the ground (y 0, x >= 100) or above it (y 1).
    @Test
    void magicCakeTeleportsToTheCentreOfADrySpotWithRoomAndSetsItsCooldown() {
        for (int x = -200; x < 200; x++) {
            for (int z = -200; z < 200; z++) {
                host.level.setBlock(new BlockPos(x, -1, z), Blocks.STONE.defaultBlockState(), 3);
                boolean spot = x >= 0 && x < 20 && z >= 0 && z < 40;
                // Columns with x < 0 or x >= 100 get their block at y 0: water, lava where z < 0,
                // or a rail. The rest get it at y 1, where only spots hold air, so those positions
                // lack headroom.
                host.level.setBlock(new BlockPos(x, x < 0 || x >= 100 ? 0 : 1, z), (x < 0 ? Blocks.WATER : z < 0 ? Blocks.LAVA : spot ? Blocks.AIR : Blocks.POWERED_RAIL).defaultBlockState(), 3);
            }
        }
        Item magic = ModItems.MAGIC_CAKE.get();
        ServerPlayer player = host.holding(ModItems.MAGIC_CAKE, 1);
        // A try fits with chance 1/8000 and an eat makes 900, so 200 eats all miss with chance < 1e-9.
        for (int eat = 0; eat < 200 && !player.getCooldowns().isOnCooldown(magic); eat++) {
            // Food is reset to 10 and a new cake is put in hand on every try, so the player can
            // keep eating.
            player.getFoodData().setFoodLevel(10);
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(magic));
            host.use(player);
        }
        // The player lands standing on the stone at y 0, at the centre of a block (fraction 0.5)
        // and strictly inside the spot area.
        assertEquals(0, player.getY());
        assertEquals(0.5, player.getX() - Math.floor(player.getX()));
        assertEquals(0.5, player.getZ() - Math.floor(player.getZ()));
        assertTrue(player.getX() > 0 && player.getX() < 20 && player.getZ() > 0 && player.getZ() < 40, player.position().toString());
        assertTrue(host.level.playedSounds.contains(SoundEvents.ENDERMAN_TELEPORT));
        assertEquals(99, host.cooldown(player, magic));

        // On a fresh Host, where this test built no terrain, no spot is found: the player stays at
        // 0.5, 0, 0.5 and no cooldown starts.
        ServerPlayer nowhere = new Host().eat(ModItems.MAGIC_CAKE, 1);
        assertEquals(new Vec3(0.5, 0, 0.5), nowhere.position());
        assertFalse(nowhere.getCooldowns().isOnCooldown(magic));
    }

    @Test
    void tntCakePrimesTntOwnedByThePlayerAndTntAndEnderPearlCakesCoolDown() {
        ServerPlayer player = host.holding(ModItems.TNT_CAKE, 1);
        player.setPos(3.7, 64, -2.2);
        host.use(player);
        List<PrimedTnt> tnt = host.entities(PrimedTnt.class);
        assertEquals(1, tnt.size());
        assertEquals(100, tnt.get(0).getFuse());
        // The TNT is centred on the player's block. 3.7 floors to 3 and becomes 3.5, -2.2 floors
        // to -3 and becomes -2.5, and y 64 becomes 64.5.
        assertEquals(new Vec3(3.5, 64.5, -2.5), tnt.get(0).position());
        assertSame(player, tnt.get(0).getOwner());
        // The TNT and ender pearl cakes both read 199 ticks of cooldown, against the magic cake's
        // 99.
        assertEquals(199, host.cooldown(player, ModItems.TNT_CAKE.get()));
        assertEquals(199, host.cooldown(host.eat(ModItems.ENDER_PEARL_CAKE, 1), ModItems.ENDER_PEARL_CAKE.get()));
    }

    @Test
    void dayAndNightCakesGiveTheirEffectsByTheTimeOfDay() {
        // Day time 1000 falls in the day and 14000 at night. Each cake gives its good set in its
        // own time and its bad set otherwise, and the day cake adds weakness when eaten at night.
        host.level.setDayTime(1000);
        assertEquals("minecraft:regeneration 300 0, minecraft:speed 200 0", effects(host.eat(ModItems.DAY_CAKE, 1)));
        assertEquals("minecraft:hunger 400 1, minecraft:nausea 800 1", effects(host.eat(ModItems.NIGHT_CAKE, 1)));
        host.level.setDayTime(14000);
        assertEquals("minecraft:hunger 400 1, minecraft:nausea 800 1, minecraft:weakness 200 0", effects(host.eat(ModItems.DAY_CAKE, 1)));
        assertEquals("minecraft:night_vision 300 0, minecraft:regeneration 300 0, minecraft:speed 200 0", effects(host.eat(ModItems.NIGHT_CAKE, 1)));
    }

    @Test
    void eatingAModFoodHandsBackAPlateUnlessRawDoughOrCreative() {
        assertTrue(host.eat(ModItems.JUST_CAKE, 1).getMainHandItem().is(ModItems.PLATE.get()));
        // With two cakes, one remains in hand, so the plate goes to slot 1.
        ServerPlayer two = host.eat(ModItems.JUST_CAKE, 2);
        assertEquals(1, two.getMainHandItem().getCount());
        assertTrue(two.getInventory().getItem(1).is(ModItems.PLATE.get()));

        ServerPlayer full = host.holding(ModItems.JUST_CAKE, 2);
        // Slots 1-35 are filled and slot 0 still holds the remaining cake, so the plate has no
        // room and is dropped as an item entity.
        for (int slot = 1; slot < 36; slot++) {
            full.getInventory().setItem(slot, new ItemStack(Items.IRON_SHOVEL));
        }
        host.use(full);
        assertFalse(hasPlate(full));
        assertTrue(host.entities(ItemEntity.class).get(0).getItem().is(ModItems.PLATE.get()));

        // Raw and dough cakes hand back no plate.
        assertFalse(hasPlate(host.eat(ModItems.RAW_JUST_CAKE, 1)));
        assertFalse(hasPlate(host.eat(ModItems.DOUGH_CAKE, 1)));
        ServerPlayer creative = host.holding(ModItems.JUST_CAKE, 1);
        creative.setGameMode(GameType.CREATIVE);
        host.use(creative);
        assertEquals(1, creative.getMainHandItem().getCount());
        assertFalse(hasPlate(creative));
        // Creative eating keeps the cake and gives no plate, so the only item entity is the plate
        // dropped for the full inventory.
        assertEquals(1, host.entities(ItemEntity.class).size());
    }
}
