// Bukkit 1.8 stand-in.
package org.bukkit.entity;

public class Arrow extends Projectile {
}
