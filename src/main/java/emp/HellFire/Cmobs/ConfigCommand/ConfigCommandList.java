/*
 * Answers "/cconfig list" with the mob names stored under SavList in Main.config, joined by " - "
 * on one line. It refuses any extra argument. When the list is empty, it says that no mobs spawn
 * randomly.
 */
package emp.HellFire.Cmobs.ConfigCommand;

import static emp.HellFire.Cmobs.ConfigCommand.ConfigCommand.PREFIX;

import emp.HellFire.Cmobs.Main;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ConfigCommandList {

    public static void onCommand(Player p, String[] args) {
        if(args.length != 1) {
            p.sendMessage(PREFIX + ChatColor.DARK_RED + "Invalid Arguments!");
            p.sendMessage(PREFIX + ChatColor.DARK_RED + "/cconfig list");
            return;
        }
        p.sendMessage(PREFIX + ChatColor.AQUA + "These mobs are spawned randomly:");
        // The names are read from the config each time, so the reply shows the current config
        // contents.
        List<String> mobs = Main.config.getStringList("SavList");
        if(mobs.size() != 0){
            String msg = "";
            for(String m : mobs){
                msg = msg + m + " - ";
            }
            // Removes the trailing " - ", which is three characters. This runs only when at least
            // one name was added, so the string is long enough. For example, [a, b] becomes "a - b
            // - " and then "a - b".
            msg = msg.substring(0,msg.length()-3);
            p.sendMessage(ChatColor.GREEN + msg);
        }else {
            p.sendMessage(PREFIX + ChatColor.GREEN + "No mobs spawn randomly.");
        }
    }
}
