// Stand-in for Minecraft's net.minecraft.advancements.AdvancementRequirements (the real host is not available here).
package net.minecraft.advancements;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import com.mojang.serialization.Codec;

public record AdvancementRequirements(List<List<String>> requirements) {
    public static final Codec<AdvancementRequirements> CODEC = Codec.STRING.listOf().listOf().xmap(AdvancementRequirements::new, AdvancementRequirements::requirements);

    public static AdvancementRequirements allOf(Collection<String> criteria) {
        return new AdvancementRequirements(criteria.stream().map(List::of).toList());
    }

    public static AdvancementRequirements anyOf(Collection<String> criteria) {
        return new AdvancementRequirements(List.of(List.copyOf(criteria)));
    }

    public boolean test(Predicate<String> done) {
        return !requirements.isEmpty() && requirements.stream().allMatch(group -> group.stream().anyMatch(done));
    }

    public Set<String> names() {
        Set<String> names = new LinkedHashSet<>();
        requirements.forEach(names::addAll);
        return names;
    }

    public interface Strategy {
        /**
         * Only OR is defined here; Minecraft's Strategy also offers AND, built from allOf.
         */
        Strategy OR = AdvancementRequirements::anyOf;

        AdvancementRequirements create(Collection<String> criteria);
    }
}
