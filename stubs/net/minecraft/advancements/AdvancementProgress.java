// Stand-in for Minecraft's net.minecraft.advancements.AdvancementProgress (the real host is not available here).
package net.minecraft.advancements;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdvancementProgress {
    private final AdvancementRequirements requirements;
    private final Set<String> obtained = new LinkedHashSet<>();

    public AdvancementProgress(AdvancementRequirements requirements) {
        this.requirements = requirements;
    }

    public boolean isDone() {
        return requirements.test(obtained::contains);
    }

    /**
     * Records only the name, whereas Minecraft's grantProgress also stamps the time the criterion
     * was obtained.
     */
    public boolean grantProgress(String criterion) {
        return requirements.names().contains(criterion) && obtained.add(criterion);
    }

    public Iterable<String> getRemainingCriteria() {
        return requirements.names().stream().filter(name -> !obtained.contains(name)).toList();
    }
}
