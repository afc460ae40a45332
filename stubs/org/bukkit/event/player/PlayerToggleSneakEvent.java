// Bukkit 1.8 stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Not cancellable here, unlike Bukkit's event.
 */
public class PlayerToggleSneakEvent extends Event {

    private final Player player;
    private final boolean sneaking;

    public PlayerToggleSneakEvent(Player player, boolean sneaking) {
        this.player = player;
        this.sneaking = sneaking;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isSneaking() {
        return sneaking;
    }
}
