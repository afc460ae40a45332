// Bukkit 1.8 stand-in.
package org.bukkit.entity;

public class Snowball extends Projectile {
}
