/*
 * Handles /cconfig remove: it asks ConfigFactory to drop a mob's random-spawning section, maps the
 * result code to a message and, on success, reloads the config.
 */
package emp.HellFire.Cmobs.ConfigCommand;

import static emp.HellFire.Cmobs.ConfigCommand.ConfigCommand.PREFIX;

import emp.HellFire.Cmobs.ConfigHandling.ConfigFactory;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ConfigCommandRemove {

    public static void onCommand(Player p, String[] args) {
        // Exactly two arguments: the subcommand and the mob's file name.
        if(args.length != 2) {
            p.sendMessage(PREFIX + ChatColor.DARK_RED + "Invalid Arguments!");
            p.sendMessage(PREFIX + ChatColor.DARK_RED + "/cconfig remove <FileName>");
            return;
        }
        switch (ConfigFactory.removeSection(args[1])){
            case 0:
                p.sendMessage(PREFIX + ChatColor.GREEN + "The Mob, " + args[1] + ", won't spawn randomly anymore.");
                // removeSection only saves, so the config is re-read here to stop the spawning at once.
                ConfigFactory.reloadConfig();
                break;
            // Code 1 means the name isn't among the listed mobs, so a second remove of the same
            // name lands here.
            case 1:
                p.sendMessage(PREFIX + ChatColor.DARK_RED + "The Mob, " + args[1] + ", isn't listed as random spawning Mob!");
                break;
            case 2:
                p.sendMessage(PREFIX + ChatColor.DARK_RED + "An unexpected Error occured! Please report the Error that got printed in the console and server.log!");
                break;
            default:
                break;
        }
    }
}
