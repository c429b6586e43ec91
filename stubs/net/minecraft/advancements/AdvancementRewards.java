// Stand-in for Minecraft's net.minecraft.advancements.AdvancementRewards (the real host is not available here).
package net.minecraft.advancements;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.server.level.ServerPlayer;

/**
 * Carries experience only; Minecraft's rewards also hold loot tables, recipes and a function,
 * which grant applies too.
 */
public record AdvancementRewards(int experience) {
    public static final AdvancementRewards EMPTY = new AdvancementRewards(0);
    public static final Codec<AdvancementRewards> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.INT.optionalFieldOf("experience", 0).forGetter(AdvancementRewards::experience)
    ).apply(i, AdvancementRewards::new));

    public void grant(ServerPlayer player) {
        player.giveExperiencePoints(experience);
    }

    public static class Builder {
        private int experience;

        public static Builder experience(int experience) {
            Builder builder = new Builder();
            builder.experience = experience;
            return builder;
        }

        public AdvancementRewards build() {
            return new AdvancementRewards(experience);
        }
    }
}
