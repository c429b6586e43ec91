// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.AnyOfCondition (the real host is not available here).
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Arrays;
import java.util.List;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.storage.loot.LootContext;

public record AnyOfCondition(List<LootItemCondition> terms) implements LootItemCondition {
    public static final MapCodec<AnyOfCondition> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            LootItemCondition.DIRECT_CODEC.listOf().fieldOf("terms").forGetter(AnyOfCondition::terms)
    ).apply(i, AnyOfCondition::new));

    @Override
    public LootItemConditionType getType() {
        return LootItemConditions.ANY_OF;
    }

    @Override
    public boolean test(LootContext context) {
        return terms.stream().anyMatch(term -> term.test(context));
    }

    public static LootItemCondition.Builder anyOf(LootItemCondition.Builder... terms) {
        return () -> new AnyOfCondition(Arrays.stream(terms).map(LootItemCondition.Builder::build).toList());
    }
}
