// Bukkit 1.8 stand-in.
package org.bukkit.potion;

public enum PotionEffectType {
    DAMAGE_RESISTANCE
}
