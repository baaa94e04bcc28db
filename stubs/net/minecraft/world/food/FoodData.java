// Stand-in for Minecraft's FoodData.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;

    public void eat(FoodProperties food) {
        // Ignores saturation, which Minecraft also adds.
        foodLevel = Math.min(20, foodLevel + food.nutrition());
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public boolean needsFood() {
        return foodLevel < 20;
    }
}
