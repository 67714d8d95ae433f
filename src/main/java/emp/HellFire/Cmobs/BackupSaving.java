/*
 * Saves and restores the spawner state held in Main's three block-keyed maps using a YAML file.
 * save writes one section per spawner under its world;x;y;z key, plus a locs list naming every
 * key. load reads that list, rebuilds each Block, refills the maps and then deletes the file, so
 * each saved snapshot is restored once.
 */
package emp.HellFire.Cmobs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

public class BackupSaving {
	public static File spawnerFile = new File(Main.plugin.getDataFolder(), "DoNotModify.yml");
	public static void save() {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(spawnerFile);
		List<String> loclist = new ArrayList<String>();
		// Any failure, including an I/O error while saving, is swallowed here, so nothing is
		// reported to the caller.
		try {
			for (Block b : Main.spawners.keySet()) {
				Location l = b.getLocation();
				// Key format: world;x;y;z
				String loc = l.getWorld().getName() + ";" + l.getBlockX() + ";" + l.getBlockY() + ";" + l.getBlockZ();
				loclist.add(loc);
				ConfigurationSection ms = cfg.createSection(loc);
				ms.set("mob", Main.mobinspawner.get(b));
				if (Main.earlyspawn.containsKey(b)) {
					Integer tospawn = Main.earlyspawn.get(b);
					ms.set("early", tospawn);
				}
				cfg.set(ms.getCurrentPath(), ms);
			}
			cfg.set("locs", loclist);
			cfg.save(spawnerFile);
		} catch (Throwable e) { }
	}
	public static void load() {
		// Clearing all three maps first means load replaces the in-memory state instead of merging
		// into it.
		Main.spawners.clear();
		Main.mobinspawner.clear();
		Main.earlyspawn.clear();
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(spawnerFile);
		List<String> list = cfg.getStringList("locs");
		for (String loc : list) {
			String mobinspawner = cfg.getString(loc + ".mob");
			String[] spl = loc.split(";");
			// Assumes every entry splits into four parts; a spawner whose world isn't loaded is
			// skipped, and with the file deleted below it is not kept.
			World world = Bukkit.getWorld(spl[0]);
			if (world == null)
				continue;
			Location l = new Location(world, Integer.parseInt(spl[1]), Integer.parseInt(spl[2]), Integer.parseInt(spl[3]));
			Block b = l.getWorld().getBlockAt(l);
			if (cfg.contains(loc + ".early")) {
				Main.earlyspawn.put(b, cfg.getInt(loc + ".early"));
			}
			if (!Main.earlyspawn.containsKey(b)) {
				// With no early value the countdown starts at a random value from 20 to 29.
				Main.spawners.put(b, 20 + new Random().nextInt(10));
			} else Main.spawners.put(b, Main.earlyspawn.get(b));
			Main.mobinspawner.put(b, mobinspawner);
		}
		spawnerFile.delete();
	}
}
