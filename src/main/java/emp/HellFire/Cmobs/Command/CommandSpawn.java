/*
 * Spawns a saved custom mob. onCommand looks for a file named <name>.yml in the mob folder and
 * passes the location one block above the player's target block to Main.spawnCmob. spawnCMob reads
 * the preloaded settings from Main.presavedmobs and spawns the base entity. It then applies
 * health, fire ticks, name, potion effects, equipment, metadata and facing in that order. Each
 * failing step throws a CountedError with its own code, and every step from health onward removes
 * the already spawned entity before throwing.
 */
package emp.HellFire.Cmobs.Command;

import static emp.HellFire.Cmobs.Command.CommandCmob.PREFIX;

import emp.HellFire.Cmobs.CountedError;
import emp.HellFire.Cmobs.EntityTypeEnum;
import emp.HellFire.Cmobs.Main;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;

public class CommandSpawn {

	public static boolean onCommand(String[] args, CommandSender cs) {
		File folder = Main.getMobFolder();
		File[] list = folder.listFiles();
		// Exactly two arguments are accepted, the subcommand and the mob name.
		if (args.length != 2) {
			cs.sendMessage(PREFIX + ChatColor.GOLD + "/cmob spawn <Name>");
			return true;
		}
		for (File f : list) {
			String cmob = f.getName();
			// The match is an exact, case-sensitive comparison with the file name including its
			// .yml extension.
			if ((args[1] + ".yml").equals(cmob)) {
				// This path needs a player sender because of the cast. The target block is
				// searched within 100 blocks, and the mob appears one block above it.
				Player p = (Player) cs;
				try {
					Main.spawnCmob(
							p.getTargetBlock(null, 100).getLocation()
									.add(0, 1, 0), args[1]);
				} catch (CountedError ex) {
					cs.sendMessage(PREFIX + ChatColor.DARK_RED
							+ "An unexpected error occured!");
					cs.sendMessage(PREFIX
							+ ChatColor.DARK_RED
							+ ("Error Code: " + ex.getErrorCode()));
					return true;
				} catch (NoSuchElementException ex) {
					cs.sendMessage(PREFIX + ChatColor.DARK_RED
							+ "The named mob doesn't exist.");
					return true;
				} catch (Exception exc) {
					exc.printStackTrace();
					cs.sendMessage(PREFIX + ChatColor.DARK_RED
							+ "An error occured during the spawning of the mob.");
					cs.sendMessage(PREFIX
							+ ChatColor.DARK_RED
							+ "Try /cmob reload or reload/restart the whole server and try again spawning the mob.");
					return true;
				}
				cs.sendMessage(PREFIX + ChatColor.GREEN + "Mob " + args[1]
						+ " spawned.");
				return true;
			}
		}
		// Reached only when no file in the mob folder matches the name.
		cs.sendMessage(PREFIX + ChatColor.DARK_RED
				+ "The named mob doesn't exist.");
		return true;
	}

