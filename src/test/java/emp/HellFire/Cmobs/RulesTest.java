/*
 * Tests rules the command tests would not catch: that reloadMobfiles rebuilds exactly the items
 * the MobFactory setters saved, that mob names leading out of the Mobs folder are refused, that
 * BiomeUtil's name tables map both ways, that the config reader clamps and rewrites its numbers,
 * how /ccmob reads ~, and that each AllowedMobs type spawns.
 */
package emp.HellFire.Cmobs;

import static emp.HellFire.Cmobs.TestServer.yaml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import emp.HellFire.Cmobs.ConfigHandling.BiomeUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Test;

/** The rules the jobs rest on, where a fault would slip past the job tests. */
public class RulesTest {

	@Test
	@SuppressWarnings("unchecked")
	public void reloadMobfilesReadsBackWhatTheSettersWrote() {
		TestServer.boot().run("/cmob create Zombie Z");
		ItemStack chest = new ItemStack(Material.LEATHER_CHESTPLATE);
		LeatherArmorMeta leather = (LeatherArmorMeta) chest.getItemMeta();
		leather.setColor(Color.fromRGB(16711680));
		chest.setItemMeta(leather);
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta owner = (SkullMeta) skull.getItemMeta();
		owner.setOwner("Steve");
		skull.setItemMeta(owner);
		ItemStack loot = new ItemStack(Material.DIAMOND, 2);
		loot.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 5);
		loot.addUnsafeEnchantment(Enchantment.KNOCKBACK, 12);
		ItemMeta named = loot.getItemMeta();
		named.setDisplayName("Gem");
		named.setLore(Arrays.asList("first", "second"));
		loot.setItemMeta(named);
		// Slot 3 is the chestplate and 4 the helmet; each setter returns 0 on success.
		assertEquals(0, MobFactory.setItem("Z", 3, chest));
		assertEquals(0, MobFactory.setItem("Z", 4, skull));
		assertEquals(0, MobFactory.setDrop("Z", 0.25f, loot));

		// Reading the files back fills presavedmobs, where equipment is keyed by slot name and
		// drops by item stack.
		Main.reloadMobfiles(true);
		HashMap<String, ItemStack> eq = (HashMap<String, ItemStack>) Main.presavedmobs.get("Z").get(Main.SAV_EQ);
		assertEquals(chest, eq.get("CHESTPL"));
		assertEquals(skull, eq.get("HELMET"));
		HashMap<ItemStack, Double> drops = (HashMap<ItemStack, Double>) Main.presavedmobs.get("Z").get(Main.SAV_DROPS);
		// The drop is found only if the reloaded stack equals the original, so name, lore and both
		// enchantments must survive the file.
		assertEquals(0.25, drops.get(loot), 0);
	}

	@Test
	public void mobNamesOutsideTheMobsFolderAreRefused() {
		TestServer s = TestServer.boot();
		assertTrue(s.run("/cmob create Zombie ../config").contains("Error writing the File!"));
		assertEquals(3, MobFactory.setHealth("../config", 5));
		assertEquals(3, MobFactory.deleteMob("../config"));
		// config.yml keeps Frequency 10, so nothing was written outside Mobs.
		assertEquals(10, yaml("config.yml").getInt("Frequency"));
	}

	@Test
	public void biomeUtilsTwoTablesAgree() {
		for (Biome b : Biome.values()) {
			assertNotNull(b.name(), BiomeUtil.toString(b));
			// Each biome survives toString then getByName, and getByName also takes the enum name.
			assertSame(b, BiomeUtil.getByName(BiomeUtil.toString(b)));
			assertSame(b, BiomeUtil.getByName(b.name()));
		}
	}

	@Test
	public void configReaderClampsFrequencyAndSpawnerRangeAndWritesThemBack() throws Exception {
		TestServer s = TestServer.boot();
		// Each row holds the written Frequency and SpawnerRange, then the expected values: 150 and
		// 99 become 100 and 60, -5 and -1 become 0 and 0.
		for (int[] c : new int[][] {{150, 99, 100, 60}, {-5, -1, 0, 0}}) {
			YamlConfiguration config = yaml("config.yml");
			config.set("Frequency", c[0]);
			config.set("SpawnerRange", c[1]);
			config.save(TestServer.file("config.yml"));
			s.run("/cconfig reload");
			assertEquals(c[2], Main.freq);
			assertEquals(c[3], Main.range);
			// The clamped values are also saved back to config.yml.
			assertEquals(c[2], yaml("config.yml").getInt("Frequency"));
			assertEquals(c[3], yaml("config.yml").getInt("SpawnerRange"));
		}
	}

	@Test
	public void ccmobOffsetsNumbersFromThePlayerWhenAnyCoordinateIsTilde() {
		TestServer s = TestServer.boot();
		s.run("/cmob create Zombie Z");
		s.tick(5);
		s.run("tp 10 64 10", "/ccmob spawn Z ~ 5 -2");
		// With one ~ every number is an offset from the player at 10 64 10: ~ gives 10, 5 gives
		// 69, -2 gives 8.
		assertEquals("world 10.0 69.0 8.0", s.mobs("world", "Z").get(0).getLocation().toString());
	}

	@Test
	public void everyAllowedMobTypeSpawns() throws Exception {
		TestServer s = TestServer.boot();
		Set<String> types = new HashSet<String>(AllowedMobs.MOBS); // BLAZE is listed twice
		for (String type : types) {
			assertEquals(0, MobFactory.saveNewMob(type, "M" + type));
		}
		s.tick(5);
		for (String type : types) {
			// spawnCmob returns a non-null entity for each type.
			assertNotNull(type, Main.spawnCmob(new Location(s.world("world"), 3, 64, 3), "M" + type));
		}
		assertFalse(s.mobs("world", "MSLIME").isEmpty());
	}
}
