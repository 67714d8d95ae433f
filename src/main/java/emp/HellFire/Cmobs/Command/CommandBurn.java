/*
 * Handles /cmob burn: it checks the true/false flag, turns a duration in seconds into ticks, hands
 * the name and tick count to MobFactory.setBurn and reports the returned code to the sender. A
 * tick count of 0 means the mob doesn't burn.
 */
package emp.HellFire.Cmobs.Command;

import static emp.HellFire.Cmobs.Command.CommandCmob.PREFIX;

import emp.HellFire.Cmobs.Main;
import emp.HellFire.Cmobs.MobFactory;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class CommandBurn {

	/**
	 * Sets how long a saved mob burns; args[1] is the mob name, args[2] true/false and args[3] the
	 * duration in seconds, or -1/infinite. The value is stored in ticks, like the tool stores
	 * getFireTicks().
	 */
	public static boolean onCommand(String[] args, CommandSender sender) {
		if (args.length < 3) {
			sender.sendMessage(Main.NOT_ENOUGH_ARGUMENTS);
			return true;
		}
		boolean burn;
		if (args[2].equalsIgnoreCase("true")) {
			burn = true;
		} else if (args[2].equalsIgnoreCase("false")) {
			burn = false;
		} else {
			sender.sendMessage(PREFIX + ChatColor.DARK_RED + "Invalid Arguments.");
			sender.sendMessage(PREFIX + ChatColor.DARK_RED + "/cmob burn <Name> true/false <duration/-1/infinite>");
			return true;
		}
		int ticks = 0;
		String howLong = "";
		if (burn) {
			// Only the true branch needs a duration, so "/cmob burn Z false" works with three
			// arguments and leaves ticks at 0.
			if (args.length < 4) {
				sender.sendMessage(Main.NOT_ENOUGH_ARGUMENTS);
				return true;
			}
			if (args[3].equals("-1") || args[3].equalsIgnoreCase("infinite")) {
				ticks = Integer.MAX_VALUE;
				howLong = "forever";
			} else {
				int seconds;
				try {
					seconds = Integer.parseInt(args[3]);
				} catch (NumberFormatException e) {
					sender.sendMessage(PREFIX + ChatColor.DARK_RED + args[3] + " is no number!");
					return true;
				}
				// Seconds become ticks at 20 per second, so "/cmob burn Z true 5" stores 100.
				ticks = seconds * 20;
				howLong = "for " + seconds + " seconds";
			}
		}
		// Codes 0, 2 and 3 get a message; any other code sends nothing.
		switch (MobFactory.setBurn(args[1], ticks)) {
		case 0:
			if (burn) {
				sender.sendMessage(PREFIX + ChatColor.GREEN + "The mob " + args[1] + " will now burn " + howLong);
			} else {
				sender.sendMessage(PREFIX + ChatColor.GREEN + "The mob " + args[1] + " won't burn anymore");
			}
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
