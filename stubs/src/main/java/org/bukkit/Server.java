/*
 * Builds the main class that plugin.yml names, sets its server and config, registers commands and
 * aliases by lower-case name and calls onEnable; console then joins, ops or removes players, or
 * runs slash commands.
 */
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the game server: loads the plug-in that plugin.yml names and runs it from console lines. */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final JavaPlugin plugin;

    public Server(File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.server = this;
        File config = new File(pluginsFolder, description.get("name") + "/config.yml");
        plugin.config = new FileConfiguration(config, plugin.getClass().getResourceAsStream("/config.yml"));
        Map<String, Map<String, List<String>>> entries = (Map) description.get("commands");
        for (String name : entries.keySet()) {
            commands.put(name.toLowerCase(), new Command(name));
            for (String alias : entries.get(name).getOrDefault("aliases", Collections.emptyList())) {
                commands.put(alias.toLowerCase(), commands.get(name.toLowerCase()));
            }
        }
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Only an exact, case-sensitive name finds a player here; Bukkit's getPlayer also accepts a
     * case-insensitive start of a name.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    /** Handles one console line, prints the players' state after it, and answers false after stop. */
    public boolean console(String line) throws Exception {
        String[] words = line.trim().split(" ", 2);
        if (words[0].equals("stop")) {
            plugin.onDisable();
            return false;
        } else if (words[0].equals("join")) {
            players.put(words[1], new Player(words[1]));
            broadcast(new PlayerJoinEvent(getPlayer(words[1])));
        } else if (words[0].equals("op")) {
            getPlayer(words[1]).op = true;
        } else if (words[0].equals("quit")) {
            broadcast(new PlayerQuitEvent(players.remove(words[1])));
        } else if (words[0].equals("kick")) {
            broadcast(new PlayerKickEvent(players.remove(words[1])));
        } else {
            String[] args = words[1].substring(1).split(" +");
            Command command = commands.get(args[0].toLowerCase());
            if (command == null) {
                System.out.println("Unknown command: " + words[1]);
            } else {
                plugin.onCommand(words[0].equals("console") ? System.out::println : getPlayer(words[0]), command, args[0], Arrays.copyOfRange(args, 1, args.length));
            }
        }
        for (Player player : players.values()) {
            System.out.println(player);
        }
        return true;
    }

    private void broadcast(PlayerEvent event) throws ReflectiveOperationException {
        pluginManager.callEvent(event);
        System.out.println("[Broadcast] " + event.message);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            try {
                if (!server.console(in.nextLine())) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
