/*
 * Handles the reload subcommand for players holding the custommobs.reload permission, calling
 * Main.reloadMobfiles to rebuild the loaded mob data. It also defines the equipment slot keys that
 * CommandSpawn.spawnCMob looks up in a mob's equipment map.
 */
package emp.HellFire.Cmobs.Command;

import static emp.HellFire.Cmobs.Command.CommandCmob.PREFIX;

import emp.HellFire.Cmobs.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandReload {
	/**
	 * The equipment slot keys of the EQUIP map, which reloadMobfiles fills and spawnCMob reads.
	 */
	public static final String EQ_WEAPON = "WEAPON";
	public static final String EQ_HELMET = "HELMET";
	public static final String EQ_CHEST = "CHESTPL";
	public static final String EQ_LEGG = "LEGGINGS";
	public static final String EQ_BOOTS = "BOOTS";

	public static boolean onCommand(String[] args, CommandSender sender) {
		// A sender that is not a player gets no chat reply; the refusal is only printed to
		// standard output.
		if (!(sender instanceof Player)) {
			System.out.println("No Console!");
			return true;
		}
		Player pl = (Player) sender;
		if (!pl.hasPermission("custommobs.reload")) {
			pl.sendMessage(PREFIX + ChatColor.DARK_RED + "No Permission.");
			return true;
		}
		Main.reloadMobfiles();
		pl.sendMessage(PREFIX + ChatColor.GREEN + "Mobfiles reloaded!");
		return true;
	}

}
