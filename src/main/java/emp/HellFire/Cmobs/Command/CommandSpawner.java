/*
 * Handles the spawner subcommand, binding a saved mob name to the block the player looks at within
 * 72 blocks. The block is the key into Main.spawners (delay), Main.mobinspawner (mob name) and
 * Main.earlyspawn (explicit delay only). If the block is a vanilla mob spawner, its own mob
 * setting is cleared through reflection first. A failed clear is reported with code 1001 but does
 * not stop the binding, and the maps are filled whatever the block type is.
 */
package emp.HellFire.Cmobs.Command;

import static emp.HellFire.Cmobs.Command.CommandCmob.PREFIX;

import emp.HellFire.Cmobs.Main;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSpawner {

	public static void onCommand(String[] args, CommandSender cs) {
		Player p = (Player) cs;
		// Accepts the mob name and an optional delay.
		if (args.length != 2 && args.length != 3) {
			p.sendMessage(PREFIX + ChatColor.DARK_RED + "Invalid Arguments.");
			p.sendMessage(PREFIX + ChatColor.DARK_RED
					+ "/cmob spawner <Name> [delay > 0]");
			return;
		}
		String mobname = args[1];
		if (!Main.checkMob(mobname)) {
			p.sendMessage(PREFIX + ChatColor.DARK_RED
					+ "The named mob doesnt exist!");
			return;
		}
		// 0 stands for "no delay given", which later selects the random delay.
		Integer delay = 0;
		if (args.length == 3) {
			try {
				delay = Integer.parseInt(args[2]);
			} catch (Exception ex) {
				p.sendMessage(PREFIX + ChatColor.DARK_RED
						+ "The delay should be a number!");
				return;
			}
		}
		Block b = p.getTargetBlock(null, 72);
		// Only a vanilla mob spawner block needs its own mob setting cleared; any other target
		// block is bound without this step.
		if (b.getType().equals(Material.MOB_SPAWNER)) {
			CreatureSpawner ccs = (CreatureSpawner) b.getState();
			try {
				// Clear the vanilla spawner's mob name via the server's internal spawner object
				Field spawner = ccs.getClass().getDeclaredField("spawner");
				spawner.setAccessible(true);
				Object o = spawner.get(ccs);
				Method m = o.getClass().getMethod("a");
				m.setAccessible(true);
				Object ob = m.invoke(o);
				Method mm = ob.getClass().getMethod("a", String.class);
				mm.setAccessible(true);
				mm.invoke(ob, "");
			} catch (Exception ex) {
				p.sendMessage(PREFIX + ChatColor.DARK_RED
						+ "Cleaning the normal Spawner failed!");
				p.sendMessage(PREFIX + ChatColor.DARK_RED
						+ "Please report Error Code: 1001");
			}
		}
		Random r = new Random();
		// A positive delay is also recorded in earlyspawn, and replaces any earlier one. Otherwise
		// the delay is random, 20 to 29 seconds, because nextInt(10) gives 0..9.
		Main.earlyspawn.remove(b);
		if (delay > 0) {
			Main.earlyspawn.put(b, delay);
		}
		if (delay <= 0)
			delay = 20 + r.nextInt(10);
		// Binding a block again overwrites its previous delay and mob name.
		Main.spawners.put(b, delay);
		Main.mobinspawner.put(b, mobname);

		p.sendMessage(PREFIX + ChatColor.GREEN + "Mob successfully set in the Spawner!");
		p.sendMessage(PREFIX + ChatColor.GREEN + "The first mob(s) will spawn in " + delay + " seconds!");

	}

}
