// Bukkit 1.8 stand-in.
package org.bukkit.entity;

public class Projectile extends Entity {

    public Entity shooter;

    /**
     * Bukkit takes a ProjectileSource.
     */
    public void setShooter(Entity shooter) {
        this.shooter = shooter;
    }
}
