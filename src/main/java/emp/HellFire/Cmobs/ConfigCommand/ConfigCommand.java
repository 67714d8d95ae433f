/*
 * Handles the /cconfig command for players who hold the custommobs.* permission. Console senders
 * get a line printed to standard output, and players without the permission get a refusal. With no
 * arguments it prints the usage lines. Otherwise it dispatches on the first argument to a static
 * handler, passing the player and the whole argument array, subcommand included.
 */
package emp.HellFire.Cmobs.ConfigCommand;

import emp.HellFire.Cmobs.Command.CommandCmob;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ConfigCommand implements CommandExecutor {

    /**
     * Shared by the subcommand classes, which import it statically.
     */
    public static final String PREFIX = CommandCmob.PREFIX;

    /**
     * Returns true on every path, so the server never prints the command's registered usage text
     * itself.
     */
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if(!(cs instanceof Player)){
            System.out.println("No Console.");
            return true;
        }
        Player p = (Player)cs;
        if(!cs.hasPermission("custommobs.*")){
            cs.sendMessage(PREFIX + ChatColor.DARK_RED + "No Permission.");
            return true;
        }
        if(args.length == 0){
            cs.sendMessage(PREFIX + ChatColor.AQUA + "<<- CustomMobs by ExampleAuthor ->>");
            cs.sendMessage(PREFIX + ChatColor.GOLD + "/cconfig add <FileName> <(GroupSpawning) true/false> [avg. grp-amount] [-biome:Biome] [-world:WorldName]");
            cs.sendMessage(PREFIX + ChatColor.GOLD + "/cconfig remove <FileName>");
            cs.sendMessage(PREFIX + ChatColor.GOLD + "/cconfig list");
            cs.sendMessage(PREFIX + ChatColor.GOLD + "/cconfig reload");
            return true;
        }else {
            // A first argument that matches no case gets no reply at all.
            switch (args[0]){
                case "add":
                    ConfigCommandAdd.onCommand(p,args);
                    break;
                case "remove":
                    ConfigCommandRemove.onCommand(p,args);
                    break;
                case "list":
                    ConfigCommandList.onCommand(p,args);
                    break;
                case "reload":
                    ConfigCommandReload.onCommand(p,args);
                    break;
            }
        }
        return true;
    }
}
