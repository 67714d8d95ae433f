package emp.HellFire.Cmobs.Command;

import static emp.HellFire.Cmobs.Command.CommandCmob.PREFIX;

import emp.HellFire.Cmobs.Main;
import emp.HellFire.Cmobs.MobFactory;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandDrop {

	/**
	 * Makes a saved mob drop the item in the player's hand; args[1] is the mob name, args[2] the
	 * chance from 0.0 to 1.0. A chance of 0 removes the drop.
	 */
	public static boolean onCommand(String[] args, CommandSender sender) {
		Player p = (Player) sender;
		if (args.length < 3) {
			p.sendMessage(Main.NOT_ENOUGH_ARGUMENTS);
			return true;
		}
		float chance;
		try {
			// Float.parseFloat also accepts "NaN" and "Infinity"; the range check below refuses
			// both.
			chance = Float.parseFloat(args[2]);
		} catch (NumberFormatException e) {
			p.sendMessage(PREFIX + ChatColor.DARK_RED + args[2] + " is no number!");
			return true;
		}
		// Written as a negated range so NaN, for which every comparison is false, is refused as
		// well.
		if (!(chance >= 0.0f && chance <= 1.0f)) {
			p.sendMessage(PREFIX + ChatColor.DARK_RED + "The chance has to be between 0.0 and 1.0!");
			return true;
		}
		// Result 5 means chance 0 removed the drop, 7 that the hand is empty.
		switch (MobFactory.setDrop(args[1], chance, p.getItemInHand())) {
		case 0:
			p.sendMessage(PREFIX + ChatColor.GREEN + "The drop of " + args[1] + " was successfully set with a chance of " + chance);
			break;
		case 2:
			p.sendMessage(Main.IOEXCEPTION);
			break;
		case 3:
			p.sendMessage(Main.MOB_DOESNT_EXIST);
			break;
		case 5:
			p.sendMessage(PREFIX + ChatColor.GREEN + "The drop was successfully removed from " + args[1]);
			break;
		case 7:
			p.sendMessage(PREFIX + ChatColor.DARK_RED + "Your hand is empty! Hold the item the mob should drop.");
			break;
		default:
			break;
		}
		return true;
	}

}
