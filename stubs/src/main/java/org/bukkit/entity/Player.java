/*
 * Setters write public fields, which tests read and set directly.
 */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

/** Stand-in for a player on the game server: keeps what the plug-in sets, prints what it is sent; an op holds every permission. */
public class Player implements CommandSender {
    public final String name;
    public boolean op;
    public GameMode gameMode = GameMode.SURVIVAL;
    public double health = 20;
    public int foodLevel = 20;
    public String displayName, customName, playerListName;

    public Player(String name) {
        this.name = displayName = playerListName = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        return op;
    }

    /**
     * Stores any value; Bukkit rejects health below zero or above the maximum.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setPlayerListName(String playerListName) {
        this.playerListName = playerListName;
    }

    public String toString() {
        return name + ": " + gameMode + ", health " + health + ", food " + foodLevel + ", display " + displayName
                + ", custom " + customName + ", tab list " + playerListName;
    }
}
