// Stand-in for Minecraft's net.minecraft.advancements.CriteriaTriggers (the real host is not available here).
package net.minecraft.advancements;

import com.mojang.serialization.Codec;

import net.minecraft.advancements.critereon.ConsumeItemTrigger;
import net.minecraft.advancements.critereon.ImpossibleTrigger;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.KilledTrigger;
import net.minecraft.advancements.critereon.PlayerHurtEntityTrigger;
import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.advancements.critereon.TradeTrigger;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CriteriaTriggers {
    /**
     * Uses a private registry holding only these seven triggers, unlike Minecraft, which registers
     * every trigger in its built-in trigger_type registry.
     */
    private static final Registry<CriterionTrigger<?>> TRIGGER_TYPES = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("trigger_type")));
    public static final Codec<CriterionTrigger<?>> CODEC = TRIGGER_TYPES.byNameCodec();
    public static final ImpossibleTrigger IMPOSSIBLE = Registry.register(TRIGGER_TYPES, "impossible", new ImpossibleTrigger());
    public static final KilledTrigger PLAYER_KILLED_ENTITY = Registry.register(TRIGGER_TYPES, "player_killed_entity", new KilledTrigger());
    public static final PlayerTrigger TICK = Registry.register(TRIGGER_TYPES, "tick", new PlayerTrigger());
    public static final InventoryChangeTrigger INVENTORY_CHANGED = Registry.register(TRIGGER_TYPES, "inventory_changed", new InventoryChangeTrigger());
    public static final TradeTrigger TRADE = Registry.register(TRIGGER_TYPES, "villager_trade", new TradeTrigger());
    public static final PlayerHurtEntityTrigger PLAYER_HURT_ENTITY = Registry.register(TRIGGER_TYPES, "player_hurt_entity", new PlayerHurtEntityTrigger());
    public static final ConsumeItemTrigger CONSUME_ITEM = Registry.register(TRIGGER_TYPES, "consume_item", new ConsumeItemTrigger());
}
