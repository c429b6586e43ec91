// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.RuleTestType (the real host is not available here).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface RuleTestType<P extends RuleTest> {
    /**
     * Only two rule test types here, while the game also registers others such as always_true.
     */
    Registry<RuleTestType<?>> TYPES = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("rule_test")));
    RuleTestType<BlockMatchTest> BLOCK_TEST = Registry.register(TYPES, "block_match", () -> BlockMatchTest.CODEC);
    RuleTestType<TagMatchTest> TAG_TEST = Registry.register(TYPES, "tag_match", () -> TagMatchTest.CODEC);

    MapCodec<P> codec();
}
