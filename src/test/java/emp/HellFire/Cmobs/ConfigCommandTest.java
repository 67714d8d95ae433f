/*
 * Tests /cconfig on a booted TestServer with two saved mobs, Z and Y: adding with biome and world
 * limits, listing, removing, reloading, and how listed mobs replace natural hostile spawns. Checks
 * read the chat output returned by run, config.yml on disk, the mobs in a world, or Main's static
 * fields.
 */
package emp.HellFire.Cmobs;

import static emp.HellFire.Cmobs.TestServer.yaml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Test;

/** /cconfig and the random spawning of the mobs it lists. */
public class ConfigCommandTest {
	private TestServer s;

	@Before
	public void createMobs() {
		s = TestServer.boot();
		s.run("/cmob create Zombie Z", "/cmob create Skeleton Y");
		s.tick(5);
	}

	private String run(String... lines) {
		return s.run(lines);
	}

	/**
	 * Writes straight to config.yml, then runs /cconfig reload so Main's fields pick the value up.
	 */
	private void setInConfig(String key, Object value) throws Exception {
		YamlConfiguration c = yaml("config.yml");
		c.set(key, value);
		c.save(TestServer.file("config.yml"));
		run("/cconfig reload");
	}

	@Test
	public void addListsAMobWithItsBiomeAndWorldAndRefusesMistakes() {
		// -biome:curr takes the player's current biome, which the output shows as plains.
		String out = run("/cconfig", "/cconfig add Z true 3 -biome:curr -world:world");
		assertTrue(out, out.contains("/cconfig remove <FileName>") && out.contains("(Within Biome plains and World world)"));
		YamlConfiguration c = yaml("config.yml");
		assertEquals(Arrays.asList("Z"), c.getStringList("SavList"));
		assertEquals("plains", c.getString("SavMobs.Z.biome"));
		assertEquals("world", c.getString("SavMobs.Z.world"));
		assertEquals(3, c.getInt("SavMobs.Z.grpamount"));
		out = run("/cconfig add Z true", "/cconfig add X true", "/cconfig add Y maybe", "/cconfig add Y true 99",
				"/cconfig add Y true -biome:moon", "/cconfig add Y true -world:mars -biome:desert", "/cconfig add Y true -world:pluto",
				"/cconfig add Y -biome:desert");
		// One refusal per bad add, in order: duplicate, unknown mob, non-boolean flag, unrealistic
		// group size, unknown biome, unloaded world twice, and a missing flag.
		for (String refusal : new String[] {"already added", "(X), doesn't exist!", "'true' or 'false'!", "Please be realistic",
				"('moon') isnt a biome.", "('mars') isnt a loaded world.", "('pluto') isnt a loaded world.", "Invalid Arguments!"}) {
			assertTrue(out, out.contains(refusal));
		}
		out = run("/cconfig add Y true -biome:nowhere -world:world");
		assertTrue(out, out.contains("('nowhere') isnt a biome.") && !out.contains("isnt a loaded world."));
		// None of the refused adds reached SavList.
		assertEquals(Arrays.asList("Z"), yaml("config.yml").getStringList("SavList"));
	}

	@Test
	public void listShowsTheRandomlySpawnedMobs() {
		assertTrue(run("/cconfig list").contains("No mobs spawn randomly."));
		run("/cconfig add Z true", "/cconfig add Y false");
		assertTrue(run("/cconfig list").contains("Z - Y"));
	}

	@Test
	public void removeStopsTheMobSpawningAtOnce() {
		run("/cconfig add Z true");
		assertTrue(Main.readConfig.containsKey("Z"));
		assertTrue(run("/cconfig remove Z").contains("Z"));
		assertFalse(Main.readConfig.containsKey("Z"));
		assertFalse(yaml("config.yml").contains("SavMobs.Z"));
		// Z is no longer listed, so a second remove doesn't succeed.
		assertFalse(run("/cconfig remove Z").contains("successfully"));
	}

	@Test
	public void reloadReadsConfigYmlAgain() throws Exception {
		setInConfig("Frequency", 55);
		assertEquals(55, Main.freq);
	}

	@Test
	public void aNaturalHostileSpawnIsReplacedByAGroupOfAListedMobInItsWorldAndBiome() throws Exception {
		setInConfig("Frequency", 100);
		run("/cmob create Creeper N", "/cmob create Creeper D");
		s.tick(5);
		run("/cconfig add Z true 3", "/cconfig add N true -world:world_nether", "/cconfig add D true -biome:desert");
		String[] naturals = new String[700]; // a roll that let 1 in 100 through would show
		Arrays.fill(naturals, "natural ZOMBIE 10 64 10");
		// At frequency 100 no natural zombie is let through; each one is replaced.
		assertFalse(run(naturals).contains("Spawned"));
		int mobs = s.mobs("world", "Z").size();
		// Z's group amount is 3, so 700 replaced spawns give between 700 (one each) and 2100
		// (three each).
		assertTrue(mobs >= 700 && mobs <= 2100);
		// N is kept to world_nether and D to desert, so neither appears in world.
		assertTrue(s.mobs("world", "N").isEmpty() && s.mobs("world", "D").isEmpty());
		assertTrue(run("natural PIG 10 64 10").contains("Spawned"));

		run("/cconfig remove Z", "/cconfig add Y false 5");
		run(Arrays.copyOf(naturals, 20));
		// Y was added with false, and 20 replaced spawns give exactly 20 Y despite the 5.
		assertEquals(20, s.mobs("world", "Y").size());
		run("/cconfig remove Y", "/cconfig remove D"); // only N, kept to world_nether, is left
		String out = run("natural ZOMBIE 10 64 10");
		assertTrue(out, out.contains("Natural spawn cancelled.") && !out.contains("Could not pass event"));
		// The cancelled spawn added no mob: the count is still the 20 Y.
		assertEquals(20, s.mobs("world", "Y").size() + s.mobs("world", "N").size());

		setInConfig("Frequency", 0);
		// Frequency 0 lets natural spawns through again.
		assertTrue(run("natural ZOMBIE 10 64 10").contains("Spawned"));
	}
}
