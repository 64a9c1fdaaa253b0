package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in for the Bukkit API's JavaPlugin: the server sets its server and configuration before onEnable. */
public abstract class JavaPlugin {
    public Server server;
    public FileConfiguration config;

    public Server getServer() {
        return server;
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        config.save();
    }

    public void onEnable() {}

    public void onDisable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
