// Bukkit 1.8 stand-in.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta {

    public final List<FireworkEffect> effects = new ArrayList<>();
    public int power;

    public void addEffect(FireworkEffect effect) {
        effects.add(effect);
    }

    /**
     * No check on the value, unlike Bukkit, which rejects a negative power.
     */
    public void setPower(int power) {
        this.power = power;
    }
}
