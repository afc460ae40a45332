// Bukkit 1.8 stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item extends Entity {

    public ItemStack itemStack;
    public int pickupDelay;

    public void setPickupDelay(int pickupDelay) {
        this.pickupDelay = pickupDelay;
    }
}
