// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.AlternativesEntry (the real host is not available here).
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class AlternativesEntry extends LootPoolEntryContainer {
    private static final Codec<LootPoolEntryContainer> CHILD = Codec.of(entry -> LootPoolEntries.CODEC.encode(entry), json -> LootPoolEntries.CODEC.decode(json));
    public static final MapCodec<AlternativesEntry> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            CHILD.listOf().fieldOf("children").forGetter((AlternativesEntry e) -> e.children),
            CONDITIONS.optionalFieldOf("conditions", List.of()).forGetter((AlternativesEntry e) -> e.conditions)
    ).apply(i, AlternativesEntry::new));
    private final List<LootPoolEntryContainer> children;

    AlternativesEntry(List<LootPoolEntryContainer> children, List<LootItemCondition> conditions) {
        super(1, conditions);
        this.children = children;
    }

    @Override
    public LootPoolEntryType getType() {
        return LootPoolEntries.ALTERNATIVES;
    }

    @Override
    public boolean expand(LootContext context, Consumer<LootPoolEntryContainer> output) {
        return canRun(context) && children.stream().anyMatch(child -> child.expand(context, output));
    }

    public static class Builder extends LootPoolEntryContainer.Builder {
        private final List<LootPoolEntryContainer> children = new ArrayList<>();

        Builder(LootPoolEntryContainer.Builder first) {
            children.add(first.build());
        }

        @Override
        public Builder otherwise(LootPoolEntryContainer.Builder alternative) {
            children.add(alternative.build());
            return this;
        }

        @Override
        public LootPoolEntryContainer build() {
            return new AlternativesEntry(children, conditions);
        }
    }
}
