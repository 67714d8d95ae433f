/*
 * Handles the update subcommand: a player gives true or false, which is passed to
 * ConfigFactory.setUpdate. The boolean it returns decides between the success reply and an error
 * reply.
 */
package emp.HellFire.Cmobs.Command;

import static emp.HellFire.Cmobs.Command.CommandCmob.PREFIX;

import emp.HellFire.Cmobs.ConfigHandling.ConfigFactory;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandUpdate {
	public static void onCommand(String[] args, CommandSender cs) {
		// A sender that is not a player gets no chat reply; the refusal is only printed to
		// standard output.
		if (!(cs instanceof Player)) {
			System.out.println("No Console!");
			return;
		}
		Player pl = (Player) cs;
		// With one argument the usage is shown, and with more than two arguments nothing happens
		// at all.
		switch (args.length) {
		case 1:
			pl.sendMessage(PREFIX + ChatColor.RED + "Not enough arguments!");
			pl.sendMessage(PREFIX + ChatColor.RED + "/cmob update <true/false>");
			break;
		case 2:
			String ar = args[1].toLowerCase();
			// The value is lowercased first, so TRUE or False are accepted as well.
			if (ar.equals("true") || ar.equals("false")) {
					Boolean b = Boolean.valueOf(ar);
					if(ConfigFactory.setUpdate(b)){
						pl.sendMessage(PREFIX + ChatColor.GREEN + "Update process was sucessfully set to '" + b +"'");
					}else{
						pl.sendMessage(PREFIX + ChatColor.RED + "An error occured setting the Update settings!");
						pl.sendMessage(PREFIX + ChatColor.RED + "Please report the occured error on the projects page.");
					}
			} else {
				pl.sendMessage(PREFIX + ChatColor.RED + "Invalid arguments!");
				pl.sendMessage(PREFIX + ChatColor.RED + "/cmob update <true/false>");
			}
			break;
		default:
			break;
		}

	}
}
