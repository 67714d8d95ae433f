/*
 * Handles the size subcommand, which changes the saved size of a slime or magma-cube mob. It
 * parses the size, checks that the mob is loaded in Main.presavedmobs and that its saved type is
 * "slime" or "lavaslime", clamps the value and passes it to MobFactory.setSlimeSize. The returned
 * status code selects the reply.
 */
package emp.HellFire.Cmobs.Command;

import static emp.HellFire.Cmobs.Command.CommandCmob.PREFIX;

import emp.HellFire.Cmobs.Main;
import emp.HellFire.Cmobs.MobFactory;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class CommandSize {

	public static boolean onCommand(String[] args, CommandSender sender) {
		if (args.length < 3) {
			sender.sendMessage(Main.NOT_ENOUGH_ARGUMENTS);
			return true;
		}
		int size;
		// Parsing happens before the existence check, so a bad number is reported even for an
		// unknown mob name.
		try {
			size = Integer.parseInt(args[2]);
		} catch (NumberFormatException e) {
			sender.sendMessage(PREFIX + ChatColor.DARK_RED + args[2]
					+ " is no number!");
			return true;
		}
		if (!Main.presavedmobs.containsKey(args[1])) {
			sender.sendMessage(Main.MOB_DOESNT_EXIST);
			return true;
		}
		HashMap<String, Object> data = Main.presavedmobs.get(args[1]);
		String mobtype = ((String) data.get(Main.SAV_TYPE));
		// The type comparison ignores case, matching how CommandSpawn picks the Slime and
		// MagmaCube branches.
		if (!mobtype.equalsIgnoreCase("slime")
				&& !mobtype.equalsIgnoreCase("lavaslime")) {
			sender.sendMessage(PREFIX + ChatColor.DARK_RED
					+ "Only the size of slimes can be changed!");
			return true;
		}
		// The size is clamped to 1..50, so 0 becomes 1 and 80 becomes 50.
		if (size < 1)
			size = 1;
		if (size > 50)
			size = 50;
		// Status 0 means success, 2 an I/O failure and 3 an unknown mob; other values send
		// nothing.
		switch (MobFactory.setSlimeSize(size, args[1])) {
		case 0:
			sender.sendMessage(PREFIX + ChatColor.GREEN
					+ "The size of the slime '" + args[1]
					+ "', was successfully set to " + size);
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
		return false;
	}
}
