/*
 * Each test boots a fresh server with one mob file, Z, created from a Zombie. It then changes Z
 * through /cmob commands or by editing Mobs/Z.yml, and checks the entities that appear in the
 * world. The test player aims the spawn and spawner commands by looking at a block. Mobs are found
 * by their CustomMobs-Filename metadata.
 */
package emp.HellFire.Cmobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Test;

/** Custom mobs in the world: by command, at death, from custom spawners and from /ccmob. */
public class SpawnTest {
	private TestServer s;

	@Before
	public void createMob() {
		s = TestServer.boot();
		s.run("/cmob create Zombie Z");
		s.tick(5);
	}

	@Test
	public void spawnPutsTheMobWithEverySavedValueOnTheBlockLookedAt() {
		ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
		LeatherArmorMeta meta = (LeatherArmorMeta) helmet.getItemMeta();
		meta.setColor(Color.fromRGB(0x3366FF));
		helmet.setItemMeta(meta);
		s.player().setItemInHand(helmet);
		// Each equip command takes the item the player is holding at that moment; as the
		// assertions below show, slot 4 is the helmet and slot 0 the item in hand.
		s.run("/cmob equip Z 4", "hold DIAMOND_SWORD 1 DAMAGE_ALL:5", "/cmob equip Z 0", "/cmob health Z 30",
				"/cmob name Z &cFire_Lord", "/cmob burn Z true 5", "/cmob potion Z SPEED 1 600");
		s.tick(5);
		// Looking at block 3 63 3 puts the mob on top of it, at y 64.
		String out = s.run("look 3 63 3", "/cmob spawn Z");
		assertTrue(out, out.contains("Mob Z spawned."));

		LivingEntity mob = s.mobs("world", "Z").get(0);
		assertEquals(new Location(s.world("world"), 3, 64, 3).toString(), mob.getLocation().toString());
		assertEquals(30, mob.getHealth(), 0);
		assertEquals(30, mob.getMaxHealth(), 0);
		// The & code becomes the section sign, and the underscore becomes a space.
		assertEquals("\u00A7cFire Lord", mob.getCustomName());
		assertTrue(mob.isCustomNameVisible());
		// burn Z true 5 gives 100 fire ticks: 5 seconds at 20 ticks each.
		assertEquals(100, mob.getFireTicks());
		assertEquals(PotionEffectType.SPEED, mob.getActivePotionEffects().iterator().next().getType());
		assertEquals(helmet, mob.getEquipment().getHelmet());
		assertEquals(5, (int) mob.getEquipment().getItemInHand().getEnchantments().get(Enchantment.DAMAGE_ALL));
		assertFalse(mob.getCanPickupItems());
		out = s.run("/cmob spawn Zz");
		assertTrue(out, out.contains("The named mob doesn't exist."));
	}

	@Test
	public void aDyingMobDropsItsExpOrbAndItsDropsByChance() throws Exception {
		s.run("/cmob exp Z 7", "hold BONE", "/cmob drop Z 1.0", "hold ROTTEN_FLESH", "/cmob drop Z 0.5");
		YamlConfiguration c = TestServer.yaml("Mobs/Z.yml");
		c.set("drops.367.chance", 0.0); // the command takes 0 as "remove"
		c.save(TestServer.file("Mobs/Z.yml"));
		// Reload makes the plug-in read the chance edited in the file.
		s.run("/cmob reload");
		s.tick(5);
		// Bone has chance 1.0 and flesh 0.0, so the 20 deaths must give exactly 20 bones, no
		// flesh, and 20 orbs of 7 experience each.
		for (int i = 0; i < 20; i++) {
			s.run("look 3 63 3", "/cmob spawn Z");
			s.run("kill " + s.mobs("world", "Z").get(0).getEntityId());
		}
		int orbs = 0;
		int bones = 0;
		for (Entity e : s.world("world").getEntities()) {
			if (e instanceof ExperienceOrb) {
				assertEquals(7, ((ExperienceOrb) e).getExperience());
				orbs++;
			} else if (e instanceof Item) {
				assertEquals(Material.BONE, ((Item) e).getItemStack().getType());
				bones++;
			}
		}
		assertEquals(20, orbs);
		assertEquals(20, bones);
	}

	@Test
	public void aCustomSpawnerSpawnsNearItWhileThePlayerIsWithinRange() {
		s.run("setblock 5 63 5 MOB_SPAWNER", "look 5 63 5", "/cmob spawner Z 1");
		// Making the block a custom spawner clears its vanilla creature type.
		assertEquals("", ((CreatureSpawner) s.world("world").getBlockAt(5, 63, 5).getState()).getCreatureTypeName());
		s.tick(20);
		List<LivingEntity> mobs = s.mobs("world", "Z");
		// Within 20 ticks the spawner makes one to three mobs, each within 7 blocks of the block's
		// centre.
		assertTrue(mobs.size() >= 1 && mobs.size() <= 3);
		for (LivingEntity mob : mobs) {
			assertTrue(mob.getLocation().distance(new Location(s.world("world"), 5.5, 63, 5.5)) < 7);
		}
		// Teleporting about 134 blocks away takes the player out of the 16-block spawner range, so
		// 60 more ticks must add no mob.
		s.run("tp 100 64 100");
		s.tick(60);
		assertEquals(mobs.size(), s.mobs("world", "Z").size());
		s.run("/cmob spawner Z");
		assertTrue(Main.earlyspawn.isEmpty());
	}

	@Test
	public void onlyAHolderOfCustommobsStarBreaksACustomSpawner() {
		s.run("look 5 63 5", "/cmob spawner Z");
		// Without op, the break is cancelled and the block stays in Main.spawners, which is keyed
		// by Block.
		s.player().setOp(false);
		String out = s.run("break 5 63 5");
		assertTrue(out, out.contains("You cant destroy a CustomSpawner!") && out.contains("Break cancelled."));
		assertTrue(Main.spawners.containsKey(s.world("world").getBlockAt(5, 63, 5)));
		s.player().setOp(true);
		out = s.run("break 5 63 5");
		assertTrue(out, out.contains("CustomSpawner destroyed!"));
		// Breaking the block as op removes the spawner from both maps.
		assertTrue(Main.spawners.isEmpty() && Main.mobinspawner.isEmpty());
	}

	@Test
	public void ccmobSpawnsForPlayersCommandBlocksAndTheConsole() {
		// "~ ~ ~" is the player's own position. The command block spawns in its own world, while
		// the console names the world as its last argument.
		s.run("tp 10 64 10", "/ccmob spawn Z ~ ~ ~", "block 20 64 20 ccmob spawn Z 1 70 3",
				"console ccmob spawn Z 7 64 7 world_nether");
		List<LivingEntity> mobs = s.mobs("world", "Z");
		assertEquals("world 10.0 64.0 10.0", mobs.get(0).getLocation().toString());
		assertEquals("world 1.0 70.0 3.0", mobs.get(1).getLocation().toString());
		assertEquals("world_nether 7.0 64.0 7.0", s.mobs("world_nether", "Z").get(0).getLocation().toString());
		// Each bad argument gets its own message: an unknown world, a non-numeric x, and an
		// unknown mob.
		String out = s.run("console ccmob spawn Z 7 64 7 mars", "/ccmob spawn Z x 64 7", "console ccmob spawn Y 7 64 7 world");
		assertTrue(out, out.contains("Named world not found!") && out.contains("Check your x-coordinate again!")
				&& out.contains("The named mob doesn't exist!"));
	}
}
