package emp.HellFire.Cmobs.Command;

import static emp.HellFire.Cmobs.Command.CommandCmob.PREFIX;

import emp.HellFire.Cmobs.Main;
import emp.HellFire.Cmobs.MobFactory;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class CommandDelete {

	/**
	 * Deletes the file of a saved mob; args[1] is the mob name.
	 */
	public static boolean onCommand(String[] args, CommandSender sender) {
		// args[0] is the subcommand, so the name needs a length of 2.
		if (args.length < 2) {
			sender.sendMessage(Main.NOT_ENOUGH_ARGUMENTS);
			return true;
		}
		// deleteMob only returns 0 (deleted) or 3 (unknown mob).
		switch (MobFactory.deleteMob(args[1])) {
		case 0:
			sender.sendMessage(PREFIX + ChatColor.GREEN + "The mob " + args[1] + " was successfully deleted!");
			break;
		case 3:
			sender.sendMessage(Main.MOB_DOESNT_EXIST);
			break;
		default:
			break;
		}
		return true;
	}

}
