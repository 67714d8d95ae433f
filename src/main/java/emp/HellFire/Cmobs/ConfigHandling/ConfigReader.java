/*
 * Reloads the plugin's settings from config.yml into static fields on Main and writes corrected
 * values back to disk. Frequency is clamped to 0..100 and SpawnerRange to 0..60. Each name in
 * SavList that is still in Main.presavedmobs gets a map of group flag, group amount and optional
 * biome and world limits in Main.readConfig. Names not presaved have their config section removed
 * instead.
 */
package emp.HellFire.Cmobs.ConfigHandling;

import emp.HellFire.Cmobs.Main;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigReader {
	//The config declares all the settings pertaining to the mobs, as well as what mobs need to be spawn.
	public static void read(){
		Main.reloadMobfiles();
		HashMap<String, HashMap<String, Object>> data = Main.readConfig;
		// data is the same map as Main.readConfig, so this empties the live map before it is
		// refilled.
		data.clear();
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(Main.plugin.getDataFolder(),"config.yml"));
		// The commands edit and save Main.config, so it must hold the file as read now.
		Main.config = config;
		Integer frequency = config.getInt("Frequency");	
		Integer sfrequency = frequency;
		if(frequency > 100)
			frequency = 100;
		if(frequency < 0)
			frequency = 0;
		Main.freq = frequency;
		// The value is saved only when clamping changed it, so 150 is written back as 100.
		if(sfrequency != frequency){
			config.set("Frequency", frequency);
			Main.saveCfg(config);
		}
		//Configs without a SpawnerRange get the default one
		if(!config.contains("SpawnerRange")){
			config.set("SpawnerRange", 16);
			Main.saveCfg(config);
		}
		Integer range = config.getInt("SpawnerRange");
		if(range < 0){
			range = 0;
			config.set("SpawnerRange", range);
			Main.saveCfg(config);
		}
		if(range > 60){
			range = 60;
			config.set("SpawnerRange", range);
			Main.saveCfg(config);
		}
		Main.range = range;
		Main.update = config.getBoolean("Update");
		List<String> savlist = config.getStringList("SavList");
		for(String mob:savlist){
			if(updateMob(mob)){
				HashMap<String, Object> predata = new HashMap<String, Object>();
				Boolean grpspawn = config.getBoolean("SavMobs."+mob+".grpspawn");
				Integer grpamount = config.getInt("SavMobs."+mob+".grpamount");
				String biome = config.getString("SavMobs."+mob+".biome");
				String world = config.getString("SavMobs."+mob+".world");
				Biome b;
				// NOTSPECIFIED leaves CFG_BIOME unset, which the spawner takes as any biome.
				if(biome.equals("NOTSPECIFIED")){
					b = null;
				}else{
					b = BiomeUtil.getByName(biome);
				}
				World w;
				// A world name that is not loaded also counts as unrestricted.
				if(world.equals("NOTSPECIFIED") || Bukkit.getWorld(world) == null){
					w = null;
				}else{
					w = Bukkit.getWorld(world);
				}
				if(b != null)
					predata.put(Main.CFG_BIOME, b);
				if(w != null)
					predata.put(Main.CFG_WORLD, w);
				predata.put(Main.CFG_GRPSP, grpspawn);
				predata.put(Main.CFG_GRPAM, grpamount);
				data.put(mob, predata);
			}
		}
		Main.readConfig = data;
	}
	
	/**
	 * Returns false and drops the mob's config section when it is not presaved, so read skips it.
	 */
	private static boolean updateMob(String mobname){
		if(!Main.presavedmobs.containsKey(mobname)){
			ConfigFactory.removeSection(mobname);
			return false;
		}
		return true;
	}
	
}
