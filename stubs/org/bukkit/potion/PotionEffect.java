// Bukkit 1.8 stand-in.
package org.bukkit.potion;

public class PotionEffect {

    public final PotionEffectType type;
    public final int amplifier;

    /**
     * Drops duration, ambient and particles, which Bukkit keeps.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
        this.type = type;
        this.amplifier = amplifier;
    }
}
