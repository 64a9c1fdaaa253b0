package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the Bukkit API's player events: the player, and the message the server broadcasts. */
public abstract class PlayerEvent {
    private final Player player;
    public String message;

    protected PlayerEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
