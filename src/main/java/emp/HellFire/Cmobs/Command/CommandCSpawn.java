/*
 * Parses and runs the coordinate spawn command, which places a named custom mob at a block
 * position through Main.spawnCmob. Players and command blocks give five arguments, and the
 * coordinates are taken in the sender's world. A lone '~' stands for the sender's own block
 * coordinate, and any '~' turns the numeric coordinates into offsets from that position. The
 * console gives a sixth argument naming the world and only absolute numbers. Bad input gets a chat
 * reply, and every path returns true.
 */
package emp.HellFire.Cmobs.Command;

import emp.HellFire.Cmobs.CountedError;
import emp.HellFire.Cmobs.Main;

import java.util.NoSuchElementException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandCSpawn {

	/**
	 * args[0] is the subcommand word, args[1] the mob name and args[2..4] are x, y and z; a
	 * console call adds args[5] as the world name.
	 */
	public static boolean onCommand(CommandSender cs, String[] args) {
		if (cs instanceof BlockCommandSender || cs instanceof Player) {
			if (args.length != 5) {
				cs.sendMessage("[CustomMobs] Invalid Arguments.");
				cs.sendMessage("[CustomMobs] /ccmob spawn <Name> <x> <y> <z>");
				return true;
			}
			boolean relative = false;
			boolean numericX = false;
			boolean numericY = false;
			boolean numericZ = false;
			// A leading '~' on any coordinate sets the flag, but only a lone "~" is read as a
			// position below; a token such as "~5" goes to parseInt and is refused as a bad
			// coordinate.
			if (args[2].charAt(0) == '~' || args[3].charAt(0) == '~' || args[4].charAt(0) == '~') {
				relative = true;
			}

			int x = 0, y = 0, z = 0;
			// A lone '~' copies the sender's block coordinate for that axis, while the numeric
			// flags record which axes were typed as numbers so that only those are shifted later.
			if (args[2].length() == 1 && args[2].charAt(0) == '~') {
				if (cs instanceof BlockCommandSender) {
					x = ((BlockCommandSender) cs).getBlock().getX();
				} else if (cs instanceof Player) {
					x = ((Player) cs).getLocation().getBlockX();
				} else {
					throw new IllegalArgumentException("Who sent that command?");
				}
			} else {
				try {
					x = Integer.parseInt(args[2]);
					numericX = true;
				} catch (Exception e) {
					cs.sendMessage("[CustomMobs] Check your x-coordinate again!");
					return true;
				}
			}
			if (args[3].length() == 1 && args[3].charAt(0) == '~') {
				if (cs instanceof BlockCommandSender) {
					y = ((BlockCommandSender) cs).getBlock().getY();
				} else if (cs instanceof Player) {
					y = ((Player) cs).getLocation().getBlockY();
				} else {
					throw new IllegalArgumentException("Who sent that command?");
				}
			} else {
				try {
					y = Integer.parseInt(args[3]);
					numericY = true;
				} catch (Exception e) {
					cs.sendMessage("[CustomMobs] Check your y-coordinate again!");
					return true;
				}
			}
			if (args[4].length() == 1 && args[4].charAt(0) == '~') {
				if (cs instanceof BlockCommandSender) {
					z = ((BlockCommandSender) cs).getBlock().getZ();
				} else if (cs instanceof Player) {
					z = ((Player) cs).getLocation().getBlockZ();
				} else {
					throw new IllegalArgumentException("Who sent that command?");
				}
			} else {
				try {
					z = Integer.parseInt(args[4]);
					numericZ = true;
				} catch (Exception e) {
					cs.sendMessage("[CustomMobs] Check your z-coordinate again!");
					return true;
				}
			}
			World w;
			if (cs instanceof BlockCommandSender) {
				BlockCommandSender bcs = (BlockCommandSender) cs;
				w = bcs.getBlock().getWorld();
			} else {
				Player p = (Player) cs;
				w = p.getWorld();
			}
			String mobname = args[1];

			try {
				// When any coordinate uses '~', the numeric ones become offsets from the sender's position
				if (relative) {
					// Example: a player at block (100, 64, -20) typing "~ 70 5" gets x = 100 from
					// the '~', then y = 70 + 64 = 134 and z = 5 + (-20) = -15.
					if (numericX) {
						if (cs instanceof BlockCommandSender) {
							x += ((BlockCommandSender) cs).getBlock().getX();
						} else if (cs instanceof Player) {
							x += ((Player) cs).getLocation().getBlockX();
						}
					}
					if (numericY) {
						if (cs instanceof BlockCommandSender) {
							y += ((BlockCommandSender) cs).getBlock().getY();
						} else if (cs instanceof Player) {
							y += ((Player) cs).getLocation().getBlockY();
						}
					}
					if (numericZ) {
						if (cs instanceof BlockCommandSender) {
							z += ((BlockCommandSender) cs).getBlock().getZ();
						} else if (cs instanceof Player) {
							z += ((Player) cs).getLocation().getBlockZ();
						}
					}
				}
				// A CountedError is only logged to standard output with its code; the sender gets
				// no message and the command still counts as handled.
				try {
					Main.spawnCmob(new Location(w, x, y, z), mobname);
				} catch (CountedError e) {
					System.out.println("An exception occured during spawning of " + mobname + "!");
					System.out.println("Error Code: " + e.getErrorCode());
				}
				return true;
			} catch (NoSuchElementException ex) {
				cs.sendMessage("[CustomMobs] The named mob doesn't exist!");
				return true;
			}
		} else if (cs instanceof ConsoleCommandSender) {
			if (args.length != 6) {
				cs.sendMessage("[CustomMobs] Invalid Arguments.");
				cs.sendMessage("[CustomMobs] /ccmob spawn <Name> <x> <y> <z> <Worldname>");
				return true;
			}
			int x = 0, y = 0, z = 0;
			// All three axes share one parse, so a single bad number rejects the whole command
			// without naming the axis.
			try {
				x = Integer.parseInt(args[2]);
				y = Integer.parseInt(args[3]);
				z = Integer.parseInt(args[4]);
			} catch (Exception e) {
				cs.sendMessage("[CustomMobs] Check your coordinates again!");
				return true;
			}
			World w;
			try {
				// Bukkit.getWorld yields null for an unknown name, so the call below fails and
				// lands in the catch.
				w = Bukkit.getWorld(args[5]);
				// Throws if no world with that name exists
				w.getSpawnLocation().getBlockX();
			} catch (Exception e) {
				cs.sendMessage("[CustomMobs] Named world not found!");
				return true;
			}

			try {
				Main.spawnCmob(new Location(w, x, y, z), args[1]);
			} catch (NoSuchElementException ex) {
				cs.sendMessage("[CustomMobs] The named mob doesn't exist!");
			} catch (CountedError e) {
				System.out.println("An exception occured during spawning of " + args[1] + "!");
				System.out.println("Error Code: " + e.getErrorCode());
			}
			return true;
		} else {
			return true;
		}
	}
}
