package org.bukkit.command;

/** Stand-in for the Bukkit API's Command: a command registered from plugin.yml. */
public class Command {
    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
