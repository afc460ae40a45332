// Bukkit 1.8 stand-in.
package org.bukkit.plugin;

public interface Plugin {
}
