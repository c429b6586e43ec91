/*
 * Registers six custom mob effects in the tortmod namespace. Each effect is marked beneficial and
 * has its own colour. The suppliers run when Forge registers effects after register(eventBus). The
 * golden cake in ModBlocks looks up GOLD_RUSH through its holder, so this register must be
 * attached before anyone eats that cake.
 */
package org.evdetro.tortmod.core;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.evdetro.tortmod.effect.EnergySourceEffect;
import org.evdetro.tortmod.effect.ExperienceBurnEffect;
import org.evdetro.tortmod.effect.GoldRushEffect;
import org.evdetro.tortmod.effect.HidingInSandsEffect;
import org.evdetro.tortmod.effect.MagnetismEffect;
import org.evdetro.tortmod.effect.VoidAnchorEffect;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "tortmod");

    public static final RegistryObject<MobEffect> GOLD_RUSH = MOB_EFFECTS.register(
            "gold_rush",
            () -> new GoldRushEffect(MobEffectCategory.BENEFICIAL, 0xFFD700)
    );

    public static final RegistryObject<MobEffect> EXPERIENCE_BURN = MOB_EFFECTS.register(
            "experience_burn",
            () -> new ExperienceBurnEffect(MobEffectCategory.BENEFICIAL, 0x2060A0)
    );

    public static final RegistryObject<MobEffect> HIDING_IN_SANDS = MOB_EFFECTS.register(
            "hiding_in_sands",
            () -> new HidingInSandsEffect(MobEffectCategory.BENEFICIAL, 0xF5DEB3)
    );

    public static final RegistryObject<MobEffect> VOID_ANCHOR = MOB_EFFECTS.register(
            "void_anchor",
            () -> new VoidAnchorEffect(MobEffectCategory.BENEFICIAL, 0x4B0082)
    );

    public static final RegistryObject<MobEffect> MAGNETISM = MOB_EFFECTS.register(
            "magnetism",
            () -> new MagnetismEffect(MobEffectCategory.BENEFICIAL, 0x808080)
    );

    public static final RegistryObject<MobEffect> ENERGY_SOURCE = MOB_EFFECTS.register(
            "energy_source",
            () -> new EnergySourceEffect(MobEffectCategory.BENEFICIAL, 0xFF0000)
    );


    public static void register(IEventBus pEventBus) {
        // If this is not called, GOLD_RUSH.getHolder() stays empty, and the orElseThrow in the
        // golden cake's effect supplier throws when someone eats a slice.
        MOB_EFFECTS.register(pEventBus);
    }
}
