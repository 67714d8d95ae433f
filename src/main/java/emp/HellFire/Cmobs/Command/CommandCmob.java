/*
 * Handles the /cmob command for players who hold the custommobs.* permission. With no arguments it
 * prints the help text; otherwise it passes the full argument array to the static handler named by
 * the first argument. A console sender gets only a line on standard output, and an unknown
 * subcommand is ignored without a reply.
 */
package emp.HellFire.Cmobs.Command;

import static org.bukkit.ChatColor.AQUA;
import static org.bukkit.ChatColor.BLACK;
import static org.bukkit.ChatColor.DARK_RED;
import static org.bukkit.ChatColor.GOLD;
import static org.bukkit.ChatColor.RED;
import static org.bukkit.ChatColor.RESET;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandCmob implements CommandExecutor {

	/**
	 * Chat prefix shared with the other command classes and the tool listener through static
	 * imports; the trailing RESET keeps the prefix colours from carrying into the message.
	 */
	public static final String PREFIX = BLACK + "[" + RED + "CustomMobs" + BLACK + "] " + RESET;
	
	/**
	 * Returning true on every path keeps Bukkit from printing the command's registered usage text.
	 */
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(!(cs instanceof Player)) {
			System.out.println("No Console.");
			return true;
		}
		if(!cs.hasPermission("custommobs.*")) {
			cs.sendMessage(PREFIX + DARK_RED + "No Permission.");
			return true;
		}
		if(args.length == 0) {
			cs.sendMessage(PREFIX + AQUA + "<<- CustomMobs by ExampleAuthor ->>");
			cs.sendMessage(PREFIX + GOLD + "/cmob create <Type> <Name>");
			cs.sendMessage(PREFIX + GOLD + "/cmob burn <Name> true/false <duration/-1/infinite>");
			cs.sendMessage(PREFIX + GOLD + "/cmob exp <Name> <ExpAmount>");
			cs.sendMessage(PREFIX + GOLD + "/cmob delete <Name>");
			cs.sendMessage(PREFIX + GOLD + "/cmob name <Name> <CustomName>");
			cs.sendMessage(PREFIX + GOLD + "/cmob health <Name> <Health>");
			cs.sendMessage(PREFIX + GOLD + "/cmob potion <Name> <Effect> <Amplifier> <Duration> [-c (Clear)]");
			cs.sendMessage(PREFIX + GOLD + "/cmob equip <Name> 0/1/2/3/4");
			cs.sendMessage(PREFIX + GOLD + "/cmob drop <Name> <Chance (0.0 - 1.0)>");
			cs.sendMessage(PREFIX + GOLD + "/cmob size <Name> <Size>");
			cs.sendMessage(PREFIX + GOLD + "/cmob spawn <Name>");
			cs.sendMessage(PREFIX + GOLD + "/cmob spawner <Name> [delay > 0]");
			cs.sendMessage(PREFIX + GOLD + "/cmob update <true/false>");
			cs.sendMessage(PREFIX + GOLD + "/cmob tool");
			// Sends only a colour code, which shows up as an empty separator line between the two
			// help sections.
			cs.sendMessage(RED.toString());
			cs.sendMessage(PREFIX + AQUA + "/ccmob spawn <Name> <x> <y> <z>");
			cs.sendMessage(PREFIX + AQUA + "For Players and CommandBlocks.");
			cs.sendMessage(PREFIX + AQUA + "/ccmob spawn <Name> <x> <y> <z> <Worldname>");
			cs.sendMessage(PREFIX + AQUA + "For Console.");
			return true;
		}
		// Matching is case-sensitive, and each handler receives args with the subcommand still at
		// index 0, so handler arguments start at index 1; "reload" is accepted here even though
		// the help text does not list it.
		switch (args[0]) {
		case "create":
			CommandCreate.onCommand(args, cs); return true;
		case "delete":
			CommandDelete.onCommand(args, cs); return true;
		case "name":
			CommandName.onCommand(args, cs); return true;
		case "health":
			CommandHealth.onCommand(args, cs); return true;
		case "equip":
			CommandEquip.onCommand(args, cs); return true;
		case "potion":
			CommandPotion.onCommand(args, cs); return true;
		case "drop":
			CommandDrop.onCommand(args, cs); return true;
		case "spawn":
			CommandSpawn.onCommand(args, cs); return true;
		case "spawner":
			CommandSpawner.onCommand(args, cs); return true;
		case "exp":
			CommandExp.onCommand(args, cs); return true;
		case "tool":
			CommandTool.onCommand(args, cs); return true;
		case "burn":
			CommandBurn.onCommand(args, cs); return true;
		case "update":
			CommandUpdate.onCommand(args, cs); return true;
		case "size":
			CommandSize.onCommand(args, cs); return true;
		case "reload":
			CommandReload.onCommand(args, cs); return true;
		default:
			break;
		}
		return true;
	}

}