	/**
	 * Throws NoSuchElementException when the name is not a key of Main.presavedmobs, and
	 * CountedError for empty data or any failing setup step. On success it returns the fully
	 * configured entity.
	 */
	public static LivingEntity spawnCMob(final Location loc, final String name)
			throws NoSuchElementException, CountedError {
		if (!Main.presavedmobs.containsKey(name)) {
			throw new NoSuchElementException("Selected mob wasn't found!");
		}
		HashMap<String, Object> data = Main.presavedmobs.get(name);
		if (data == null || data.isEmpty()) {
			throw CountedError.createWithId(10);
		}
		// The required values are gathered into one list so a single loop can reject a missing one
		// with code 20, or one whose toString or getClass throws with code 21.
		List<Object> tocheck = new ArrayList<Object>();
		String type = (String) data.get(Main.SAV_TYPE);
		Double health = ((Double) data.get(Main.SAV_HEALTH)).doubleValue();
		Integer burn = ((Integer) data.get(Main.SAV_BURN)).intValue();
		String displayname = (String) data.get(Main.SAV_DISPLAYNAME);
		List<PotionEffect> effects = (List<PotionEffect>) data.get(Main.SAV_POTIONS);
		HashMap<String, ItemStack> eq = (HashMap<String, ItemStack>) data
				.get(Main.SAV_EQ);
		tocheck.add(type);
		tocheck.add(health);
		tocheck.add(burn);
		tocheck.add(displayname);
		tocheck.add(effects);
		tocheck.add(eq);
		for (Object o : tocheck) {
			if (o == null) {
				throw CountedError.createWithId(20);
			}
			try {
				o.toString();
				o.getClass();
			} catch (Throwable tr) {
				throw CountedError.createWithId(21);
			}
		}
		LivingEntity entity;
		// Six type names get special handling, compared ignoring case. Each uses code 3x0 when
		// spawning fails and 3x1 when setting the variant fails.
		if (type.equalsIgnoreCase("witherskeleton")) {
			try {
				entity = (LivingEntity) loc.getWorld().spawnEntity(loc,
						EntityTypeEnum.SKELETON.getEntityType());
			} catch (Throwable tr) {
				throw CountedError.createWithId(310);
			}
			try {
				Skeleton sk = (Skeleton) entity;
				sk.setSkeletonType(Skeleton.SkeletonType.WITHER);
			} catch (Throwable tr) {
				throw CountedError.createWithId(311);
			}
		} else if (type.equalsIgnoreCase("babyzombie")) {
			try {
				entity = (LivingEntity) loc.getWorld().spawnEntity(loc,
						EntityTypeEnum.ZOMBIE.getEntityType());
			} catch (Throwable tr) {
				throw CountedError.createWithId(320);
			}
			try {
				Zombie z = (Zombie) entity;
				z.setBaby(true);
			} catch (Throwable tr) {
				throw CountedError.createWithId(321);
			}
		} else if (type.equalsIgnoreCase("babypigman")) {
			try {
				entity = (LivingEntity) loc.getWorld().spawnEntity(loc,
						EntityTypeEnum.PIG_ZOMBIE.getEntityType());
			} catch (Throwable tr) {
				throw CountedError.createWithId(330);
			}
			try {
				PigZombie pg = (PigZombie) entity;
				pg.setBaby(true);
			} catch (Throwable tr) {
				throw CountedError.createWithId(331);
			}
		} else if (type.equalsIgnoreCase("babyvillager")) {
			try {
				entity = (LivingEntity) loc.getWorld().spawnEntity(loc,
						EntityTypeEnum.VILLAGER.getEntityType());
			} catch (Throwable tr) {
				throw CountedError.createWithId(340);
			}
			try {
				Villager v = (Villager) entity;
				v.setBaby();
			} catch (Throwable tr) {
				throw CountedError.createWithId(341);
			}

		} else if (type.equalsIgnoreCase("slime")) {
			try {
				entity = (LivingEntity) loc.getWorld().spawnEntity(loc,
						EntityTypeEnum.SLIME.getEntityType());
			} catch (Throwable tr) {
				throw CountedError.createWithId(350);
			}
			try {
				Slime s = (Slime) entity;
				// SAV_SSIZE must hold an Integer; any other value makes the cast fail, which is
				// reported as code 351.
				s.setSize((Integer) data.get(Main.SAV_SSIZE));
			} catch (Throwable tr) {
				throw CountedError.createWithId(351);
			}
		} else if (type.equalsIgnoreCase("lavaslime")) {
			try {
				entity = (LivingEntity) loc.getWorld().spawnEntity(loc,
						EntityTypeEnum.MAGMA_CUBE.getEntityType());
			} catch (Throwable tr) {
				throw CountedError.createWithId(360);
			}
			try {
				MagmaCube mc = (MagmaCube) entity;
				mc.setSize((Integer) data.get(Main.SAV_SSIZE));
			} catch (Throwable tr) {
				throw CountedError.createWithId(361);
			}
		} else {
			try {
				entity = (LivingEntity) loc.getWorld().spawnEntity(loc,
						EntityTypeEnum.fromName(type).getEntityType());
			} catch (Throwable tr) {
				throw CountedError.createWithId(370);
			}
		}
		if (entity == null) {
			throw CountedError.createWithId(390);
		}
		try {
			// The maximum health is set before the current health so the new value is allowed even
			// when it exceeds the entity's default maximum.
			entity.setMaxHealth(health);
			entity.setHealth(health);
			entity.setFireTicks(burn);
			// The custom name is shown only when it is non-empty.
			entity.setCustomName(displayname);
			entity.setCustomNameVisible(true);
			if (displayname.isEmpty()) {
				entity.setCustomNameVisible(false);
			}
		} catch (Throwable tr) {
			entity.remove();
			throw CountedError.createWithId(40);
		}
		try {
			// Each effect is added with force set to true, which replaces any effect of the same
			// type already on the entity.
			for (PotionEffect p : effects) {
				entity.addPotionEffect(p, true);
			}
		} catch (Throwable tr) {
			entity.remove();
			throw CountedError.createWithId(41);
		}
		// Every equipment slot is optional and set only when its key is present. A drop chance of
		// 0 keeps the item from dropping on death, and each slot reports its own code, 42 through
		// 46.
		try {
			if (eq.containsKey(CommandReload.EQ_WEAPON)) {
				entity.getEquipment().setItemInHand(eq.get(CommandReload.EQ_WEAPON));
				entity.getEquipment().setItemInHandDropChance(0f);
			}
		} catch (Throwable tr) {
			entity.remove();
			throw CountedError.createWithId(42);
		}
		try {
			if (eq.containsKey(CommandReload.EQ_HELMET)) {
				entity.getEquipment().setHelmet(eq.get(CommandReload.EQ_HELMET));
				entity.getEquipment().setHelmetDropChance(0f);
			}
		} catch (Throwable tr) {
			entity.remove();
			throw CountedError.createWithId(43);
		}
		try {
			if (eq.containsKey(CommandReload.EQ_CHEST)) {
				entity.getEquipment().setChestplate(eq.get(CommandReload.EQ_CHEST));
				entity.getEquipment().setChestplateDropChance(0f);
			}
		} catch (Throwable tr) {
			entity.remove();
			throw CountedError.createWithId(44);
		}
		try {
			if (eq.containsKey(CommandReload.EQ_LEGG)) {
				entity.getEquipment().setLeggings(eq.get(CommandReload.EQ_LEGG));
				entity.getEquipment().setLeggingsDropChance(0f);
			}
		} catch (Throwable tr) {
			entity.remove();
			throw CountedError.createWithId(45);
		}
		try {
			if (eq.containsKey(CommandReload.EQ_BOOTS)) {
				entity.getEquipment().setBoots(eq.get(CommandReload.EQ_BOOTS));
				entity.getEquipment().setBootsDropChance(0f);
			}
		} catch (Throwable tr) {
			entity.remove();
			throw CountedError.createWithId(46);
		}
		try {
			// The metadata records the mob's name under "CustomMobs-Filename" for the plugin,
			// linking the live entity back to its saved data.
			entity.setMetadata("CustomMobs-Filename", new FixedMetadataValue(
					Main.plugin, name));
		} catch (Throwable tr) {
			entity.remove();
			throw CountedError.createWithId(99);
		}
		try {
			entity.setCanPickupItems(false);
			// getLocation returns a copy, so the facing is set on it and applied by teleport.
			Location facing = entity.getLocation();
			facing.setPitch(0.5f);
			facing.setYaw(0.5f);
			entity.teleport(facing);
		} catch (Throwable tr) {
			entity.remove();
			throw CountedError.createWithId(47);
		}
		return entity;
	}

}
