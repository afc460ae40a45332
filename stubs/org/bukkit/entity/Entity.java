// Bukkit 1.8 stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {

    private final UUID uniqueId = UUID.randomUUID();
    public Location location;
    private Vector velocity = new Vector(0, 0, 0);
    public Entity passenger;
    private boolean onGround;
    public boolean dead;

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    /**
     * Returns the stored vector, not a copy as Bukkit does.
     */
    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public void setPassenger(Entity passenger) {
        this.passenger = passenger;
    }

    public boolean isOnGround() {
        return onGround;
    }

    // Stand-in: the host lands the entity.
    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    /**
     * Ignores its argument, unlike Bukkit.
     */
    public void setFallDistance(float fallDistance) {
    }

    public boolean isValid() {
        return !dead;
    }

    public void remove() {
        getWorld().getEntities().remove(this);
        dead = true;
    }
}
