/*
 * Handles the exp subcommand: it reads the mob name from args[1] and an amount from args[2], and
 * stores that amount through MobFactory.setDroppedExp. The status code that call returns picks the
 * message sent back to the sender.
 */
package emp.HellFire.Cmobs.Command;

import static emp.HellFire.Cmobs.Command.CommandCmob.PREFIX;

import emp.HellFire.Cmobs.Main;
import emp.HellFire.Cmobs.MobFactory;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class CommandExp {
	
	public static boolean onCommand(String[] args,CommandSender sender){
		if(args.length < 3){
			sender.sendMessage(Main.NOT_ENOUGH_ARGUMENTS);
			return true;
		}
		// A value that is not an integer is reported and stops the command before anything is
		// stored.
		int exp;
		try{
			exp = Integer.parseInt(args[2]);
		}catch(NumberFormatException e){
			sender.sendMessage(PREFIX + ChatColor.DARK_RED + args[2] +" is no number!");
			return true;
		}
		// Negative amounts are clamped rather than rejected, so an argument of -5 stores 0.
		if(exp < 0) 
			exp = 0;
		// Status 0 means stored, 2 an I/O failure and 3 an unknown mob; any other status sends no
		// message.
		switch(MobFactory.setDroppedExp(args[1], exp)){
		case 0:
			sender.sendMessage(PREFIX + ChatColor.GREEN + "The amount of exp, " + args[1] + " dropps, was successfully set to " + exp);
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
