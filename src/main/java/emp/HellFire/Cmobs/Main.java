/*
 * The plugin's main class registers commands and listeners, loads or creates config.yml, and
 * restores spawner state when the plugin starts. It parses every file in the Mobs folder into the
 * static presavedmobs map, keyed by file name, with values stored under the SAV_ keys. spawnCmob
 * and the death handler read those entries. Custom spawner blocks are tracked in three static maps
 * keyed by block, and spawner-made mobs are cancelled when no player is within range. On shutdown
 * BackupSaving saves the state.
 */
package emp.HellFire.Cmobs;

import emp.HellFire.Cmobs.Command.CommandCmob;
import emp.HellFire.Cmobs.Command.CommandReload;
import emp.HellFire.Cmobs.Command.CommandSpawn;
import emp.HellFire.Cmobs.ConfigHandling.ConfigFactory;
import emp.HellFire.Cmobs.ConfigHandling.RandomSpawner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Prefixed chat messages, built once when the class loads.
	 */
	public final static String MOB_DOESNT_EXIST = CommandCmob.PREFIX + ChatColor.DARK_RED + "This Mob doesnt exist!";
	public final static String IOEXCEPTION = CommandCmob.PREFIX + ChatColor.DARK_RED
			+ "Error writing the File! Tell an Admin of this Error!";
	public final static String NO_SUCH_COMMAND = CommandCmob.PREFIX + ChatColor.DARK_RED
			+ "No such Command";
	public final static String NOT_ENOUGH_ARGUMENTS = CommandCmob.PREFIX + ChatColor.DARK_RED + "Not enough Arguments";
	
	/**
	 * Keyed by mob file name without ".yml". Each value maps SAV_ keys to a Double health, an
	 * Integer burn, the type and display name Strings, a List of PotionEffect, a HashMap of
	 * ItemStack to Double drops, a HashMap of String to ItemStack equipment, an Integer exp and,
	 * for slimes, the slime size.
	 */
	public static HashMap<String, HashMap<String, Object>> presavedmobs = new HashMap<String, HashMap<String, Object>>();
	public static HashMap<String, HashMap<String, Object>> readConfig = new HashMap<String, HashMap<String, Object>>();
	public static HashMap<String, LivingEntity> lastClicked = new HashMap<String, LivingEntity>();
	/**
	 * These three maps are keyed by the same spawner block, and the block-break handler removes a
	 * block from all of them together.
	 */
	public static HashMap<Block, Integer> spawners = new HashMap<Block, Integer>();
	public static HashMap<Block, String> mobinspawner = new HashMap<Block, String>();
	public static HashMap<Block, Integer> earlyspawn = new HashMap<Block, Integer>();

	/**
	 * Keys into each per-mob map in presavedmobs.
	 */
	public final static String SAV_NAME = "NAME";
	public final static String SAV_TYPE = "TYPE";
	
	public final static String SAV_HEALTH = "HEALTH";
	public final static String SAV_BURN = "BURN";
	public final static String SAV_POTIONS = "POTIONS";
	public final static String SAV_DISPLAYNAME = "DISPLN";
	public final static String SAV_DROPS = "DROPS";
	public final static String SAV_EQ = "EQUIP";
	public final static String SAV_EXP = "EXP";
	public final static String SAV_SSIZE = "SLIMESIZE";

	public final static String CFG_FREQ = "FREQUENCY";    //Frequency
	public final static String CFG_GRPSP = "GRPSPAWN";    //Grpspawn
	public final static String CFG_GRPAM = "GRPAMOUNT";   //Grpamount
	public final static String CFG_BIOME = "BIOME";       //Biomes
	public final static String CFG_WORLD = "WORLD";       //Apply to Worlds
	
	public static Plugin plugin;
	public static YamlConfiguration config;
	private RandomSpawner rs;

	/**
	 * localversion is also written as config-version into a new config.yml. uptodate becomes false
	 * only when the fetched version is strictly greater than localversion.
	 */
	public static double version;
	public static double localversion = 2.1;
	public boolean uptodate = true;
	
	public static boolean update = true;
	public static int freq;
	/**
	 * Distance in blocks used by getNearby as a strict upper bound.
	 */
	public static int range;
	
	/**
	 * plugin must be assigned first, because getMobFolder, getCfg and the scheduler helpers read
	 * that static field. Mob files load at tick 5 and the config at tick 10, so
	 * BackupSaving.load() and SpawnerTick run before presavedmobs is filled.
	 */
	public void onEnable() {
		plugin = this;
		System.out.println("[CMobs] enabled!");

		CommandFactory.registerCommands(this);
		getServer().getPluginManager().registerEvents(this, this);
		getServer().getPluginManager().registerEvents(new ToolListener(), this);

		MobFactory.checkMobsfolderExisting();
		rs = new RandomSpawner();
		
		// If config.yml cannot be saved, config stays null and the error is only printed.
		try {
			config = getCfg();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		reloadMobfiles();
		reloadCfg();
		
		BackupSaving.load();
		new SpawnerTick();

		
		// Runs 30 ticks later, after both scheduled reloads. When the fetched version equals
		// localversion, neither the outdated nor the newer-than-published message appears.
		Bukkit.getScheduler().runTaskLater(this, new Runnable() {
			
			@Override
			public void run() {
				if (update) {
					version = new Update().getVersion();
					if (version > localversion) {
						uptodate = false;
					}
	
					System.out.println("[CustomMobs] Latest Version on bukkit.org: " + version);
					System.out.println(
							"[CustomMobs] If you wish to disable the auto-update checking then execute the command: '/cmob update false'");
					System.out.println(
							"[CustomMobs] Switch back with '/cmob update true' if you want to be informed about the newest updates.");
					if (localversion > version) {
						System.out.println(
								"[CustomMobs] The currently used Version of CustomMobs is newer than the one on bukkit.org! Expect bugs!");
					}
				} else {
					System.out.println("[CustomMobs] Autosearch for an Update is disabled!");
				}
			}
		}, 30);
		
		
	}
	
	/**
	 * Builds an in-memory template with the keys that reloadMobfiles(boolean) reads, but saves
	 * nothing. The potions, drops and equip sections are empty, so parsing adds no effects, drops
	 * or equipment. Both expdrop and DropExp are set, but loading reads only expdrop.
	 */
	public static YamlConfiguration getDefaultConfig(String name, String type) {
		YamlConfiguration config = new YamlConfiguration();
		config.set("name", name);
		config.set("type", type);
		config.set("health", 20);
		config.set("burn", 0);
		config.createSection("potions");
		config.set("displayname", "");
		config.createSection("drops");
		config.createSection("equip");
		config.set("expdrop", 0);
		config.set("DropExp", 0);
		return config;
	}

	/**
	 * Only breaks of blocks in spawners are handled. Holders of custommobs.* remove the spawner
	 * from all three maps, and for anyone else the break is cancelled.
	 */
	@EventHandler
	public void on(BlockBreakEvent e) {
		if (Main.spawners.containsKey(e.getBlock())) {
			if (e.getPlayer().hasPermission("custommobs.*")) {
				Main.spawners.remove(e.getBlock());
				Main.mobinspawner.remove(e.getBlock());
				if (Main.earlyspawn.containsKey(e.getBlock())) {
					Main.earlyspawn.remove(e.getBlock());
				}
				e.getPlayer().sendMessage(CommandCmob.PREFIX + ChatColor.DARK_RED + "CustomSpawner destroyed!");
			} else {
				e.setCancelled(true);
				e.getPlayer().sendMessage(CommandCmob.PREFIX + ChatColor.DARK_RED + "You cant destroy a CustomSpawner!");
			}
		}
	}

	public void onDisable() {
		BackupSaving.save();
		System.out.println("[CMobs] disabled!");
	}

	/**
	 * Spawns through CommandSpawn.spawnCMob, then fires CustomMobSpawnEvent so that listeners,
	 * including the range check below, can cancel it. A cancelled mob is removed from the world
	 * but is still returned. Both checked failures are rethrown unchanged.
	 */
	public static LivingEntity spawnCmob(Location where, String filename) throws NoSuchElementException, CountedError {
		try {
			
			CustomMobSpawnEvent ev = new CustomMobSpawnEvent(CommandSpawn.spawnCMob(where, filename));
			Bukkit.getPluginManager().callEvent(ev);
			
			LivingEntity e = ev.getSpawned();
			
			if(ev.isCancelled()) {
				e.remove();
			}
			return e;
		} catch (NoSuchElementException ex) {
			throw ex;
		} catch (CountedError e1) {
			throw e1;
		}
	}
	
	/**
	 * Until the first delayed reload at tick 5 has run, this is false for every name.
	 */
	public static boolean checkMob(String filename) {
		return presavedmobs.containsKey(filename);
	}
	
	/**
	 * Creates the Mobs folder under the data folder if it is missing. It then returns a File for
	 * the same folder, built from the absolute data folder path.
	 */
	@SuppressWarnings("deprecation")
	public static File getMobFolder(){
		File f = new File(plugin.getDataFolder() , "Mobs");
		if(!f.exists()) {
			f.mkdirs();
		}
		f = new File(plugin.getDataFolder().getAbsolutePath() , "Mobs");
		return f;
	}
	
	
	/**
	 * Only custommobs.* holders are told, and only after the update check has set uptodate to
	 * false.
	 */
	@EventHandler
	public void on(PlayerJoinEvent ev) {
		if (ev.getPlayer().hasPermission("custommobs.*")) {
			if (!uptodate) {
				ev.getPlayer().sendMessage(CommandCmob.PREFIX + ChatColor.BLUE
						+ "Newer version of CustomMobs is avaiable (Version " + version + ")!");
			}
		}
	}
	
	/**
	 * Handles only entities tagged with CustomMobs-Filename. Their loaded entry adds exp and
	 * rolled drops, and the event's own drops are left untouched.
	 */
	@EventHandler
	public void onEntityDeath(EntityDeathEvent e) {
		LivingEntity entity = e.getEntity();
		Location loc = entity.getLocation();

		if (entity.hasMetadata("CustomMobs-Filename")) {
			Random r = new Random();
			String mobname;
			try {
				// Only the first metadata value is used; if reading it fails, or its mob file is
				// no longer loaded, the mob gets no extra drops or exp.
				mobname = entity.getMetadata("CustomMobs-Filename").get(0).asString();
			} catch (Exception ex) {
				return;
			}
			if (!presavedmobs.containsKey(mobname))
				return;
			@SuppressWarnings("unchecked")
			HashMap<ItemStack, Double> drops = (HashMap<ItemStack, Double>) presavedmobs.get(mobname).get(Main.SAV_DROPS);
			// An orb is spawned on every death of a loaded tagged mob, even when exp is 0.
			int exp = (int) presavedmobs.get(mobname).get(Main.SAV_EXP);
			ExperienceOrb eo = (ExperienceOrb) e.getEntity().getWorld().spawnEntity(loc, EntityType.EXPERIENCE_ORB);
			eo.setExperience(exp);

			// chance is stored as a fraction, compared against a roll of 1..100
			for (ItemStack drop : drops.keySet()) {
				@SuppressWarnings("deprecation")
				Double chance = drops.get(drop) * 100;
				// Example: a chance of 0.25 becomes 25.0, and nextInt(100)+1 yields 1 to 100, so
				// rolls of 1 to 25 drop the item. A chance of 1.0 always drops and 0 never does.
				// Each item rolls on its own.
				if (r.nextInt(100) + 1 <= chance) {
					loc.getWorld().dropItemNaturally(loc, drop);
				}
			}
		}
	}
	
	/**
	 * HIGHEST priority makes RandomSpawner see the event after listeners of lower priority have
	 * run.
	 */
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onEntitySpawn(CreatureSpawnEvent ev) {
		rs.handle(ev);
	}
	
	/**
	 * Loading a missing file gives an empty configuration. Defaults are written and saved only
	 * when the file does not exist, so an existing file that lacks keys is not filled in.
	 */
	private static YamlConfiguration getCfg() throws IOException {
		File f = new File(plugin.getDataFolder(), "config.yml");
		YamlConfiguration c = YamlConfiguration.loadConfiguration(f);
		if (!f.exists()) {
			c.set("config-version", localversion);
			c.set("Update", true);
			c.set("Frequency", 10);
			c.set("SpawnerRange", 16);
			c.set("SavList", new ArrayList<String>());
			c.createSection("SavMobs");
			c.save(f);
		} 
		return c;
	}
	
	// spawner mobs are cancelled unless a player is within range
	@EventHandler(priority= EventPriority.LOWEST)
	public void on(CustomMobSpawnEvent ev) {
		if(ev.isSpawnedBySpawner()) {
			LivingEntity spawnee = ev.getSpawned();
			// Any entity type counts for the scan, but only a Player clears the spawn.
			List<Entity> e = getNearby(spawnee.getLocation());
			boolean b = false;
			for(Entity ee : e) {
				if(ee instanceof Player) {
					b = true;
					break;
				}
			}
			if(!b) {
				ev.setCancelled(true);
			}
		}
	}
	
	/**
	 * A linear scan over every entity in the location's world, keeping those strictly closer than
	 * range.
	 */
	private List<Entity> getNearby(Location l){
		List<Entity> list = new ArrayList<>();
		for(Entity e : l.getWorld().getEntities()) {
			if(e.getLocation().distance(l) < range) {
				list.add(e);
			}
		}
		return list;
	}
	
	/**
	 * A failed save is only printed, and callers are not told.
	 */
	public static void saveCfg(YamlConfiguration config) {
		try {
			config.save(new File(plugin.getDataFolder(), "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Deferred by 5 ticks, whereas reloadCfg waits 10. When both are called together, the mob
	 * files are parsed first.
	 */
	public static void reloadMobfiles() {
		Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
			
			@Override
			public void run() {
				reloadMobfiles(true);
			}
		}, 5);
	}
	
	public static void reloadCfg() {
		Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
			
			@Override
			public void run() {
				reloadCfg(true);
			}
		}, 10);
	}
	
	/**
	 * The map is cleared first, and an unchecked exception from a malformed file ends the loop.
	 * After such a failure only the files parsed before it remain loaded. Every entry in the
	 * folder is read as YAML, whatever its extension.
	 */
	@Deprecated
	public static void reloadMobfiles(boolean sync) {
		presavedmobs.clear();
		for(File f : getMobFolder().listFiles()) {
					YamlConfiguration c = YamlConfiguration.loadConfiguration(f);
					String type = (String) c.get("type");

					// health and burn must be stored as whole numbers. The cast of the raw value
					// to int throws if either is missing or stored as a decimal.
					double health = (int) c.get("health");
					Integer burn = (int) c.get("burn");

					int exp = c.getInt("expdrop");

					// & color codes are turned into section-sign codes.
					String displayname = (String) c.get("displayname");
					displayname = ChatColor.translateAlternateColorCodes('&', displayname);

					List<PotionEffect> effects = new ArrayList<PotionEffect>();
					HashMap<String, ItemStack> eq = new HashMap<String, ItemStack>();
					HashMap<ItemStack, Double> drops = new HashMap<ItemStack, Double>();
					String potion = "";
					ArrayList<String> potionList = new ArrayList<String>();
					// Each key under potions names an effect type, and its duration and amp are
					// read in the next loop.
					for (String potionid : c.getConfigurationSection("potions").getKeys(false)) {
						try {
							potion = String.valueOf(potionid);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						if (potion != "") {
							potionList.add(potion);
						}
					}
					PotionEffect pe;
					for (String effect : potionList) {
						int dur = (int) c.get("potions." + effect + ".duration");
						int amp = (int) c.get("potions." + effect + ".amp");
						// The effects are created with the ambient flag false.
						pe = new PotionEffect(PotionEffectType.getByName(effect), dur, amp, false);
						effects.add(pe);
					}
					String equipm = "";
					ArrayList<String> equipments = new ArrayList<String>();
					ItemStack eqitem;
					for (String equipmid : c.getConfigurationSection("equip").getKeys(false)) {
						try {
							equipm = String.valueOf(equipmid);

						} catch (Exception ex) {
							ex.printStackTrace();
						}
						if (equipm != "") {
							equipments.add(equipm);
						}
					}
					for (String equipment : equipments) {
						ArrayList<Integer> idList = new ArrayList<Integer>();
						// Keys under each slot are item ids. A key that is not a number is printed
						// and skipped.
						for (String idkey : c.getConfigurationSection("equip." + equipment).getKeys(false)) {
							int parsedid = -1;
							try {
								parsedid = Integer.parseInt(idkey);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
							if (!(parsedid == -1)) {
								idList.add(parsedid);
							}
						}
						for (Integer itemid : idList) {
							// A nonzero specialtype becomes the item's data byte, and 0 keeps the
							// default item.
							int eqspecialtype = (int) c.get("equip." + equipment + "." + itemid + ".specialtype");
							if (eqspecialtype != 0) {
								eqitem = MaterialEnum.fromId(itemid).setData((byte) eqspecialtype).asItem();
							} else {
								eqitem = MaterialEnum.fromId(itemid).asItem();
							}
							
							// For ids 298 to 301 the item meta is cast to LeatherArmorMeta and
							// coloured from leatherarmorrgb. A missing value reads as 0.
							if(itemid >= 298 && itemid <= 301) {
								Integer rgb = c.getInt("equip." + equipment + "." + itemid + ".leatherarmorrgb");
								Color col = Color.fromRGB(rgb);
								LeatherArmorMeta lam = (LeatherArmorMeta) eqitem.getItemMeta();
								lam.setColor(col);
								eqitem.setItemMeta(lam);
							}
							// skullowner must be present. The value NONE leaves the owner unset.
							if(itemid == 397) {
								String owner = c.getString("equip." + equipment+"." + itemid + ".skullowner");
								if(!owner.equals("NONE")) {
									SkullMeta skm = (SkullMeta) eqitem.getItemMeta();
									skm.setOwner(owner);
									eqitem.setItemMeta(skm);
								}
							}

							String eqench = (String) c
									.get("equip." + equipment + "." + itemid + ".enchantments");
							if (!"".equals(eqench)
									&& !(eqench == null)) {
								String[] li;
								li = eqench.replace("|", "§§").split("§§");
								int level = 0;
								for (String piece : li) {
									String lvl = piece.substring(piece.indexOf(":"));
									String levelstr = lvl.replace(":", "");
									level = Integer.parseInt(levelstr);

									String enname = piece.replace(":", "");
									String enchname = enname.trim();
									// Worked example: "DAMAGE_ALL:5" gives levelstr "5" and level 5,
									// and enname "DAMAGE_ALL5" loses its last levelstr.length()
									// characters to become "DAMAGE_ALL". Every piece must contain
									// ':' and a whole-number level, or substring or parseInt
									// throws.
									enchname = enchname.substring(0, enchname.length() - levelstr.length());
									eqitem.addUnsafeEnchantment(Enchantment.getByName(enchname), level);
								}
							}
							// Slot names match without regard to case. Unrecognised slot names are
							// parsed but not stored, and a later id in the same slot replaces an
							// earlier one.
							if (equipment.equalsIgnoreCase("hand")) {
								eq.put(CommandReload.EQ_WEAPON, eqitem);
							}
							if (equipment.equalsIgnoreCase("boot")) {
								eq.put(CommandReload.EQ_BOOTS, eqitem);
							}
							if (equipment.equalsIgnoreCase("leggings")) {
								eq.put(CommandReload.EQ_LEGG, eqitem);
							}
							if (equipment.equalsIgnoreCase("helmet")) {
								eq.put(CommandReload.EQ_HELMET, eqitem);
							}
							if (equipment.equalsIgnoreCase("chestplate")) {
								eq.put(CommandReload.EQ_CHEST, eqitem);
							}
						}
					}
					// Drop keys are item ids, so each id yields at most one drop entry.
					ArrayList<Integer> itemList = new ArrayList<Integer>();
					for (String dropid : c.getConfigurationSection("drops").getKeys(false)) {
						int item = -1;
						try {
							item = Integer.parseInt(dropid);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						if (!(item == -1)) {
							itemList.add(item);
						}
					}
					double chance = 1;
					int specialtype = 0, amount = 1;
					String displ = "", cench = "";
					for (Integer number : itemList) {
						// chance must be stored as a decimal, because the (double) cast of an
						// Integer value throws. For example 1.0 works and 1 fails. specialtype and
						// amount must be whole numbers.
						chance = (double) c.get("drops." + number + ".chance");
						specialtype = (int) c.get("drops." + number + ".specialtype");
						amount = (int) c.get("drops." + number + ".amount");
						displ = c.getString("drops." + number + ".displayname");
						cench = c.getString("drops." + number + ".enchantments");
						// specialtype goes through a String into a byte, so values outside -128 to
						// 127 throw.
						ItemStack drop = new ItemStack(MaterialEnum.fromId(number).getMaterial(), amount,
								Byte.parseByte(Integer.valueOf(specialtype).toString()));
						// A displayname key must exist, and an empty one leaves the default name.
						if (!displ.isEmpty()) {
							ItemMeta im = drop.getItemMeta();
							displ = ChatColor.translateAlternateColorCodes('&', displ);
							im.setDisplayName(displ);
							drop.setItemMeta(im);
						}
						if (!(cench == null) && !cench.isEmpty()) {
							String[] li;
							li = cench.replace("|", "§§").split("§§");
							int level = 0;
							for (String piece : li) {
								String lvl = piece.substring(piece.indexOf(":"));
								String levelstr = lvl.replace(":", "");
								level = Integer.parseInt(levelstr);

								String enname = piece.replace(":", "");
								String enchname = enname.trim();
								enchname = enchname.substring(0, enchname.length() - levelstr.length());
								drop.addUnsafeEnchantment(Enchantment.getByName(enchname), level);
							}
						}
						// Every drop needs a lores section, even an empty one. Lines are added in
						// key order.
						if (c.getConfigurationSection("drops." + number + ".lores").getKeys(false).size() > 0) {
							List<String> lorelist = new ArrayList<String>();
							String loreline;
							for (String id : c.getConfigurationSection("drops." + number + ".lores")
									.getKeys(false)) {
								loreline = c.getString("drops." + number + ".lores." + id);
								lorelist.add(loreline);
							}
							ItemMeta im = drop.getItemMeta();
							im.setLore(lorelist);
							drop.setItemMeta(im);
						}
						drops.put(drop, chance);
					}
					// Every ".yml" in the file name is removed, so "zombie.yml" is stored as
					// "zombie".
					String name = f.getName().replace(".yml", "");
					HashMap<String, Object> data = new HashMap<>();
					data.put(SAV_NAME, name);
					data.put(SAV_TYPE, type);
					// Slime size is stored only for slime and lavaslime types, matched without
					// regard to case.
					if (type.equalsIgnoreCase("slime") || type.equalsIgnoreCase("lavaslime")) {
						data.put(SAV_SSIZE, c.getInt("slimesize"));
					}
					data.put(SAV_HEALTH, health);
					data.put(SAV_BURN, burn);
					data.put(SAV_DISPLAYNAME, displayname);
					data.put(SAV_POTIONS, effects);
					data.put(SAV_DROPS, drops);
					data.put(SAV_EQ, eq);
					data.put(SAV_EXP, exp);
					presavedmobs.put(name, data);
		}
	}
	
	/**
	 * Delegates to ConfigFactory.reloadConfig, and the sync argument is unused.
	 */
	@Deprecated
	public static void reloadCfg(boolean sync) {
		ConfigFactory.reloadConfig();
		
	}

}
