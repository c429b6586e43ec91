// Stand-in for Forge's net.minecraftforge.event.entity.living.MobEffectEvent (the real host is not available here).
package net.minecraftforge.event.entity.living;

import org.jetbrains.annotations.Nullable;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectEvent extends LivingEvent {
    @Nullable
    private final MobEffectInstance effectInstance;

    public MobEffectEvent(LivingEntity entity, @Nullable MobEffectInstance effectInstance) {
        super(entity);
        this.effectInstance = effectInstance;
    }

    @Nullable
    public MobEffectInstance getEffectInstance() {
        return effectInstance;
    }

    /**
     * Not cancelable here, so setCanceled throws, unlike Forge's Remove, which listeners may
     * cancel.
     */
    public static class Remove extends MobEffectEvent {
        public Remove(LivingEntity entity, @Nullable MobEffectInstance effectInstance) {
            super(entity, effectInstance);
        }
    }
}
