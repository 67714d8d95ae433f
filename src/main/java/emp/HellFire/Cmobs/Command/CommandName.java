package emp.HellFire.Cmobs.Command;

import static emp.HellFire.Cmobs.Command.CommandCmob.PREFIX;

import emp.HellFire.Cmobs.Main;
import emp.HellFire.Cmobs.MobFactory;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class CommandName {

	/**
	 * Sets the display name of a saved mob; args[1] is the mob name, args[2] the custom name.
	 * MobFactory.setName turns _ into spaces and & codes into colours.
	 */
	public static boolean onCommand(String[] args, CommandSender sender) {
		// Only args[2] is used, so a name with spaces has to be typed with _ in place of each
		// space.
		if (args.length < 3) {
			sender.sendMessage(Main.NOT_ENOUGH_ARGUMENTS);
			return true;
		}
		// The reply shows args[2] as typed, before setName converts it.
		switch (MobFactory.setName(args[1], args[2])) {
		case 0:
			sender.sendMessage(PREFIX + ChatColor.GREEN + "The name of " + args[1] + " was successfully set to " + args[2]);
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
