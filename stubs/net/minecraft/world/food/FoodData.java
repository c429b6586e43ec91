// Stand-in for Minecraft's net.minecraft.world.food.FoodData (the real host is not available here).
package net.minecraft.world.food;

/**
 * There is no exhaustion or tick, so food never drains, unlike the game's FoodData.
 */
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    private void add(int food, float saturation) {
        foodLevel = Math.max(0, Math.min(20, foodLevel + food));
        saturationLevel = Math.max(0.0F, Math.min(foodLevel, saturationLevel + saturation));
    }

    public void eat(int food, float saturationModifier) {
        add(food, food * saturationModifier * 2.0F);
    }

    public void eat(FoodProperties food) {
        add(food.nutrition(), food.saturation());
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public float getSaturationLevel() {
        return saturationLevel;
    }

    public boolean needsFood() {
        return foodLevel < 20;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
