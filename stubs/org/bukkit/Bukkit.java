// Bukkit 1.8 stand-in.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {

    private static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * Overwrites any earlier server, unlike Bukkit, which refuses to set a second one.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }
}
