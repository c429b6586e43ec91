/*
 * Drives the mod's cake item and creative tab through a Host level and a client player. A sneaking
 * right click throws a ThrownCake that damages what it hits and starts a 20-tick cooldown, a plain
 * click eats, and a sneaking use of a non-food passes untouched. Cooldown.useWithCooldown is
 * called directly to show that on the server it eats and starts the cooldown it is given, that it
 * fails while cooling, and that it passes on a client level. The last test compares the tab's
 * listing with the registry's tortmod items.
 */
package org.evdetro.tortmod.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import org.evdetro.tortmod.core.ModCreativeModeTabs;
import org.evdetro.tortmod.core.ModItems;
import org.evdetro.tortmod.entity.ThrownCake;
import org.evdetro.tortmod.events.Cooldown;
import org.evdetro.tortmod.world.World;
import org.junit.jupiter.api.Test;

class UseAndTabTest {
    /**
     * JUnit builds a new test instance per method by default, so each test gets its own Host with
     * fresh players, entities, sounds and cooldowns.
     */
    private final Host host = new Host();
    /**
     * Resolved once because thrown items, stacks and cooldowns are all checked against this one
     * registered Item.
     */
    private final Item cake = ModItems.JUST_CAKE.get();

    // Thrown west, 10 degrees down, at a piglin five blocks away; then, in creative, north into a wall.
    @Test
    void sneakUseThrowsTheCakeWhichHurtsWhatItHitsAndBreaks() {
        ServerPlayer player = host.holding(ModItems.JUST_CAKE, 3);
        player.setPos(0.5, 64, 0.5);
        // Yaw 90 faces west (negative x) and pitch 10 tilts the aim 10 degrees down. With shift
        // held, the use becomes a throw instead of an eat.
        player.setYRot(90);
        player.setXRot(10);
        player.setShiftKeyDown(true);
        Piglin piglin = EntityType.PIGLIN.create(host.level);
        // Same height as the player and five blocks west, so it stands in the throw's path.
        piglin.setPos(-4.5, 64, 0.5);
        host.level.addFreshEntity(piglin);

        // The throw returns FAIL and leaves the player not using the item, so Host.use runs no
        // ticks. One cake is still taken and the throw sound is still played.
        assertEquals(InteractionResult.FAIL, host.use(player));
        assertFalse(player.isUsingItem());
        assertEquals(2, player.getMainHandItem().getCount());
        assertTrue(host.level.playedSounds.contains(SoundEvents.SNOWBALL_THROW));
        // get(0) relies on this being the only ThrownCake in the level so far.
        ThrownCake thrown = host.entities(ThrownCake.class).get(0);
        assertSame(player, thrown.getOwner());
        assertTrue(thrown.getItem().is(cake));
        // PI/18 is 10 degrees. Only the normalized direction is compared, within 0.05 of west
        // tilted down, so the throw speed is not checked.
        assertTrue(thrown.getDeltaMovement().normalize().subtract(new Vec3(-Math.cos(Math.PI / 18), -Math.sin(Math.PI / 18), 0)).length() < 0.05);
        // These 20 cooldown ticks are also what carries the cake to the piglin, so the hit checks
        // below depend on this call coming first.
        assertEquals(20, host.cooldown(player, cake));
        DamageSource source = piglin.getLastDamageSource();
        assertEquals(19, piglin.getHealth());
        // The source names the thrown cake as the direct entity and the thrower as the cause.
        assertSame(thrown, source.getDirectEntity());
        assertSame(player, source.getEntity());
        assertTrue(thrown.isRemoved());

        // Stone three blocks north and one block above the player's feet, across a level northward
        // throw.
        host.level.setBlock(new BlockPos(0, 65, -3), Blocks.STONE.defaultBlockState(), 3);
        player.setGameMode(GameType.CREATIVE);
        player.setYRot(180);
        player.setXRot(0);
        // The 20-tick cooldown has ended by now, so this second throw goes through. In creative it
        // leaves the count at 2.
        host.use(player);
        assertEquals(2, player.getMainHandItem().getCount());
        // The list is taken before ticking, so the cake can still be checked after it has left the
        // level.
        List<ThrownCake> flying = host.entities(ThrownCake.class);
        for (int tick = 0; tick < 5; tick++) {
            host.level.tick();
        }
        assertTrue(flying.get(0).isRemoved());
    }

