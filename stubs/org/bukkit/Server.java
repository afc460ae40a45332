// Bukkit 1.8 stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    public final List<Recipe> recipes = new ArrayList<>();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();

    /**
     * Appends without checks and returns nothing; Bukkit's addRecipe returns whether the recipe
     * was added.
     */
    public void addRecipe(Recipe recipe) {
        recipes.add(recipe);
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    // Stand-in: the server's start.
    public void enablePlugin() throws Exception {
        Properties description = new Properties();
        description.load(Server.class.getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName(description.getProperty("main")).newInstance()).onEnable();
    }
}
