// Bukkit 1.8 stand-in.
package org.bukkit.inventory;

/**
 * Holds only the hand slot and chestplate.
 */
public class PlayerInventory {

    private ItemStack itemInHand;
    private ItemStack chestplate;

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public void setItemInHand(ItemStack itemInHand) {
        this.itemInHand = itemInHand;
    }

    public ItemStack getChestplate() {
        return chestplate;
    }

    public void setChestplate(ItemStack chestplate) {
        this.chestplate = chestplate;
    }
}
