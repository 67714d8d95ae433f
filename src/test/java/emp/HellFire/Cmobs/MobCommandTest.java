/*
 * Tests the /cmob commands against a booted TestServer holding one zombie mob Z. Many tests drive
 * the player through run, read the mob file back with yaml and end with a refusal message. Several
 * tests tick the server after changing a file before spawning or relying on the change.
 */
package emp.HellFire.Cmobs;

import static emp.HellFire.Cmobs.TestServer.yaml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Slime;
import org.junit.Before;
import org.junit.Test;

/** /cmob commands that edit mob files: each through the player, with one mistake it checks for. */
public class MobCommandTest {
	private TestServer s;

	@Before
	public void createMob() {
		s = TestServer.boot();
		s.run("/cmob create Zombie Z");
		s.tick(5);
	}

	/**
	 * Runs the lines and fails with the whole output when the expected text is missing from it.
	 */
	private void assertSays(String expected, String... lines) {
		String out = s.run(lines);
		assertTrue(out, out.contains(expected));
	}

	@Test
	public void cmobShowsTheHelpButNotToTheConsoleOrWithoutPermission() {
		assertSays("/cmob potion <Name> <Effect> <Amplifier> <Duration> [-c (Clear)]", "/cmob");
		assertSays("No Console.", "console cmob");
		// The same player loses op, so the help turns into a permission refusal.
		s.player().setOp(false);
		assertSays("No Permission.", "/cmob");
	}

	@Test
	public void createWritesTheDefaultMobFileAndRefusesBadNames() {
		YamlConfiguration c = yaml("Mobs/Z.yml");
		assertEquals("Zombie", c.getString("type"));
		assertEquals(20, c.getInt("health"));
		// A new mob starts with no equipment entries.
		assertTrue(c.getConfigurationSection("equip").getKeys(false).isEmpty());
		assertSays("The mob 'Dragon' isn't a valid mobtype!", "/cmob create Dragon D");
		// The name is refused in lower case too.
		assertSays("A Filename called Frequency will crash the config-system.", "/cmob create Zombie frequency");
		assertSays("The mob Z already exists!", "/cmob create Skeleton Z");
		// The refused Dragon create left no file, and the refused duplicate left Z a zombie.
		assertFalse(TestServer.file("Mobs/D.yml").exists());
		assertEquals("Zombie", yaml("Mobs/Z.yml").getString("type"));
	}

	@Test
	public void deleteRemovesTheMobFileAndItsRandomSpawning() {
		s.run("/cconfig add Z true");
		s.tick(5);
		s.run("/cmob delete Z");
		assertFalse(TestServer.file("Mobs/Z.yml").exists());
		s.tick(10);
		// After the delete and ten ticks Z is gone both as a mob and from the random-spawning
		// list.
		assertFalse(Main.checkMob("Z") || Main.readConfig.containsKey("Z"));
		assertSays("This Mob doesnt exist!", "/cmob delete Z");
	}

	@Test
	public void nameStoresSpacesAndColours() {
		s.run("/cmob name Z &cFire_Lord");
		// & becomes the section sign colour prefix and _ a space.
		assertEquals("\u00A7cFire Lord", yaml("Mobs/Z.yml").getString("displayname"));
		assertSays("This Mob doesnt exist!", "/cmob name Y Bob");
	}

	@Test
	public void healthStoresAWholeNumber() {
		s.run("/cmob health Z 35");
		assertEquals(35, yaml("Mobs/Z.yml").getInt("health"));
		assertSays("lots is no number!", "/cmob health Z lots");
	}

	@Test
	public void burnStoresTicksForeverOrNothing() {
		s.run("/cmob burn Z true 5");
		// 5 seconds at 20 ticks each.
		assertEquals(100, yaml("Mobs/Z.yml").getInt("burn"));
		s.run("/cmob burn Z true infinite");
		assertEquals(Integer.MAX_VALUE, yaml("Mobs/Z.yml").getInt("burn"));
		s.run("/cmob burn Z false");
		// false stores 0 ticks.
		assertEquals(0, yaml("Mobs/Z.yml").getInt("burn"));
		assertSays("Invalid Arguments.", "/cmob burn Z maybe 5");
	}

	@Test
	public void expStoresTheAmountAndClampsNegativesToZero() {
		s.run("/cmob exp Z 12");
		assertEquals(12, yaml("Mobs/Z.yml").getInt("expdrop"));
		s.run("/cmob exp Z -3");
		// A negative amount is stored as 0.
		assertEquals(0, yaml("Mobs/Z.yml").getInt("expdrop"));
	}

