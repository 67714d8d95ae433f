/*
 * Gives the player the plugin's tool item, a blaze rod with a fixed display name and lore built by
 * getTool, unless the inventory already holds one. contains recognises the tool by material,
 * display name and lore; the amount and other item data are not compared.
 */
package emp.HellFire.Cmobs.Command;

import static emp.HellFire.Cmobs.Command.CommandCmob.PREFIX;

import emp.HellFire.Cmobs.MaterialEnum;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CommandTool {

	public static void onCommand(String[] args, CommandSender cs) {
		Player p = (Player) cs;
		// getTool builds a new stack on each call, so the check compares the tool's properties
		// rather than the object itself.
		if (contains(p.getInventory(), getTool())) {
			p.sendMessage(PREFIX + ChatColor.GOLD
					+ "You already have a CustomMobs-Tool in your Inventory!");
			return;
		}
		p.getInventory().addItem(getTool());
		p.sendMessage(PREFIX + ChatColor.GOLD
				+ "Tool has been added to your Inventory!");
	}

	/**
	 * Returns true only when a stack matches the item's material and both items carry a display
	 * name and lore, with equal names and lore judged equal by the helper below.
	 */
	private static boolean contains(Inventory inv, ItemStack item) {
		for (ItemStack stack : inv.getContents()) {
			if (stack != null)
				if (item != null)
					if (stack.getType().equals(item.getType()))
						if (item.hasItemMeta())
							if (stack.hasItemMeta())
								if (item.getItemMeta().hasDisplayName())
									if (stack.getItemMeta().hasDisplayName())
										if (item.getItemMeta().getDisplayName()
												.equals(stack.getItemMeta()
														.getDisplayName()))
											if (item.getItemMeta().hasLore())
												if (stack.getItemMeta()
														.hasLore())
													if (equal(item
															.getItemMeta()
															.getLore(),
															stack.getItemMeta()
																	.getLore()))
														return true;
		}
		return false;
	}

	/**
	 * Lists of equal length match when every line of the first appears somewhere in the second, so
	 * order is ignored. For example, ["a","b"] matches ["b","a"], and ["a","a"] also matches
	 * ["a","b"].
	 */
	private static boolean equal(List<String> lore1, List<String> lore2) {
		if (lore1.size() != lore2.size())
			return false;
		for (String s : lore1) {
			boolean found = false;
			for (String st : lore2)
				if (s.equals(st))
					found = true;
			if (!found)
				return false;
		}
		return true;
	}

	/**
	 * The lore text also describes the tool's right-click and left-click actions to the player.
	 */
	public static ItemStack getTool() {
		ItemStack tool = MaterialEnum.BLAZE_ROD.asItem();
		ItemMeta meta = tool.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_PURPLE + ChatColor.BOLD.toString()
				+ "CustomMobs Tool");
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.DARK_RED + "Right-Click");
		lore.add(ChatColor.GREEN + "Get Information about Spawners.");
		lore.add(ChatColor.DARK_RED + "");
		lore.add(ChatColor.DARK_RED + "Left-Click");
		lore.add(ChatColor.GREEN + "Mobs that are not created by");
		lore.add(ChatColor.GREEN + "the CustomMobs Plugin and");
		lore.add(ChatColor.GREEN + "enter a Name in order to store");
		lore.add(ChatColor.GREEN + "them as a file.");
		meta.setLore(lore);
		tool.setItemMeta(meta);
		return tool;
	}
}
