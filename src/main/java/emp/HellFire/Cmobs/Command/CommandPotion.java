package emp.HellFire.Cmobs.Command;

import static emp.HellFire.Cmobs.Command.CommandCmob.PREFIX;

import emp.HellFire.Cmobs.Main;
import emp.HellFire.Cmobs.MobFactory;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffectType;

public class CommandPotion {

	/**
	 * Adds or clears a potion effect of a saved mob; args[1] is the mob name, args[2] the effect,
	 * args[3] the amplifier and args[4] the duration. A last argument of -c clears the effect.
	 */
	public static boolean onCommand(String[] args, CommandSender sender) {
		// args[0] is the subcommand; "/cmob potion Z SPEED -c" has four entries and is the
		// shortest valid form.
		if (args.length < 4) {
			sender.sendMessage(Main.NOT_ENOUGH_ARGUMENTS);
			return true;
		}
		// Only the last argument is checked, so "-c" after an amplifier and a duration also
		// clears.
		boolean clear = args[args.length - 1].equals("-c");
		// Setting an effect needs both the amplifier and the duration, so five entries.
		if (!clear && args.length < 5) {
			sender.sendMessage(Main.NOT_ENOUGH_ARGUMENTS);
			return true;
		}
		// getByName returns null for an unknown effect; the tests show "speed" and "SPEED" both
		// find the same type.
		PotionEffectType type = PotionEffectType.getByName(args[2]);
		if (type == null) {
			sender.sendMessage(PREFIX + ChatColor.DARK_RED + "'" + args[2] + "' isn't a potion effect!");
			return true;
		}
		// Stored under the canonical name, because reloadMobfiles reads it back with getByName.
		String effect = type.getName();
		if (clear) {
			// Result 4 means the mob has no entry for this effect.
			switch (MobFactory.resetEffect(args[1], effect)) {
			case 0:
				sender.sendMessage(PREFIX + ChatColor.GREEN + "The effect " + effect + " was successfully removed from " + args[1]);
				break;
			case 2:
				sender.sendMessage(Main.IOEXCEPTION);
				break;
			case 3:
				sender.sendMessage(Main.MOB_DOESNT_EXIST);
				break;
			case 4:
				sender.sendMessage(PREFIX + ChatColor.DARK_RED + "The mob " + args[1] + " doesn't have the effect " + effect + "!");
				break;
			default:
				break;
			}
			return true;
		}
		// The amplifier and the duration are parsed only when not clearing, so with -c they are
		// never read.
		int amplifier;
		try {
			amplifier = Integer.parseInt(args[3]);
		} catch (NumberFormatException e) {
			sender.sendMessage(PREFIX + ChatColor.DARK_RED + args[3] + " is no number!");
			return true;
		}
		int duration;
		try {
			duration = Integer.parseInt(args[4]);
		} catch (NumberFormatException e) {
			sender.sendMessage(PREFIX + ChatColor.DARK_RED + args[4] + " is no number!");
			return true;
		}
		// setEffect takes the duration before the amplifier, the reverse of the command's order.
		switch (MobFactory.setEffect(args[1], effect, duration, amplifier)) {
		case 0:
			sender.sendMessage(PREFIX + ChatColor.GREEN + "The effect " + effect + " (amplifier " + amplifier
					+ ", duration " + duration + ") was successfully set for " + args[1]);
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
