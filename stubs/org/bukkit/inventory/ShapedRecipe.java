// Bukkit 1.8 stand-in.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {

    private final ItemStack result;
    private final Map<Character, Material> ingredients = new HashMap<>();
    private String[] shape;

    public ShapedRecipe(ItemStack result) {
        this.result = result;
    }

    public void shape(String... shape) {
        this.shape = shape;
    }

    /**
     * Accepts any key; Bukkit rejects a key that is absent from the shape.
     */
    public void setIngredient(char key, Material ingredient) {
        ingredients.put(key, ingredient);
    }

    public ItemStack getResult() {
        return result;
    }

    public String toString() {
        return String.join("/", shape) + " " + ingredients + " -> " + result.getType() + " " + result.getItemMeta().getLore();
    }
}
