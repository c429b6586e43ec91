// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectInstance (the real host is not available here).
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    public static final int INFINITE_DURATION = -1;
    private final Holder<MobEffect> effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
    }

    public Holder<MobEffect> getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    private boolean isInfiniteDuration() {
        return duration == INFINITE_DURATION;
    }

    private boolean isShorterDurationThan(MobEffectInstance other) {
        return !isInfiniteDuration() && (duration < other.duration || other.isInfiniteDuration());
    }

    /**
     * Unlike Minecraft, the ambient, visibility and icon flags change here only when the amplifier
     * and duration are replaced, and a weaker but longer-lasting incoming effect is dropped rather
     * than kept as a hidden effect to resume later.
     */
    public boolean update(MobEffectInstance other) {
        boolean changed = other.amplifier > amplifier || other.amplifier == amplifier && isShorterDurationThan(other);
        if (changed) {
            amplifier = other.amplifier;
            duration = other.duration;
            ambient = other.ambient;
            visible = other.visible;
            showIcon = other.showIcon;
        }
        return changed;
    }

    public boolean tick(LivingEntity entity) {
        if (duration == 0) {
            return false;
        }
        MobEffect value = effect.value();
        if (value.shouldApplyEffectTickThisTick(isInfiniteDuration() ? entity.tickCount : duration, amplifier) && !value.applyEffectTick(entity, amplifier)) {
            return false;
        }
        if (duration > 0) {
            duration--;
        }
        return duration != 0;
    }
}
