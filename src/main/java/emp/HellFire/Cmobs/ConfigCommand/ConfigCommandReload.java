/*
 * Handles /cconfig reload by re-reading config.yml through ConfigFactory and confirming it to the
 * player.
 */
package emp.HellFire.Cmobs.ConfigCommand;

import static emp.HellFire.Cmobs.ConfigCommand.ConfigCommand.PREFIX;

import emp.HellFire.Cmobs.ConfigHandling.ConfigFactory;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ConfigCommandReload {

    public static void onCommand(Player p, String[] args) {
        // args[0] is the subcommand itself, so any extra argument is refused.
        if(args.length != 1) {
            p.sendMessage(PREFIX + ChatColor.DARK_RED + "Invalid Arguments!");
            p.sendMessage(PREFIX + ChatColor.DARK_RED + "/cconfig reload");
            return;
        }
        ConfigFactory.reloadConfig();
        p.sendMessage(PREFIX + ChatColor.GREEN + "Config reloaded!");
    }
}
