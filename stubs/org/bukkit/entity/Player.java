// Bukkit 1.8 stand-in.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Player extends Entity {

    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<PotionEffectType, PotionEffect> potionEffects = new HashMap<>();
    private boolean sneaking;

    public <T extends Projectile> T launchProjectile(Class<T> projectile, Vector velocity) {
        T launched = getWorld().spawn(getEyeLocation(), projectile);
        launched.setVelocity(velocity);
        return launched;
    }

    public Location getEyeLocation() {
        return new Location(location.world, location.x, location.y + 1.62, location.z, location.yaw, location.pitch);
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Records into the world's list; Bukkit plays the sound to this player alone.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        getWorld().playSound(location, sound, volume, pitch);
    }

    /**
     * Replaces any effect of the same type; Bukkit keeps an existing one unless forced.
     */
    public void addPotionEffect(PotionEffect effect) {
        potionEffects.put(effect.type, effect);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return potionEffects.values();
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }
}
