/*
 * A shaped crafting recipe that matches and crafts like a vanilla shaped recipe but gives back any
 * shovel used in the grid with one extra point of damage, instead of using it up. The constructor
 * passes its four values to ShapedRecipe and also keeps them in fields. The getters read those
 * fields so that the nested Serializer's JSON codec and network codec can write the recipe out.
 * Both codecs rebuild a recipe by passing group, category, pattern and result to the constructor
 * in that order.
 */
package org.evdetro.tortmod.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapedRecipePattern;

import org.evdetro.tortmod.core.ModRecipes;
import org.jetbrains.annotations.NotNull;

public class DoughCakeRecipe extends ShapedRecipe {
    /**
     * These fields are stored here as well as passed to super, so the getters that the codecs'
     * forGetter references call have values to return.
     */
    final ShapedRecipePattern pattern;
    final ItemStack result;
    final String group;
    final CraftingBookCategory category;

    public DoughCakeRecipe(String group, CraftingBookCategory category, ShapedRecipePattern pattern,
                           ItemStack result) {
        // Handing every value to ShapedRecipe leaves matching and result assembly to the vanilla
        // shaped logic.
        super(group, category, pattern, result);
        this.group = group;
        this.category = category;
        this.pattern = pattern;
        this.result = result;
    }

    public @NotNull RecipeSerializer<?> getSerializer() {
        return ModRecipes.DOUGH_CAKE_SERIALIZER.get();
    }

    public ShapedRecipePattern getPattern() {
        return this.pattern;
    }

    public ItemStack getResult() {
        return this.result;
    }

    public @NotNull String getGroup() {
        return this.group;
    }

    public CraftingBookCategory getCategory() {
        return this.category;
    }

    @Override
    public @NotNull NonNullList<ItemStack> getRemainingItems(@NotNull CraftingInput inv) {
        // Starts from the vanilla remainders and then overwrites only the slots holding a shovel;
        // index i of this list lines up with slot i of the grid.
        NonNullList<ItemStack> remaining = super.getRemainingItems(inv);
        for (int i = 0; i < remaining.size(); i++) {
            ItemStack stack = inv.getItem(i);
            if (!stack.isEmpty() && stack.getItem() instanceof ShovelItem) {
                // The copy is forced to a count of one, so each slot returns a single shovel
                // whatever the stack size was.
                ItemStack shovel = stack.copy();
                shovel.setCount(1);
                // The shovel is kept only while its damage stays below its maximum. With a max of
                // 250, damage 248 becomes 249 and the shovel is returned; damage 249 becomes 250
                // and the slot is left empty, so the shovel breaks.
                shovel.setDamageValue(stack.getDamageValue() + 1);

                if (shovel.getDamageValue() < shovel.getMaxDamage()) {
                    remaining.set(i, shovel);
                } else {
                    remaining.set(i, ItemStack.EMPTY);
                }
            }
        }
        return remaining;
    }

    public static class Serializer implements RecipeSerializer<DoughCakeRecipe> {
        public static final MapCodec<DoughCakeRecipe> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
            // Group is optional and defaults to an empty string, category falls back to MISC when
            // absent, the pattern's own fields sit at the top level of the JSON, and result is
            // required. The field order must match the constructor's parameter order.
            return instance.group(Codec.STRING.optionalFieldOf("group", "").forGetter(DoughCakeRecipe::getGroup),
                            CraftingBookCategory.CODEC.fieldOf("category").orElse(CraftingBookCategory.MISC)
                                    .forGetter(DoughCakeRecipe::getCategory),
                            ShapedRecipePattern.MAP_CODEC.forGetter(DoughCakeRecipe::getPattern),
                            ItemStack.STRICT_CODEC.fieldOf("result").forGetter(DoughCakeRecipe::getResult))
                    .apply(instance, DoughCakeRecipe::new);
        });
        /**
         * Sends the same four values in the constructor's order; unlike the JSON form, the group
         * string is always written, even when empty.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, DoughCakeRecipe> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.STRING_UTF8, DoughCakeRecipe::getGroup,
                CraftingBookCategory.STREAM_CODEC, DoughCakeRecipe::getCategory,
                ShapedRecipePattern.STREAM_CODEC, DoughCakeRecipe::getPattern,
                ItemStack.STREAM_CODEC, DoughCakeRecipe::getResult,
                DoughCakeRecipe::new);

        public Serializer() {
        }

        public @NotNull MapCodec<DoughCakeRecipe> codec() {
            return CODEC;
        }

        public @NotNull StreamCodec<RegistryFriendlyByteBuf, DoughCakeRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
