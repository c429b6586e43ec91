/*
 * A food item that can be eaten even when full; once eaten, it also adds one effect picked
 * uniformly from every entry in the Forge mob effect registry, with a random length and level.
 */
package org.evdetro.tortmod.item;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class LuckyCake extends Item {
    public LuckyCake() {
        super(new Properties()
                .food(new FoodProperties.Builder()
                        .nutrition(7)
                        .saturationModifier(0.55f)
                        .alwaysEdible()
                        .build()));
    }

    @Override
    public @NotNull ItemStack finishUsingItem(@NotNull ItemStack itemStack, @NotNull Level level, @NotNull LivingEntity livingEntity) {
        // Normal eating and its stack change happen first, and that result is returned as is.
        ItemStack itemstack = super.finishUsingItem(itemStack, level, livingEntity);
        // Runs only on the server, so the random pick happens once for each time the cake is
        // eaten.
        if (!level.isClientSide) {
            // Apply one random registered effect with random duration and amplifier
            List<Holder<MobEffect>> allEffects = ForgeRegistries.MOB_EFFECTS.getValues().stream()
                    .map(effect -> ForgeRegistries.MOB_EFFECTS.getHolder(effect).orElseThrow())
                    .toList();
            if (!allEffects.isEmpty()) {
                Holder<MobEffect> randomEffect = allEffects.get(level.getRandom().nextInt(allEffects.size()));
                // Inclusive range of 100 to 240 ticks, which is 5 to 12 seconds at 20 ticks per
                // second.
                int duration = Mth.randomBetweenInclusive(level.getRandom(), 100, 240);
                int amplifier = level.getRandom().nextInt(4);
                livingEntity.addEffect(new MobEffectInstance(randomEffect, duration, amplifier));
            }
        }
        return itemstack;
    }
}
