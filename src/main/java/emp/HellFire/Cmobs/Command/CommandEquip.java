package emp.HellFire.Cmobs.Command;

import static emp.HellFire.Cmobs.Command.CommandCmob.PREFIX;

import emp.HellFire.Cmobs.Main;
import emp.HellFire.Cmobs.MobFactory;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandEquip {

	/**
	 * Puts the item in the player's hand into an equipment slot of a saved mob; args[1] is the mob
	 * name, args[2] the slot (0 hand, 1 boots, 2 leggings, 3 chestplate, 4 helmet).
	 */
	public static boolean onCommand(String[] args, CommandSender sender) {
		Player p = (Player) sender;
		// args[0] is the subcommand, so a name and a slot need three entries.
		if (args.length < 3) {
			p.sendMessage(Main.NOT_ENOUGH_ARGUMENTS);
			return true;
		}
		int slot;
		try {
			slot = Integer.parseInt(args[2]);
		} catch (NumberFormatException e) {
			p.sendMessage(PREFIX + ChatColor.DARK_RED + args[2] + " is no number!");
			return true;
		}
		// The slot numbers are the ones listed in the message below; anything outside 0 to 4 never
		// reaches setItem.
		if (slot < 0 || slot > 4) {
			p.sendMessage(PREFIX + ChatColor.DARK_RED
					+ "The slot has to be 0, 1, 2, 3 or 4! (0 hand, 1 boots, 2 leggings, 3 chestplate, 4 helmet)");
			return true;
		}
		// Result 5 means an empty hand cleared the slot, 6 that the item couldn't be read.
		switch (MobFactory.setItem(args[1], slot, p.getItemInHand())) {
		case 0:
			p.sendMessage(PREFIX + ChatColor.GREEN + "The item in slot " + slot + " of " + args[1] + " was successfully set!");
			break;
		case 2:
			p.sendMessage(Main.IOEXCEPTION);
			break;
		case 3:
			p.sendMessage(Main.MOB_DOESNT_EXIST);
			break;
		case 5:
			p.sendMessage(PREFIX + ChatColor.GREEN + "Your hand is empty, so slot " + slot + " of " + args[1] + " was cleared!");
			break;
		case 6:
			p.sendMessage(PREFIX + ChatColor.DARK_RED + "The item in your hand couldn't be read!");
			break;
		default:
			break;
		}
		return true;
	}

}
