// Bukkit 1.8 stand-in.
package org.bukkit;

public enum Sound {
    ENDERMAN_TELEPORT, EXPLODE
}
