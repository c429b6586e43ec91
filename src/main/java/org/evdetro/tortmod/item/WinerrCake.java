/*
 * A food item that can be eaten even when full. Each time it is eaten on the server, a roll of
 * about 6% may trigger one of three glitches, chosen with equal odds: a paired buff and debuff
 * from the two static lists, a shuffle of hotbar slots 0 to 8, or a 15% durability swing on one
 * damageable hotbar item. Any ServerPlayer who eats it is granted an advancement. All of this runs
 * before the inherited eating step.
 */
package org.evdetro.tortmod.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.evdetro.tortmod.utils.ModUtils;

public class WinerrCake extends Item {
    private static final List<Holder<MobEffect>> POSITIVE_EFFECTS = List.of(
            MobEffects.DAMAGE_BOOST,
            MobEffects.REGENERATION,
            MobEffects.DAMAGE_RESISTANCE,
            MobEffects.MOVEMENT_SPEED,
            MobEffects.DIG_SPEED
    );

    private static final List<Holder<MobEffect>> NEGATIVE_EFFECTS = List.of(
            MobEffects.WEAKNESS,
            MobEffects.WITHER,
            MobEffects.MOVEMENT_SLOWDOWN,
            MobEffects.DIG_SLOWDOWN,
            MobEffects.BLINDNESS
    );

    public WinerrCake() {
        super(new Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(7)
                        .saturationModifier(0.6f)
                        .alwaysEdible()
                        .build()));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if(!level.isClientSide) {
            RandomSource random = level.getRandom();

            // 6% chance of a random "glitch"
            if(random.nextFloat() <= 0.06f) {
                // The null player argument sends the sound to everyone nearby, including the
                // eater, and pitch 0.5 lowers the pling.
                level.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.NOTE_BLOCK_PLING.get(), SoundSource.PLAYERS, 1.0f, 0.5f);
                // The value is 0, 1 or 2, so each glitch has the same chance.
                int glitchType = random.nextInt(3);

                switch (glitchType) {
                    case 0:
                        Holder<MobEffect> positiveEffect = POSITIVE_EFFECTS.get(random.nextInt(POSITIVE_EFFECTS.size()));
                        Holder<MobEffect> negativeEffect = NEGATIVE_EFFECTS.get(random.nextInt(NEGATIVE_EFFECTS.size()));
                        // Both effects last 400 ticks (20 seconds) at amplifier 1, which is level
                        // II.
                        entity.addEffect(new MobEffectInstance(positiveEffect, 20 * 20, 1));
                        entity.addEffect(new MobEffectInstance(negativeEffect, 20 * 20, 1));
                        break;
                    // A non-player eater only hears the sound and gets nothing from cases 1 and 2.
                    case 1:
                        if (entity instanceof Player player) {
                            shuffleHotbar(player);
                        }
                        break;
                    case 2:
                        if (entity instanceof Player player) {
                            corruptHotbarItem(player, random);
                        }
                        break;
                }
            }

            // Granted every time the cake is eaten on the server, whether or not a glitch fired.
            if(entity instanceof ServerPlayer serverPlayer) {
                ModUtils.grantAdvancement(serverPlayer, "main/glitch_in_the_matrix");
            }
        }

        // Eating runs last, on the same stack object, so it still acts on the cake after a shuffle
        // has moved it to another slot.
        return super.finishUsingItem(stack, level,entity);
    }

    /**
     * Reads hotbar slots 0 to 8, empty ones included, shuffles them with Collections.shuffle's own
     * randomness rather than the level's, and writes the same stacks back.
     */
    private void shuffleHotbar(Player player) {
        List<ItemStack> hotbarItems = new ArrayList<>();

        for(int i = 0; i < 9; i++) {
            hotbarItems.add(player.getInventory().getItem(i));
        }

        Collections.shuffle(hotbarItems);

        for(int i = 0; i < 9; i++) {
            player.getInventory().setItem(i, hotbarItems.get(i));
        }
    }

    // Repairs or damages a random damageable hotbar item by 15% of its remaining durability
    private void corruptHotbarItem(Player player, RandomSource random) {
        List<ItemStack> damageableItems = new ArrayList<>();
        for(int i = 0; i < 9; i++) {
            ItemStack item = player.getInventory().getItem(i);
            if(!item.isEmpty() && item.isDamageableItem()) {
                damageableItems.add(item);
            }
        }

        // If the hotbar holds no damageable item, the glitch does nothing.
        if(damageableItems.isEmpty()) return;

        ItemStack targetItem = damageableItems.get(random.nextInt(damageableItems.size()));
        int maxDamage = targetItem.getMaxDamage();
        int currentDamage = targetItem.getDamageValue();
        int remainingDurability = maxDamage - currentDamage;

        if(remainingDurability <= 0) return;

        // The cast truncates: 200 remaining gives 30, but 6 remaining gives 0, so nearly broken
        // items may not change.
        int changeAmount = (int) (remainingDurability * 0.15);
        if(random.nextBoolean()) {
            int newDamage = currentDamage - changeAmount;
            // Repair branch: for example, max 250 and damage 50 give remaining 200 and change 30,
            // so damage becomes 20; it never goes below 0.
            targetItem.setDamageValue(Math.max(0, newDamage));
        } else {
            int newDamage = currentDamage + changeAmount;
            // Damage branch: the same item goes to 80, capped at max minus 1 so this step never
            // uses up the last durability point.
            targetItem.setDamageValue(Math.min(maxDamage - 1, newDamage));
        }
    }
}
