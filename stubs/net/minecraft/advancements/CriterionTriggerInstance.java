// Stand-in for Minecraft's net.minecraft.advancements.CriterionTriggerInstance (the real host is not available here).
package net.minecraft.advancements;

public interface CriterionTriggerInstance {
}
