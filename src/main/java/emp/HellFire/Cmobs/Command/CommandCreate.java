/*
 * Creates a new custom mob file from a mob type and a filename. It checks the type against
 * AllowedMobs and refuses the reserved name before MobFactory.saveNewMob writes the file.
 */
package emp.HellFire.Cmobs.Command;

import static emp.HellFire.Cmobs.Command.CommandCmob.PREFIX;
import static emp.HellFire.Cmobs.Main.IOEXCEPTION;
import static emp.HellFire.Cmobs.Main.NOT_ENOUGH_ARGUMENTS;
import static org.bukkit.ChatColor.DARK_RED;
import static org.bukkit.ChatColor.GREEN;

import emp.HellFire.Cmobs.AllowedMobs;
import emp.HellFire.Cmobs.MobFactory;

import org.bukkit.command.CommandSender;

public class CommandCreate {

	/**
	 * args[1] is the mob type and args[2] the filename; any arguments after these are ignored.
	 */
	public static boolean onCommand(String[] args, CommandSender sender) {
		if (!(args.length >= 3)) {
			sender.sendMessage(NOT_ENOUGH_ARGUMENTS);
			return true;
		}
		// The type is upper-cased before the lookup, so "zombie" and "Zombie" both match an entry
		// stored as "ZOMBIE"; the set must therefore hold upper-case names.
		if (!AllowedMobs.MOBS.contains(args[1].toUpperCase())) {
			sender.sendMessage(
					PREFIX + DARK_RED + "The mob '" + args[1] + "' isn't a valid mobtype!");
			sender.sendMessage(PREFIX + DARK_RED + "Existing mobtypes: " + GREEN
					+ "Zombie, Skeleton, Pigman, Creeper, Wolf, Spider, Cavespider, Blaze, Silverfish, "
					+ "Enderman, Witherskeleton, Babyzombie, Babypigman, Babyvillager, Ghast, Blaze, VillagerGolem, Witch, Slime, Lavaslime, Giant");
			return true;
		}
		// The check ignores case, so "frequency", the random spawner's marker, is refused too.
		if (args[2].equalsIgnoreCase("Frequency")) {
			sender.sendMessage(PREFIX + GREEN + "Please choose another filename. "
					+ "A Filename called Frequency will crash the config-system. Thank you!");
			return true;
		}
		// saveNewMob returns 0 on success, 1 when the name is taken and 2 on an I/O failure; any
		// other value sends no reply.
		switch (MobFactory.saveNewMob(args[1], args[2])) {
		case 0:
			sender.sendMessage(
					PREFIX + GREEN + "The Mob " + args[2] + " was successfully saved! Health: (Default) 20");
			sender.sendMessage(PREFIX + GREEN + "Don't forget setting system values if you want to use it with the RPG-system");
			sender.sendMessage(PREFIX + DARK_RED + "Never forget to reload after fully creating a new mob! Errors will occur on spawning otherwise!");
			break;
		case 1:
			sender.sendMessage(PREFIX + DARK_RED + "The mob " + args[2] + " already exists!");
			break;
		case 2:
			sender.sendMessage(IOEXCEPTION);
			break;
		}
		return true;
	}

}
