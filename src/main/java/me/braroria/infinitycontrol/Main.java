/*
 * Bukkit plugin class that loads its config on enable, registers itself as its own event listener,
 * and answers a set of player commands. onCommand matches the command name case-insensitively and
 * runs the first branch that fits. Most branches read message lines from the Config section of
 * config.yml, turn & colour codes into Minecraft colour codes and send them to the player. The
 * three event handlers replace the join, quit and kick broadcasts with config templates,
 * substituting %player% with the player's name. onEnable calls loadConfig first, so the bundled
 * defaults are written out before any handler reads them.
 */
package me.braroria.infinitycontrol;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Serves as both plugin entry point and Listener, which is why onEnable passes this twice to
 * registerEvents.
 */
public class Main extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        //Load konfiguration
        this.loadConfig();
        //Registriere Events
        getServer().getPluginManager().registerEvents(this, this);
        //Plugin Start Message
        System.out.println("[InfinityControl] Plugin erfolgreich gestartet!");
    }

    @Override
    public void onDisable() {
        //Plugin beende Message
        System.out.println("[InfinityControl] Plugin erfolgreich beendet!");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
        // Only players can use these commands. For the console or a command block it returns
        // false, which makes Bukkit print the command's usage text.
        if (!(sender instanceof Player)) {
            return false;
        }
        //Command: info
        Player p = (Player)sender;
        // Names are compared with cmd.getName(), the name registered in plugin.yml, so aliases
        // also reach these branches. Sends the three configured info lines in order.
        if (cmd.getName().equalsIgnoreCase("info")) {
            String zeile1 = getConfig().getString("Config.info-message-zeile-1");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', zeile1));
            String zeile2 = getConfig().getString("Config.info-message-zeile-2");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', zeile2));
            String zeile3 = getConfig().getString("Config.info-message-zeile-3");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', zeile3));
            return true;
        }
        //Command: heal
        if (cmd.getName().equalsIgnoreCase("heal") && p.hasPermission("ic.heal")) {
            // At the default maximum health, 20 half-hearts is a full bar, and 20 is also the full
            // food level.
            p.setHealth(20);
            p.setFoodLevel(20);
            p.sendMessage("§aDu wurdest geheilt!");
            return true;
        }
        //Command: ts
        if (cmd.getName().equalsIgnoreCase("ts")) {
            String msg = getConfig().getString("Config.ts-message");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
            return true;
        }
        //Command: gm
        if (cmd.getName().equalsIgnoreCase("gm")) {
            // Exactly one argument is required. Anything else gets the usage hint and returns
            // true, so Bukkit adds no usage text of its own.
            if (args.length != 1) {
                p.sendMessage("§cBenutze /gm <0|1|2|3>");
                 return true;
                }
            //- Args 0
            if ((args[0].equalsIgnoreCase("0")) && p.hasPermission("ic.gm")) {
                p.setGameMode(GameMode.SURVIVAL);
                p.sendMessage("§aDu bist nun im §eSURVIVAL §aModus.");
                return true;
            //- Args 1
            } if ((args[0].equalsIgnoreCase("1")) && p.hasPermission("ic.gm")) {
                p.setGameMode(GameMode.CREATIVE);
                p.sendMessage("§aDu bist nun im §eCREATIVE §aModus.");
                return true;
            //- Args 2
            } if ((args[0].equalsIgnoreCase("2")) && p.hasPermission("ic.gm")) {
                p.setGameMode(GameMode.ADVENTURE);
                p.sendMessage("§aDu bist nun im §eADVENTURE §aModus.");
                return true;
            //- Wenn Args nicht 3 ist
            } if (!args[0].equalsIgnoreCase("3")) {
                p.sendMessage("§cBenutze /gm <0|1|2|3>");
                return true;
            //- Args 3
            } if (p.hasPermission("ic.gm")) {
                p.setGameMode(GameMode.SPECTATOR);
                p.sendMessage("§aDu bist nun im §eSPECTATOR §aModus.");
                return true;
            }
        }
        //- Command: Vanish
        if (cmd.getName().equalsIgnoreCase("vanish") && p.hasPermission("ic.vanish")) {
            // Vanish is just spectator mode. The previous game mode is not stored, so /visible
            // below always switches to creative.
            p.setGameMode(GameMode.SPECTATOR);
            p.sendMessage("§aDu bist nun im Vanish Mode.");
            p.sendMessage("§aRückgängig mit /visible.");
            return true;
        }
        //- Command: Visible
        if (cmd.getName().equalsIgnoreCase("visible") && p.hasPermission("ic.vanish")) {
            p.setGameMode(GameMode.CREATIVE);
            p.sendMessage("§aDu bist nun nicht mehr im Vanish Mode.");
            return true;
        }
        //- Command: chatnick
        if (cmd.getName().equalsIgnoreCase("chatnick")) {
            String nickname = getConfig().getString("Config.chatnickname");
            // The same configured nickname becomes the chat display name, the entity custom name
            // and the tab-list name. The confirmation below prints the untranslated text with its
            // & codes.
            p.setDisplayName(ChatColor.translateAlternateColorCodes('&', nickname));
            p.setCustomName(ChatColor.translateAlternateColorCodes('&', nickname));
            p.setPlayerListName(ChatColor.translateAlternateColorCodes('&', nickname));
            p.sendMessage("§aDu heißt nun " + nickname);
            p.sendMessage("§aDen Namen kannst du in der config.yml ändern.");
            p.sendMessage("§aRückgäng mit /chatunnick");
            return true;
        }
        //- Command: chatunnick
        if (cmd.getName().equalsIgnoreCase("chatunnick")) {
            String playername = p.getName();
            // Only the display name is reset to the account name. The custom name and tab-list
            // name set by chatnick are left as they were.
            p.setDisplayName(playername);
            p.sendMessage("§aDu heißt jetzt wieder §e" + playername +"§a!");
            return true;
        }
        //- Command: vote
        if (cmd.getName().equalsIgnoreCase("vote")) {
            // Reads four vote lines from the config and sends them in order. The shop branch below
            // works the same way with its own keys.
            String vote1 = getConfig().getString("Config.vote-message-1");
            String vote2 = getConfig().getString("Config.vote-message-2");
            String vote3 = getConfig().getString("Config.vote-message-3");
            String vote4 = getConfig().getString("Config.vote-message-4");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', vote1));
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', vote2));
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', vote3));
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', vote4));
            return true;
        }
        //- Command: shop
        if (cmd.getName().equalsIgnoreCase("shop")) {
            String shop1 = getConfig().getString("Config.shop-message-1");
            String shop2 = getConfig().getString("Config.shop-message-2");
            String shop3 = getConfig().getString("Config.shop-message-3");
            String shop4 = getConfig().getString("Config.shop-message-4");
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', shop1));
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', shop2));
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', shop3));
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', shop4));
            return true;
        }
        //- Command: modify
        if (cmd.getName().equalsIgnoreCase("modify")) {
            p.sendMessage("§aDu kannst InfinityControl mit folgenden Plugins modifizieren:");
            p.sendMessage("§eRanfInfo §bvon §aExampleAuthor");
            p.sendMessage("§ahttps://dev.bukkit.org/projects/ranginfo");
            return true;
        }
        else
            return false;
    }

    //On Join
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        String joinmessage = getConfig().getString("Config.join-message");
        // Replaces every %player% in the template with the account name, then translates & codes.
        // The result replaces the server's default join broadcast.
        joinmessage = joinmessage.replace("%player%", p.getName());
        if (p.hasPermission("ic.staff")) {
            e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', joinmessage));
        } else {
            e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', joinmessage));
        }
    }

    //On Leave
    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        // Same template handling as onJoin, applied to the quit broadcast.
        String leavemessage = getConfig().getString("Config.leave-message");
        leavemessage = leavemessage.replace("%player%", p.getName());
        if (p.hasPermission("ic.staff")) {
            e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', leavemessage));
        } else {
            e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', leavemessage));
        }
    }

    //On Kick
    @EventHandler
    public void onKick(PlayerKickEvent e) {
        Player p = e.getPlayer();
        String kickmessage = getConfig().getString("Config.kick-message");
        kickmessage = kickmessage.replace("%player%", p.getName());
        //- On Leave Message
        if (p.hasPermission("ic.staff")) {
            // setLeaveMessage changes the message broadcast to other players when this player is
            // kicked, not the kick reason the player sees.
            e.setLeaveMessage(ChatColor.translateAlternateColorCodes('&', kickmessage));
        } else {
            e.setLeaveMessage(ChatColor.translateAlternateColorCodes('&', kickmessage));
        }
    }

    public void loadConfig() {
        // copyDefaults(true) copies the values from the config.yml bundled in the jar into the
        // loaded config. saveConfig then writes the result to the plugin's data folder, creating
        // the file on first start.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
    }
}
