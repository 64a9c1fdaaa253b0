/*
 * Stores the quit message in the shared field that the server broadcasts.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the Bukkit API's PlayerQuitEvent. */
public class PlayerQuitEvent extends PlayerEvent {
    public PlayerQuitEvent(Player player) {
        super(player);
    }

    public void setQuitMessage(String message) {
        this.message = message;
    }
}
