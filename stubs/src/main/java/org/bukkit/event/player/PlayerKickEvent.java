/*
 * Stores the kick's leave message in the shared field that the server broadcasts.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the Bukkit API's PlayerKickEvent. */
public class PlayerKickEvent extends PlayerEvent {
    public PlayerKickEvent(Player player) {
        super(player);
    }

    public void setLeaveMessage(String message) {
        this.message = message;
    }
}
