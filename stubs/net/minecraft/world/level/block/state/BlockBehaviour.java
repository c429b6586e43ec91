// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour (the real host is not available here).
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Default block hooks and the Properties builder; most builder calls here only return this,
 * keeping just light, collision, occlusion, air, replaceable and loot flags.
 */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
    }

    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
    }

    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    protected FluidState getFluidState(BlockState state) {
        return Fluids.EMPTY.defaultFluidState();
    }

    protected boolean skipRendering(BlockState state, BlockState adjacentState, Direction direction) {
        return false;
    }

    protected float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) {
        return state.isSolidRender(level, pos) ? 0.2F : 1.0F;
    }

    protected boolean propagatesSkylightDown(BlockState state, BlockGetter level, BlockPos pos) {
        return !state.isSolidRender(level, pos) && state.getFluidState().isEmpty();
    }

    public final ResourceKey<LootTable> getLootTable() {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey((Block) this);
        return properties.noLootTable ? BuiltInLootTables.EMPTY
                : ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath()));
    }

    public static class Properties implements Cloneable {
        private ToIntFunction<BlockState> lightEmission = state -> 0;
        private boolean hasCollision = true;
        private boolean canOcclude = true;
        private boolean isAir;
        private boolean replaceable;
        private boolean noLootTable;

        public static Properties of() {
            return new Properties();
        }

        public static Properties ofFullCopy(BlockBehaviour block) {
            try {
                return (Properties) block.properties.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        /**
         * Ignores both values, unlike Minecraft, which stores destroy time and explosion
         * resistance, so hardness is not modelled here.
         */
        public Properties strength(float destroyTime, float explosionResistance) {
            return this;
        }

        public Properties strength(float strength) {
            return strength(strength, strength);
        }

        /**
         * Discards the sound type, which Minecraft keeps on the block.
         */
        public Properties sound(SoundType soundType) {
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties noCollission() {
            hasCollision = false;
            canOcclude = false;
            return this;
        }

        public Properties noOcclusion() {
            canOcclude = false;
            return this;
        }

        public Properties air() {
            isAir = true;
            return this;
        }

        public Properties replaceable() {
            replaceable = true;
            return this;
        }

        /**
         * Records nothing, so no block here needs a particular tool; Minecraft sets a flag for it.
         */
        public Properties requiresCorrectToolForDrops() {
            return this;
        }

        /**
         * Records nothing, so blocks never become randomly ticking as they would in Minecraft.
         */
        public Properties randomTicks() {
            return this;
        }

        public Properties noLootTable() {
            noLootTable = true;
            return this;
        }

        /**
         * Discards the predicate that Minecraft stores for spawn checks.
         */
        public Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> predicate) {
            return this;
        }
    }

    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, BlockGetter level, BlockPos pos, A value);
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        protected abstract BlockState asState();

        public Block getBlock() {
            return owner;
        }

        public boolean is(Block block) {
            return owner == block;
        }

        public boolean is(TagKey<Block> tag) {
            return BuiltInRegistries.BLOCK.isTagged(tag, owner);
        }

        public boolean isAir() {
            return owner.properties.isAir;
        }

        public boolean isSolid() {
            return owner.properties.hasCollision && !isAir();
        }

        public boolean isSolidRender(BlockGetter level, BlockPos pos) {
            return isSolid() && owner.properties.canOcclude;
        }

        public boolean canBeReplaced() {
            return owner.properties.replaceable;
        }

        public int getLightEmission() {
            return owner.properties.lightEmission.applyAsInt(asState());
        }

        public FluidState getFluidState() {
            return owner.getFluidState(asState());
        }

        public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
            owner.onPlace(asState(), level, pos, oldState, movedByPiston);
        }

        public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
            owner.onRemove(asState(), level, pos, newState, movedByPiston);
        }

        public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
            owner.tick(asState(), level, pos, random);
        }

        public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
            return owner.useWithoutItem(asState(), level, hitResult.getBlockPos(), player, hitResult);
        }

        public int getExpDrop(LevelReader level, RandomSource random, BlockPos pos, int fortune, int silkTouch) {
            return owner.getExpDrop(asState(), level, random, pos, fortune, silkTouch);
        }
    }
}
