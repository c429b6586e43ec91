// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity (the real host is not available here).
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = 20.0F;
    private DamageSource lastDamageSource;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        tickEffects();
        if (isUsingItem() && --useItemRemaining == 0 && !level().isClientSide) {
            completeUsingItem();
        }
    }

    private void tickEffects() {
        boolean changed = false;
        for (MobEffectInstance effect : List.copyOf(activeEffects.values())) {
            if (activeEffects.get(effect.getEffect().value()) == effect && !effect.tick(this) && !level().isClientSide) {
                changed |= activeEffects.remove(effect.getEffect().value(), effect);
            }
        }
        if (changed) {
            updateInvisibilityStatus();
        }
    }

    private void updateInvisibilityStatus() {
        if (!level().isClientSide) {
            setInvisible(hasEffect(MobEffects.INVISIBILITY));
        }
    }

    /**
     * No Forge events are posted here and nothing checks whether the entity may receive the
     * effect, unlike Minecraft with Forge, which posts Applicable and Added events.
     */
    public boolean addEffect(MobEffectInstance effect) {
        MobEffectInstance current = activeEffects.get(effect.getEffect().value());
        if (current != null) {
            return current.update(effect);
        }
        activeEffects.put(effect.getEffect().value(), effect);
        updateInvisibilityStatus();
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect.value());
    }

    @Nullable
    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect.value());
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        // The post result is ignored, so the effect is removed even when a listener cancels the
        // event, whereas Forge keeps the effect in that case.
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, getEffect(effect)));
        boolean removed = activeEffects.remove(effect.value()) != null;
        if (removed) {
            updateInvisibilityStatus();
        }
        return removed;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public float getMaxHealth() {
        // Fixed at 20 here; Minecraft reads the max health attribute instead.
        return 20.0F;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0.0F;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide || !isAlive()) {
            return false;
        }
        lastDamageSource = source;
        // Damage is subtracted as given, with no armor, invulnerability frames, death handling or
        // damage events as in Minecraft.
        setHealth(health - amount);
        return true;
    }

    @Nullable
    public DamageSource getLastDamageSource() {
        return lastDamageSource;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public Iterable<ItemStack> getArmorSlots() {
        return List.of(getItemBySlot(EquipmentSlot.FEET), getItemBySlot(EquipmentSlot.LEGS), getItemBySlot(EquipmentSlot.CHEST), getItemBySlot(EquipmentSlot.HEAD));
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && !isUsingItem()) {
            useItem = stack;
            useItemRemaining = stack.getUseDuration(this);
            usedItemHand = hand;
        }
    }

    public InteractionHand getUsedItemHand() {
        return usedItemHand;
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    protected void completeUsingItem() {
        if (useItem != getItemInHand(usedItemHand)) {
            stopUsingItem();
            return;
        }
        ItemStack copy = useItem.copy();
        ItemStack result = useItem.finishUsingItem(level(), this);
        LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(this, copy, result);
        MinecraftForge.EVENT_BUS.post(event);
        result = event.getResultStack();
        if (result != useItem) {
            setItemInHand(usedItemHand, result);
        }
        stopUsingItem();
    }

    public ItemStack eat(Level level, ItemStack food) {
        FoodProperties properties = food.get(DataComponents.FOOD);
        return properties != null ? eat(level, food, properties) : food;
    }

    public ItemStack eat(Level level, ItemStack food, FoodProperties properties) {
        if (!level.isClientSide) {
            for (FoodProperties.PossibleEffect effect : properties.effects()) {
                if (level.random.nextFloat() < effect.probability()) {
                    addEffect(effect.effect());
                }
            }
        }
        if (!hasInfiniteMaterials()) {
            food.shrink(1);
        }
        return food;
    }

    public boolean hasInfiniteMaterials() {
        return false;
    }
}
