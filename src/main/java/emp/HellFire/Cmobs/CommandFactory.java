package emp.HellFire.Cmobs;

import emp.HellFire.Cmobs.Command.CommandCSpawn;
import emp.HellFire.Cmobs.Command.CommandCmob;
import emp.HellFire.Cmobs.ConfigCommand.ConfigCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Sets the executors of the commands in plugin.yml.
 */
public class CommandFactory {

	/**
	 * Each name must be declared in plugin.yml, since getCommand returns null for an undeclared
	 * command.
	 */
	public static void registerCommands(Main main) {
		main.getCommand("cmob").setExecutor(new CommandCmob());
		main.getCommand("cconfig").setExecutor(new ConfigCommand());
		// CommandCSpawn has no executor of its own, so /ccmob hands the sender and arguments on.
		main.getCommand("ccmob").setExecutor(new CommandExecutor() {

			@Override
			public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
				// The result goes back to Bukkit, which prints the plugin.yml usage when it is
				// false.
				return CommandCSpawn.onCommand(cs, args);
			}
		});
	}

}
