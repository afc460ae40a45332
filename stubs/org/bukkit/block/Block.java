// Bukkit 1.8 stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {

    private final Location location;
    private Material type;

    public Block(Material type, Location location) {
        this.type = type;
        this.location = location;
    }

    public Material getType() {
        return type;
    }

    /**
     * Changes only this object; no world holds the block.
     */
    public void setType(Material type) {
        this.type = type;
    }

    public Location getLocation() {
        return location;
    }
}