	@Test
	public void potionSetsAndClearsAnEffect() {
		s.run("/cmob potion Z speed 1 600");
		// The lowercase "speed" is stored under the canonical name SPEED.
		assertEquals(600, yaml("Mobs/Z.yml").getInt("potions.SPEED.duration"));
		assertEquals(1, yaml("Mobs/Z.yml").getInt("potions.SPEED.amp"));
		s.run("/cmob potion Z SPEED 1 600 -c");
		assertNull(yaml("Mobs/Z.yml").get("potions.SPEED"));
		// Clearing an effect that isn't there gives the missing-effect message.
		assertSays("doesn't have the effect SPEED", "/cmob potion Z SPEED -c");
		assertSays("'flying' isn't a potion effect!", "/cmob potion Z flying 1 1");
	}

	@Test
	public void equipPutsTheItemInHandIntoASlotAndAnEmptyHandClearsIt() {
		s.run("hold DIAMOND_SWORD 1 DAMAGE_ALL:5", "/cmob equip Z 0");
		// The hand slot is keyed by the held item's numeric id, with its enchantments as
		// NAME:LEVEL.
		assertEquals("DAMAGE_ALL:5", yaml("Mobs/Z.yml").getString("equip.hand.276.enchantments"));
		s.tick(5);
		assertSays("was cleared", "hold AIR", "/cmob equip Z 0");
		assertNull(yaml("Mobs/Z.yml").get("equip.hand"));
		s.tick(5);
		s.run("look 3 63 3", "/cmob spawn Z");
		// The cleared slot means the spawned mob holds nothing.
		assertEquals(Material.AIR, s.mobs("world", "Z").get(0).getEquipment().getItemInHand().getType());
		assertSays("The slot has to be 0, 1, 2, 3 or 4!", "/cmob equip Z 7");
	}

	@Test
	public void dropStoresTheItemInHandAndChanceZeroRemovesIt() {
		s.run("hold DIAMOND_SWORD 1 DAMAGE_ALL:5", "/cmob drop Z 1.0", "hold DIAMOND_SWORD 1", "/cmob drop Z 1.0");
		// The second, plain sword replaced the enchanted one under the same key.
		assertNull(yaml("Mobs/Z.yml").get("drops.276.enchantments"));
		s.run("hold BONE 2", "/cmob drop Z 0.5");
		assertEquals(0.5, (Double) yaml("Mobs/Z.yml").get("drops.352.chance"), 0);
		// The amount comes from the held stack, two bones.
		assertEquals(2, yaml("Mobs/Z.yml").getInt("drops.352.amount"));
		s.tick(5);
		// Chance 0 removes the bone drop, then with a sword in hand it removes that drop too.
		s.run("/cmob drop Z 0", "hold DIAMOND_SWORD", "/cmob drop Z 0");
		assertNull(yaml("Mobs/Z.yml").get("drops.352"));
		s.tick(5);
		s.run("look 3 63 3", "/cmob spawn Z");
		s.run("kill " + s.mobs("world", "Z").get(0).getEntityId());
		// With both drops removed the killed mob leaves no item.
		assertFalse(s.run("entities").contains("DROPPED_ITEM"));
		assertSays("Your hand is empty", "hold AIR", "/cmob drop Z 0.5");
		// Chance 2 is refused; the range message holds "0.0", and no bone drop is written.
		assertSays("0.0", "hold BONE", "/cmob drop Z 2");
		assertNull(yaml("Mobs/Z.yml").get("drops.352"));
	}

	@Test
	public void sizeSetsASlimeSizeThatSpawnsClampedTo50() {
		s.run("/cmob create Slime S");
		s.tick(5);
		// The size of 80 is set as 50.
		assertSays("was successfully set to 50", "/cmob size S 80");
		s.tick(5);
		s.run("look 3 63 3", "/cmob spawn S");
		assertEquals(50, ((Slime) s.mobs("world", "S").get(0)).getSize());
		assertSays("Only the size of slimes can be changed!", "/cmob size Z 3");
	}

	@Test
	public void reloadReadsTheMobFilesAgain() throws Exception {
		Files.copy(TestServer.file("Mobs/Z.yml").toPath(), TestServer.file("Mobs/Copy.yml").toPath());
		// The copied file is unknown until /cmob reload.
		assertFalse(Main.checkMob("Copy"));
		assertSays("Mobfiles reloaded!", "/cmob reload");
		s.tick(5);
		assertTrue(Main.checkMob("Copy"));
	}

	@Test
	public void updateSetsTheUpdateFlag() {
		s.run("/cmob update false");
		assertFalse(yaml("config.yml").getBoolean("Update"));
		// The flag is written both to config.yml and to Main.update.
		assertFalse(Main.update);
		assertSays("Invalid arguments!", "/cmob update maybe");
	}
}
