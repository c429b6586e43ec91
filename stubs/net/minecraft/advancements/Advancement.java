// Stand-in for Minecraft's net.minecraft.advancements.Advancement (the real host is not available here).
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import org.jetbrains.annotations.Nullable;

import net.minecraft.network.chat.Component;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public record Advancement(Optional<ResourceLocation> parent, Optional<DisplayInfo> display, AdvancementRewards rewards,
                          Map<String, Criterion<?>> criteria, AdvancementRequirements requirements, boolean sendsTelemetryEvent) {
    private static final Codec<Map<String, Criterion<?>>> CRITERIA_CODEC = Codec.of(criteria -> {
        JsonObject json = new JsonObject();
        criteria.forEach((name, criterion) -> json.add(name, Criterion.CODEC.encode(criterion)));
        return json;
    }, json -> {
        Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        json.getAsJsonObject().entrySet().forEach(e -> criteria.put(e.getKey(), Criterion.CODEC.decode(e.getValue())));
        return criteria;
    });
    public static final Codec<Advancement> CODEC = RecordCodecBuilder.create(i -> i.group(
            ResourceLocation.CODEC.optionalFieldOf("parent").forGetter(Advancement::parent),
            DisplayInfo.CODEC.optionalFieldOf("display").forGetter(Advancement::display),
            AdvancementRewards.CODEC.optionalFieldOf("rewards", AdvancementRewards.EMPTY).forGetter(Advancement::rewards),
            CRITERIA_CODEC.fieldOf("criteria").forGetter(Advancement::criteria)
    ).and(AdvancementRequirements.CODEC.optionalFieldOf("requirements").forGetter((Advancement a) -> Optional.of(a.requirements()))
    ).and(Codec.BOOL.optionalFieldOf("sends_telemetry_event", false).forGetter(Advancement::sendsTelemetryEvent)
    ).apply(i, (parent, display, rewards, criteria, requirements, telemetry) -> new Advancement(parent, display, rewards, criteria,
            requirements.orElseGet(() -> AdvancementRequirements.allOf(criteria.keySet())), telemetry)));

    public static class Builder {
        private Optional<ResourceLocation> parent = Optional.empty();
        private Optional<DisplayInfo> display = Optional.empty();
        private AdvancementRewards rewards = AdvancementRewards.EMPTY;
        private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        private Optional<AdvancementRequirements> requirements = Optional.empty();

        public static Builder advancement() {
            return new Builder();
        }

        public Builder parent(AdvancementHolder parent) {
            this.parent = Optional.of(parent.id());
            return this;
        }

        public Builder display(ItemLike icon, Component title, Component description, @Nullable ResourceLocation background, AdvancementType type,
                               boolean showToast, boolean announceChat, boolean hidden) {
            display = Optional.of(new DisplayInfo(new ItemStack(icon.asItem()), title, description, Optional.ofNullable(background), type, showToast, announceChat, hidden));
            return this;
        }

        public Builder rewards(AdvancementRewards.Builder rewards) {
            this.rewards = rewards.build();
            return this;
        }

        public Builder addCriterion(String key, Criterion<?> criterion) {
            if (criteria.putIfAbsent(key, criterion) != null) {
                throw new IllegalArgumentException("Duplicate criterion " + key);
            }
            return this;
        }

        public Builder requirements(AdvancementRequirements.Strategy strategy) {
            requirements = Optional.of(strategy.create(criteria.keySet()));
            return this;
        }

        public AdvancementHolder save(Consumer<AdvancementHolder> output, String id) {
            if (criteria.isEmpty()) {
                throw new IllegalStateException("Advancement " + id + " has no criteria");
            }
            // Always sets sendsTelemetryEvent to true, while Minecraft's builder leaves it false
            // unless sendsTelemetryEvent() was called.
            AdvancementHolder holder = new AdvancementHolder(ResourceLocation.parse(id), new Advancement(parent, display, rewards, new LinkedHashMap<>(criteria),
                    requirements.orElseGet(() -> AdvancementRequirements.allOf(criteria.keySet())), true));
            output.accept(holder);
            return holder;
        }
    }
}
