package main;

import better.ArrowSword;
import better.EnderPearls;
import better.Jetpack;
import better.SnowSword;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Creates the four listeners, which add their recipes, and registers them.
 */
public class MainClass extends JavaPlugin {

    @Override
    public void onEnable() {
        for (Listener listener : new Listener[]{new ArrowSword(this), new SnowSword(this), new Jetpack(this), new EnderPearls(this)}) {
            getServer().getPluginManager().registerEvents(listener, this);
        }
    }
}