    // Not sneaking eats; sneaking with a non-food does nothing; on the client the use is only cancelled.
    @Test
    void useWithoutSneakingOrOfANonFoodIsLeftAloneAndTheClientThrowsNothing() {
        ServerPlayer eater = host.holding(ModItems.JUST_CAKE, 2);
        // Without shift the same item is eaten. Host.use ticks through the eating, and one cake is
        // gone.
        assertEquals(InteractionResult.CONSUME, host.use(eater));
        assertEquals(1, eater.getMainHandItem().getCount());
        // Flour is the non-food case: a sneaking use must pass, keep the stack, start no cooldown
        // and spawn nothing.
        ServerPlayer sneaker = host.holding(ModItems.FLOUR, 2);
        sneaker.setShiftKeyDown(true);
        assertEquals(InteractionResult.PASS, host.use(sneaker));
        assertEquals(2, sneaker.getMainHandItem().getCount());
        assertFalse(sneaker.getCooldowns().isOnCooldown(ModItems.FLOUR.get()));
        assertTrue(host.entities(ThrownCake.class).isEmpty());

        Player client = World.client();
        client.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(cake, 2));
        client.setShiftKeyDown(true);
        PlayerInteractEvent.RightClickItem use = new PlayerInteractEvent.RightClickItem(client, InteractionHand.MAIN_HAND);
        // The client case posts RightClickItem straight onto the Forge bus. A true result means a
        // handler cancelled it, with FAIL as the cancellation result, while the stack and cooldown
        // stay untouched.
        assertTrue(MinecraftForge.EVENT_BUS.post(use));
        assertEquals(InteractionResult.FAIL, use.getCancellationResult());
        assertEquals(2, client.getMainHandItem().getCount());
        assertFalse(client.getCooldowns().isOnCooldown(cake));
    }

    @Test
    void useWithCooldownFailsWhileCoolingElseStartsItAndEatsAndPassesOnTheClient() {
        ServerPlayer player = host.holding(ModItems.JUST_CAKE, 3);
        ItemStack stack = player.getMainHandItem();
        Cooldown cooldown = new Cooldown();
        // No tick runs here, so the eat finishes inside the call: one cake is taken and food goes
        // from the 14 that Host.holding sets to 17. The same stack object is handed back.
        InteractionResultHolder<ItemStack> used = cooldown.useWithCooldown(host.level, player, InteractionHand.MAIN_HAND, stack, 40);
        assertEquals(InteractionResult.CONSUME, used.getResult());
        assertSame(stack, used.getObject());
        assertEquals(2, stack.getCount());
        assertEquals(17, player.getFoodData().getFoodLevel());
        // A second call during the 40-tick cooldown fails and takes nothing.
        assertEquals(InteractionResult.FAIL, cooldown.useWithCooldown(host.level, player, InteractionHand.MAIN_HAND, stack, 40).getResult());
        assertEquals(2, stack.getCount());
        // All 40 ticks remain because no tick ran between starting the cooldown and counting it.
        assertEquals(40, host.cooldown(player, cake));

        ServerPlayer other = host.holding(ModItems.JUST_CAKE, 3);
        // A Level built with the client flag. On it the call passes, eating nothing and starting
        // no cooldown.
        Level client = new Level(Level.OVERWORLD, true);
        assertEquals(InteractionResult.PASS, cooldown.useWithCooldown(client, other, InteractionHand.MAIN_HAND, other.getMainHandItem(), 40).getResult());
        assertEquals(3, other.getMainHandItem().getCount());
        assertFalse(other.getCooldowns().isOnCooldown(cake));
    }

    @Test
    void creativeTabListsEveryModItemInRegistrationOrderWithTheGoldenCakeIcon() {
        CreativeModeTab tab = ModCreativeModeTabs.TORTMOD_TAB.get();
        List<Item> listed = tab.getDisplayItems().stream().map(ItemStack::getItem).toList();
        // The expected order is the registry's own order of items whose string form starts with
        // tortmod:.
        List<Item> registered = BuiltInRegistries.ITEM.stream().filter(i -> i.toString().startsWith("tortmod:")).toList();
        // Exactly 85 items are listed; the last one, index 84, must be a BlockItem.
        assertEquals(85, listed.size());
        assertEquals(registered, listed);
        assertInstanceOf(BlockItem.class, listed.get(84));
        assertSame(ModItems.GOLDEN_CAKE.get(), tab.getIconItem().getItem());
    }
}
