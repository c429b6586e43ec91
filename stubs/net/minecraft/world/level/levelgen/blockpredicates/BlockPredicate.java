// Stand-in for Minecraft's net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate (the real host is not available here).
package net.minecraft.world.level.levelgen.blockpredicates;

import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

/**
 * Predicates here only carry data and cannot be tested against a position, unlike the game's block
 * predicates.
 */
public interface BlockPredicate {
    Codec<BlockPredicate> CODEC = Codec.STRING.dispatch("type", BlockPredicate::type, BlockPredicate::codec);

    String type();

    static BlockPredicate matchesBlocks(Vec3i offset, Block... blocks) {
        return new MatchingBlocks(offset, List.of(blocks));
    }

    static BlockPredicate anyOf(BlockPredicate... predicates) {
        return new AnyOf(List.of(predicates));
    }

    private static MapCodec<? extends BlockPredicate> codec(String type) {
        return switch (type) {
            case "minecraft:matching_blocks" -> MatchingBlocks.CODEC;
            case "minecraft:any_of" -> AnyOf.CODEC;
            // Only two types are known here, while the game dispatches through a registry of block
            // predicate types.
            default -> throw new IllegalStateException("Unknown block predicate type " + type);
        };
    }

    record MatchingBlocks(Vec3i offset, List<Block> blocks) implements BlockPredicate {
        /**
         * The offset here is required and gets no size or range check, while the game's offset is
         * optional, defaults to zero and is limited to 16 each way.
         */
        static final MapCodec<MatchingBlocks> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                Codec.INT.listOf().xmap(l -> new Vec3i(l.get(0), l.get(1), l.get(2)), (Vec3i v) -> List.of(v.getX(), v.getY(), v.getZ()))
                        .fieldOf("offset").forGetter(MatchingBlocks::offset),
                BuiltInRegistries.BLOCK.byNameCodec().listOf().fieldOf("blocks").forGetter(MatchingBlocks::blocks)
        ).apply(i, MatchingBlocks::new));

        public String type() {
            return "minecraft:matching_blocks";
        }
    }

    record AnyOf(List<BlockPredicate> predicates) implements BlockPredicate {
        static final MapCodec<AnyOf> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                BlockPredicate.CODEC.listOf().fieldOf("predicates").forGetter(AnyOf::predicates)
        ).apply(i, AnyOf::new));

        public String type() {
            return "minecraft:any_of";
        }
    }
}
