package org.evdetro.tortmod.recipes;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolActions;

import org.evdetro.tortmod.modItems;
import org.evdetro.tortmod.modRecipes;
import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoughCakeCraftingRecipe extends CustomRecipe{
    private static final Logger LOGGER = LoggerFactory.getLogger("tortmod");

    private int flourNeeded = 6;

    private Level cachedLevel;

    public DoughCakeCraftingRecipe(ResourceLocation id) {
        super(id);
    }

    public boolean matches(@NotNull CraftingContainer inv, @NotNull Level worldIn) {
        // getRemainingItems reads this, so it always sees the level from the most recent matches
        // call.
        this.cachedLevel = worldIn;

        int flourCount = 0;
        boolean hasShovel = false;
        boolean hasWaterBucket = false;

        // Check each slot in the crafting grid
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);

            // Flour is tested first, so a flour stack is never counted as a bucket or shovel.
            // Flour may be split across slots; a second bucket or shovel rejects the grid.
            if (stack.m_150930_(modItems.FLOUR.get())) {
                // Count total flour
                flourCount += stack.m_41613_();
            } else if (stack.m_41720_() == Items.f_42447_) {
                if (hasWaterBucket) return false;
                hasWaterBucket = true;
            } else if (stack.m_41720_().canPerformAction(stack, ToolActions.SHOVEL_DIG)) {
                if (hasShovel) return false;
                hasShovel = true;
            } else if (!stack.m_41619_()) {
                // No other items allowed
                return false;
            }
        }

        // All requirements must be met:
        // - Enough flour (at least flourNeeded, can be more)
        // - Exactly one shovel
        // - Exactly one water bucket
        return flourCount >= flourNeeded &&
                hasShovel &&
                hasWaterBucket;
    }

    public @NotNull ItemStack assemble(@NotNull CraftingContainer inv) {
        return new ItemStack(modItems.DOUGH_CAKE.get());
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Only a grid of at least 3x3 can hold this recipe.
        return width >= 3 && height >= 3;
    }

    @NotNull
    public ItemStack m_8043_() {
        return new ItemStack(modItems.DOUGH_CAKE.get());
    }

    @Override
    public @NotNull RecipeSerializer<?> m_7707_() {
        return modRecipes.DOUGH_CAKE_CRAFTING_RECIPE_SERIALIZER.get();
    }

    public @NotNull NonNullList<ItemStack> getRemainingItems(CraftingContainer inv){
        // Slots that are never set stay ItemStack.f_41583_; consumed flour slots rely on this.
        NonNullList<ItemStack> remainingItems = NonNullList.m_122780_(inv.m_6643_(), ItemStack.f_41583_);

        // In this case the grid stacks are left untouched and every slot comes back as
        // ItemStack.f_41583_.
        if (this.cachedLevel != null && this.cachedLevel.m_5776_()) {
            return NonNullList.m_122780_(inv.m_6643_(), ItemStack.f_41583_);
        }

        int totalFlourUsed = 0;
        boolean flourProcessed = false;

        // Walk the crafting grid
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);

            // Flour is removed from the grid stacks in place, in slot order, until flourNeeded is
            // used. For example, slots of 4 and 5 with flourNeeded 6 end as 0 and 3.
            if (stack.m_41720_() == modItems.FLOUR.get() && !flourProcessed) {
                // Calculate remaining flour needed
                int remainingFlour = flourNeeded - totalFlourUsed;

                if (remainingFlour > 0) {
                    if (stack.m_41613_() > remainingFlour) {
                        // More flour than needed, take only what we need
                        totalFlourUsed += remainingFlour;
                        stack.m_41764_(stack.m_41613_() - remainingFlour);
                    } else {
                        // Less flour stack than needed, take all of it
                        totalFlourUsed += stack.m_41613_();
                        stack.m_41764_(0);
                    }
                } else {
                    // We've used enough flour, leave the stack as is
                    flourProcessed = true;
                }

                // If we've taken enough flour, mark as processed
                if (totalFlourUsed >= flourNeeded) {
                    flourProcessed = true;
                }
            }
            else if (stack.m_41720_().canPerformAction(stack, ToolActions.SHOVEL_DIG)) {
                // The copy is worn, not the grid stack, and only the copy is handed back.
                ItemStack damagedShovel = stack.m_41777_();
                damagedShovel.m_41721_(damagedShovel.m_41773_() + 2); // Wear the shovel by 2 points
                // Worn to its maximum damage or past it, the shovel breaks and the slot stays empty.
                if (damagedShovel.m_41773_() >= damagedShovel.m_41776_()) {
                    damagedShovel = ItemStack.f_41583_;
                }
                remainingItems.set(i, damagedShovel);
            }
            else if (stack.m_41720_() == Items.f_42447_){
                remainingItems.set(i, new ItemStack(Items.f_42446_));
            }
            else {
                // Keep the extra item in place
                remainingItems.set(i, stack.m_41777_());
            }
        }

        return remainingItems;
    }

    @NotNull
    public NonNullList<ItemStack> m_7457_(Container container) {
        // These overloads cast, so a container that is not a CraftingContainer throws
        // ClassCastException.
        return getRemainingItems((CraftingContainer) container);
    }

    @NotNull
    public ItemStack m_5874_(@NotNull Container container) {
        return assemble((CraftingContainer) container);
    }

    public boolean m_5818_(Container container, @NotNull Level level) {
        return matches((CraftingContainer) container, level);
    }
}
