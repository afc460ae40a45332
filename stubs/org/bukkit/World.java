// Bukkit 1.8 stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {

    /**
     * Sounds and particle effects are only recorded here as text, with the count first for
     * effects, rather than played.
     */
    public final List<String> played = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();

    public Item dropItem(Location location, ItemStack item) {
        Item drop = spawn(location, Item.class);
        drop.itemStack = item;
        return drop;
    }

    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        try {
            T entity = clazz.newInstance();
            entity.location = location;
            entities.add(entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        played.add(sound + " at " + location);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {

        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
                float offsetZ, float speed, int particleCount, int radius) {
            played.add(particleCount + " " + effect + " at " + location);
        }
    }
}
