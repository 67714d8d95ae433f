/*
 * Edits the per-mob YAML files kept in the plugin's mob folder, one file per mob named after it.
 * Nearly every public method follows the same steps: make sure the folder exists, check that the
 * name resolves inside the folder (and, for edits, that the file exists), load the file, change
 * some keys, save it, and then call Main.reloadMobfiles so the running plugin sees the change.
 * Results come back as integer status codes rather than exceptions. 0 means success, 2 a save
 * failure, 3 an unknown or out-of-folder mob, and 5 an entry that was removed.
 */
package emp.HellFire.Cmobs;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class MobFactory {
	/**
	 * Creates the mob folder and any missing parents on first use. Every public method calls this
	 * before it touches a file.
	 */
	public static void checkMobsfolderExisting() {
		if(!Main.getMobFolder().exists()) {
			Main.getMobFolder().mkdirs();
			System.out.println("MobsFolder doesn't exist... Creating a new one...!");
		}
	}
	/**
	 * Resolves both paths canonically so that names such as "../other" or symbolic links cannot
	 * point outside the folder. Any IOException while resolving counts as outside.
	 */
	private static boolean isInMobFolder(String name) {
		try {
			File base = Main.getMobFolder().getCanonicalFile();
			File file = new File(Main.getMobFolder(), name + ".yml").getCanonicalFile();
			// The path must sit strictly below the folder. A name that resolves to the folder
			// itself is refused.
			return !file.equals(base) && file.toPath().startsWith(base.toPath());
		} catch (IOException e) {
			return false;
		}
	}
	/**
	 * Returns 3 for an unknown mob, 5 when a chance of 0 removes the drop, 7 when the item's id is
	 * 0, 2 on save failure, and 0 otherwise. Drops are keyed by numeric item id, so one mob holds
	 * at most one drop per id.
	 */
	public static int setDrop(String name, float chance, ItemStack item) {
		checkMobsfolderExisting();
		if(!isInMobFolder(name) || !new File(Main.getMobFolder(), name + ".yml").exists()) return 3;
		YamlConfiguration c = YamlConfiguration.loadConfiguration(new File(Main.getMobFolder(), name + ".yml"));
		// A chance of exactly zero means remove the drop entry rather than store a zero chance.
		if(chance == 0) {
			c.getConfigurationSection("drops").set(String.valueOf(MaterialEnum.fromMaterial(item.getType()).getId()), null);
			try {
				c.save(new File(Main.getMobFolder(), name + ".yml"));
			} catch (IOException e) {
				e.printStackTrace();
				return 2;
			}
			Main.reloadMobfiles();
			return 5;
		}
		if(MaterialEnum.fromMaterial(item.getType()).getId() != 0) {
			int itemid = MaterialEnum.fromMaterial(item.getType()).getId();
			c.getConfigurationSection("drops").set(itemid + ".specialtype", item.getData().getData());
			c.getConfigurationSection("drops").set(itemid + ".chance", chance);
			c.getConfigurationSection("drops").set(itemid + ".amount", item.getAmount());
			// The display name is reset first so that a drop re-set without a name does not keep a
			// name from an earlier call.
			c.getConfigurationSection("drops").set(itemid + ".displayname", "");
			if(item.hasItemMeta() && item.getItemMeta().hasDisplayName()) {
				String dname = item.getItemMeta().getDisplayName();
				String displayname = ChatColor.translateAlternateColorCodes('&', dname);
				c.getConfigurationSection("drops").set(itemid + ".displayname", displayname);
			}
			if(item.hasItemMeta() && item.getItemMeta().hasLore()) {
				List<String> lorelist = item.getItemMeta().getLore();
				// Lore lines are stored under keys "0", "1", "2" and so on, in list order. For
				// example, two lore lines become lores.0 and lores.1.
				ConfigurationSection cs = c.getConfigurationSection("drops").createSection(itemid + ".lores");
				int counter = 0;
				for(String s : lorelist) {
					cs.set(Integer.valueOf(counter).toString(), s);
					counter++;
				}
				c.getConfigurationSection("drops").set(itemid + ".lores", cs);
			} else {
				// With no lore, an empty section is still written, so an earlier lore list is
				// replaced.
				c.getConfigurationSection("drops").createSection(itemid + ".lores");
			}
			// Old enchantments are cleared first, so the stored value matches only the current
			// item.
			c.getConfigurationSection("drops").set(itemid + ".enchantments", null);
			// Enchantments are joined as "NAME:level" pairs separated by "|", with no trailing
			// separator. For example, two enchantments at levels 3 and 1 give "A:3|B:1".
			if(item.getEnchantments().size() > 0) {
				StringBuilder enchantments = new StringBuilder();
				int counter = 0;
				for (Map.Entry<Enchantment, Integer> entry : item.getEnchantments().entrySet()) {
					enchantments.append(entry.getKey().getName() + ":" + entry.getValue());
					counter++;
					if(counter < item.getEnchantments().size()) enchantments.append("|");
				}
				c.getConfigurationSection("drops").set(itemid + ".enchantments", enchantments.toString());
			}
			try {
				c.save(new File(Main.getMobFolder(), name + ".yml"));
			} catch (IOException e) {
				e.printStackTrace();
				return 2;
			}
			// The reload runs only after a successful save, so a failed save leaves the loaded
			// mobs unchanged.
			Main.reloadMobfiles();
			return 0;
		}
		return 7;
	}
	public static int setSlimeSize(int size, String name) {
		checkMobsfolderExisting();
		if(!isInMobFolder(name) || !new File(Main.getMobFolder(), name + ".yml").exists()) return 3;
		YamlConfiguration c = YamlConfiguration.loadConfiguration(new File(Main.getMobFolder(), name + ".yml"));
		c.set("slimesize", size);
		try {
			c.save(new File(Main.getMobFolder(), name + ".yml"));
		} catch (IOException e) {
			e.printStackTrace();
			return 2;
		}
		Main.reloadMobfiles();
		return 0;
	}
	/**
	 * Returns 2 when the name escapes the folder as well as when saving fails, and 1 when the mob
	 * already exists. The starting content comes from Main.getDefaultConfig.
	 */
	public static int saveNewMob(String type, String name) {
		checkMobsfolderExisting();
		if(!isInMobFolder(name)) return 2;
		if(new File(Main.getMobFolder(), name + ".yml").exists()) return 1;
		YamlConfiguration c = Main.getDefaultConfig(name, type);
		try {
			// Slime and lava slime types get a starting slimesize of 1.
			if(type.equalsIgnoreCase("slime") || type.equalsIgnoreCase("lavaslime"))
				c.set("slimesize", 1);
			c.save(new File(Main.getMobFolder(), name + ".yml"));
		} catch (IOException e) {
			e.printStackTrace();
			return 2;
		}
		Main.reloadMobfiles();
		return 0;
	}
	/**
	 * Deletes the file, then reloads the mob files and the config, which drops the mob from
	 * random spawning.
	 */
	public static int deleteMob(String name) {
		checkMobsfolderExisting();
		// The result of the delete is not checked, so 0 is returned even if the file stays on
		// disk.
		if(!isInMobFolder(name) || !new File(Main.getMobFolder(), name + ".yml").exists()) return 3;
		new File(Main.getMobFolder(), name + ".yml").delete();
		Main.reloadMobfiles();
		Main.reloadCfg();
		return 0;
	}
	public static int setBurn(String name, int duration) {
		checkMobsfolderExisting();
		if(!isInMobFolder(name) || !new File(Main.getMobFolder(), name + ".yml").exists()) return 3;
		YamlConfiguration c = YamlConfiguration.loadConfiguration(new File(Main.getMobFolder(), name + ".yml"));
		c.set("burn", duration);
		try {
			c.save(new File(Main.getMobFolder(), name + ".yml"));
		} catch (IOException e) {
			e.printStackTrace();
			return 2;
		}
		Main.reloadMobfiles();
		return 0;
	}
	public static int setDroppedExp(String name, int exp) {
		checkMobsfolderExisting();
		if(!isInMobFolder(name) || !new File(Main.getMobFolder(), name + ".yml").exists()) return 3;
		YamlConfiguration c = YamlConfiguration.loadConfiguration(new File(Main.getMobFolder(), name + ".yml"));
		c.set("expdrop", exp);
		try {
			c.save(new File(Main.getMobFolder(), name + ".yml"));
		} catch (IOException e) {
			e.printStackTrace();
			return 2;
		}
		Main.reloadMobfiles();
		return 0;
	}
	/**
	 * Underscores become spaces and '&' colour codes are translated. For example, "&cFire_Lord" is
	 * stored as red "Fire Lord".
	 */
	public static int setName(String name, String displayname) {
		checkMobsfolderExisting();
		if(!isInMobFolder(name) || !new File(Main.getMobFolder(), name + ".yml").exists()) return 3;
		YamlConfiguration c = YamlConfiguration.loadConfiguration(new File(Main.getMobFolder(), name + ".yml"));
		displayname = displayname.replace("_", " ");
		displayname = ChatColor.translateAlternateColorCodes('&', displayname);
		c.set("displayname", displayname);
		try {
			c.save(new File(Main.getMobFolder(), name + ".yml"));
		} catch (IOException e) {
			e.printStackTrace();
			return 2;
		}
		Main.reloadMobfiles();
		return 0;
	}
	public static int resetEffect(String name, String effect) {
		checkMobsfolderExisting();
		if(!isInMobFolder(name) || !new File(Main.getMobFolder(), name + ".yml").exists()) return 3;
		YamlConfiguration c = YamlConfiguration.loadConfiguration(new File(Main.getMobFolder(), name + ".yml"));
		// Returns 4 when the effect is not listed under potions, and leaves the file untouched.
		if(c.getConfigurationSection("potions").get(effect) == null) return 4;
		c.getConfigurationSection("potions").set(effect, null);
		try {
			c.save(new File(Main.getMobFolder(), name + ".yml"));
		} catch (IOException e) {
			e.printStackTrace();
			return 2;
		}
		Main.reloadMobfiles();
		return 0;
	}
	/**
	 * The section number chooses the slot: 0 is the hand, 1 the boots, 2 the leggings, 3 the
	 * chestplate and 4 the helmet. Returns 6 when the item's material has no id, 5 when the slot
	 * was cleared, and 0 when an item was stored.
	 */
	public static int setItem(String name, int section, ItemStack item) {
		checkMobsfolderExisting();
		if(!isInMobFolder(name) || !new File(Main.getMobFolder(), name + ".yml").exists()) return 3;
		YamlConfiguration c = YamlConfiguration.loadConfiguration(new File(Main.getMobFolder(), name + ".yml"));
		String sec = "";
		switch(section) {
			case 0: sec = "hand"; break;
			case 1: sec = "boot"; break;
			case 2: sec = "leggings"; break;
			case 3: sec = "chestplate"; break;
			case 4: sec = "helmet"; break;
		}
		try {
			// The whole slot is cleared before writing, so each slot holds at most one item id.
			// Any exception, such as a missing equip or slot section, is ignored and the write
			// goes ahead.
			if(c.getConfigurationSection("equip").getConfigurationSection(sec).getKeys(false).size() > 0) {
				c.getConfigurationSection("equip").set(sec, null);
			}
		} catch (Exception e) {
			
		}
		int itemid;
		try {
			itemid = MaterialEnum.fromMaterial(item.getType()).getId();
		} catch(Exception ex) {
			return 6;
		}
		if(item != null && itemid != 0) {
			c.getConfigurationSection("equip").set(sec + "." + itemid + ".specialtype", item.getData().getData());
			// Ids 298 to 301 are handled as leather armour, and their colour is stored as a single
			// RGB integer.
			if(itemid >= 298 && itemid <= 301) {
				LeatherArmorMeta lam = (LeatherArmorMeta) item.getItemMeta();
				c.getConfigurationSection("equip").set(sec + "." + itemid + ".leatherarmorrgb", lam.getColor().asRGB());
			}
			// For id 397 the skull owner is stored, or "NONE" when it has no owner.
			if(itemid == 397) {
				SkullMeta skm = (SkullMeta) item.getItemMeta();
				if(skm.hasOwner()) {
					c.getConfigurationSection("equip").set(sec + "." + itemid + ".skullowner", skm.getOwner());
				} else {
					c.getConfigurationSection("equip").set(sec + "." + itemid + ".skullowner", "NONE");
				}
			}
			if(item.getEnchantments().size() > 0) {
				StringBuilder enchantments = new StringBuilder();
				int counter = 0;
				for (Map.Entry<Enchantment, Integer> entry : item.getEnchantments().entrySet()) {
					enchantments.append(entry.getKey().getName() + ":" + entry.getValue());
					counter++;
					if(counter < item.getEnchantments().size()) enchantments.append("|");
				}
				c.getConfigurationSection("equip").set(sec + "." + itemid + ".enchantments", enchantments.toString());
			}
			try {
				c.save(new File(Main.getMobFolder(), name + ".yml"));
			} catch (IOException e) {
				e.printStackTrace();
				return 2;
			}
			Main.reloadMobfiles();
			return 0;
		} else {
			c.getConfigurationSection("equip").set(sec, null);
			try {
				c.save(new File(Main.getMobFolder(), name + ".yml"));
			} catch (IOException e) {
				e.printStackTrace();
				return 2;
			}
			Main.reloadMobfiles();
			return 5;
		}
	}
	public static int setHealth(String name, int health) {
		checkMobsfolderExisting();
		if(!isInMobFolder(name) || !new File(Main.getMobFolder(), name + ".yml").exists()) return 3;
		YamlConfiguration c = YamlConfiguration.loadConfiguration(new File(Main.getMobFolder(), name + ".yml"));
		c.set("health", health);
		try {
			c.save(new File(Main.getMobFolder(), name + ".yml"));
		} catch (IOException e) {
			e.printStackTrace();
			return 2;
		}
		Main.reloadMobfiles();
		return 0;
	}
	/**
	 * Stores potions.<effect>.duration and potions.<effect>.amp. Calling it again for the same
	 * effect overwrites both values.
	 */
	public static int setEffect(String name, String effect, int duration, int amplifier) {
		checkMobsfolderExisting();
		if(!isInMobFolder(name) || !new File(Main.getMobFolder(), name + ".yml").exists()) return 3;
		YamlConfiguration c = YamlConfiguration.loadConfiguration(new File(Main.getMobFolder(), name + ".yml"));
		c.getConfigurationSection("potions").set(effect + ".duration", duration);
		c.getConfigurationSection("potions").set(effect + ".amp", amplifier);
		try {
			c.save(new File(Main.getMobFolder(), name + ".yml"));
		} catch (IOException e) {
			e.printStackTrace();
			return 2;
		}
		Main.reloadMobfiles();
		return 0;
	}
	
	
	
	/**
	 * The System-Health, System-Armor, System-Damage, DropExp and Visible setters below each write
	 * one top-level key. Each returns 3, 2 or 0 like the other setters.
	 */
	public static int setSystemHealth(String name, int health) {
		checkMobsfolderExisting();
		if(!isInMobFolder(name) || !new File(Main.getMobFolder(), name + ".yml").exists()) return 3;
		YamlConfiguration c = YamlConfiguration.loadConfiguration(new File(Main.getMobFolder(), name + ".yml"));
		c.set("System-Health", health);
		try {
			c.save(new File(Main.getMobFolder(), name + ".yml"));
		} catch (IOException e) {
			e.printStackTrace();
			return 2;
		}
		Main.reloadMobfiles();
		return 0;
	}
	
	public static int setSystemArmor(String name, int armor) {
		checkMobsfolderExisting();
		if(!isInMobFolder(name) || !new File(Main.getMobFolder(), name + ".yml").exists()) return 3;
		YamlConfiguration c = YamlConfiguration.loadConfiguration(new File(Main.getMobFolder(), name + ".yml"));
		c.set("System-Armor", armor);
		try {
			c.save(new File(Main.getMobFolder(), name + ".yml"));
		} catch (IOException e) {
			e.printStackTrace();
			return 2;
		}
		Main.reloadMobfiles();
		return 0;
	}
	
	public static int setSystemDamage(String name, int dmg) {
		checkMobsfolderExisting();
		if(!isInMobFolder(name) || !new File(Main.getMobFolder(), name + ".yml").exists()) return 3;
		YamlConfiguration c = YamlConfiguration.loadConfiguration(new File(Main.getMobFolder(), name + ".yml"));
		c.set("System-Damage", dmg);
		try {
			c.save(new File(Main.getMobFolder(), name + ".yml"));
		} catch (IOException e) {
			e.printStackTrace();
			return 2;
		}
		Main.reloadMobfiles();
		return 0;
	}
	
	public static int setSystemExpDrop(String name, int drop) {
		checkMobsfolderExisting();
		if(!isInMobFolder(name) || !new File(Main.getMobFolder(), name + ".yml").exists()) return 3;
		YamlConfiguration c = YamlConfiguration.loadConfiguration(new File(Main.getMobFolder(), name + ".yml"));
		c.set("DropExp", drop);
		try {
			c.save(new File(Main.getMobFolder(), name + ".yml"));
		} catch (IOException e) {
			e.printStackTrace();
			return 2;
		}
		Main.reloadMobfiles();
		return 0;
	}
	
	public static int setSystemVisible(String name, boolean visible) {
		checkMobsfolderExisting();
		if(!isInMobFolder(name) || !new File(Main.getMobFolder(), name + ".yml").exists()) return 3;
		YamlConfiguration c = YamlConfiguration.loadConfiguration(new File(Main.getMobFolder(), name + ".yml"));
		c.set("Visible", visible);
		try {
			c.save(new File(Main.getMobFolder(), name + ".yml"));
		} catch (IOException e) {
			e.printStackTrace();
			return 2;
		}
		Main.reloadMobfiles();
		return 0;
	}
	
	
	
}
