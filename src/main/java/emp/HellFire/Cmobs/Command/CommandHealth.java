/*
 * Handles /cmob health: it parses the health as a whole number, passes it with the mob name to
 * MobFactory.setHealth and turns the returned code into a message.
 */
package emp.HellFire.Cmobs.Command;

import static emp.HellFire.Cmobs.Command.CommandCmob.PREFIX;

import emp.HellFire.Cmobs.Main;
import emp.HellFire.Cmobs.MobFactory;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class CommandHealth {

	/**
	 * Sets the health of a saved mob; args[1] is the mob name, args[2] the health.
	 */
	public static boolean onCommand(String[] args, CommandSender sender) {
		if (args.length < 3) {
			sender.sendMessage(Main.NOT_ENOUGH_ARGUMENTS);
			return true;
		}
		int health;
		try {
			// A decimal such as 20.5 is refused here, like any text that isn't an int.
			health = Integer.parseInt(args[2]);
		} catch (NumberFormatException e) {
			sender.sendMessage(PREFIX + ChatColor.DARK_RED + args[2] + " is no number!");
			return true;
		}
		// 0 is success, 2 a failed write and 3 an unknown mob; other codes stay silent.
		switch (MobFactory.setHealth(args[1], health)) {
		case 0:
			sender.sendMessage(PREFIX + ChatColor.GREEN + "The health of " + args[1] + " was successfully set to " + health);
			break;
		case 2:
			sender.sendMessage(Main.IOEXCEPTION);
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
