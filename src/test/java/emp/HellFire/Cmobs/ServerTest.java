/*
 * Boots the plug-in and drives it through player input and direct static calls, then checks what
 * it writes to its data folder and what it prints. The first test stops the server and starts it
 * again on the same folder, so its spawner must come back from the saved file. The second points
 * the update check at another feed through a system property. The third listens for the plug-in's
 * spawn event and calls the mob-file setters directly.
 */
package emp.HellFire.Cmobs;

import static emp.HellFire.Cmobs.TestServer.yaml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.Test;

public class ServerTest {

	@Test
	public void stopSavesTheCustomSpawnersAndStartRestoresThem() throws Exception {
		TestServer s = TestServer.boot();
		YamlConfiguration config = yaml("config.yml");
		assertEquals(10, config.getInt("Frequency"));
		assertEquals(16, config.getInt("SpawnerRange"));
		assertTrue(config.getBoolean("Update"));
		assertTrue(TestServer.file("Mobs").isDirectory());
		s.run("/cmob create Zombie Guard");
		s.tick(5);
		s.run("look 5 63 5", "/cmob spawner Guard 7");
		// Stopping writes each custom spawner to DoNotModify.yml under a key made of the world
		// name and block coordinates joined by semicolons, with the mob name beneath it.
		s.stop();
		YamlConfiguration saved = yaml("DoNotModify.yml");
		assertEquals("Guard", saved.getString("world;5;63;5.mob"));
		// The restart must still restore the valid entry, as the tool check below proves.
		saved.set("locs", Arrays.asList("mars;1;63;1", "world;5;63;5")); // a world not loaded
		saved.set("mars;1;63;1.mob", "Guard");
		saved.save(TestServer.file("DoNotModify.yml"));

		s = TestServer.start();
		// Start consumes the file: it is gone once the spawners are loaded.
		assertFalse(TestServer.file("DoNotModify.yml").exists());
		String out = s.run("hold AIR", "/cmob tool", "click 5 63 5");
		assertTrue(out, out.contains("Spawns: Guard"));
	}

	@Test
	public void theUpdateCheckTellsJoiningOpsOfANewerVersionOnly() throws Exception {
		TestServer s = TestServer.boot(); // stubs/update-feed.xml names v2.2
		assertTrue(s.startLog, s.startLog.contains("Latest Version on bukkit.org: 2.2"));
		assertTrue(s.run("join").contains("Newer version of CustomMobs is avaiable (Version 2.2)!"));

		File feed = File.createTempFile("feed", ".xml");
		Files.write(feed.toPath(), "<rss><channel><item><title>CustomMobs v2.1</title></item></channel></rss>".getBytes());
		// The old value is put back in the finally block so that later boots read the default
		// feed.
		String url = System.getProperty("custommobs.updateurl");
		System.setProperty("custommobs.updateurl", feed.toURI().toString());
		try {
			s = TestServer.boot();
		} finally {
			System.setProperty("custommobs.updateurl", url);
		}
		assertTrue(s.startLog, s.startLog.contains("Latest Version on bukkit.org: 2.1"));
		// With a feed naming 2.1, the version is still logged, but a joining player gets no
		// notice.
		assertFalse(s.run("join").contains("Newer version"));
	}

	@Test
	public void otherPluginsGetCustomMobSpawnEventAndCancelTheSpawn() throws Exception {
		TestServer s = TestServer.boot();
		s.run("/cmob create Zombie Z");
		s.tick(5);
		final List<CustomMobSpawnEvent> seen = new ArrayList<CustomMobSpawnEvent>();
		s.server.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void on(CustomMobSpawnEvent e) {
				seen.add(e);
				e.setCancelled(true);
			}
		}, Main.plugin);

		LivingEntity mob = Main.spawnCmob(new Location(s.world("world"), 3, 64, 3), "Z");
		assertSame(mob, seen.get(0).getSpawned());
		assertFalse(seen.get(0).isSpawnedBySpawner());
		// Cancelling kills the mob after it was spawned, so spawnCmob still returns an entity, but
		// that entity is dead and mobs() does not count it.
		assertTrue(mob.isDead());
		assertTrue(s.mobs("world", "Z").isEmpty());
		assertTrue(Main.checkMob("Z"));
		assertFalse(Main.checkMob("Y"));

		// Each setter returns 0 once it has written the value to the mob's file, and 3 when no mob
		// of that name exists.
		assertEquals(0, MobFactory.setSystemHealth("Z", 50));
		assertEquals(0, MobFactory.setSystemArmor("Z", 4));
		assertEquals(0, MobFactory.setSystemDamage("Z", 6));
		assertEquals(0, MobFactory.setSystemExpDrop("Z", 8));
		assertEquals(0, MobFactory.setSystemVisible("Z", false));
		assertEquals(3, MobFactory.setSystemHealth("Y", 50));
		YamlConfiguration c = yaml("Mobs/Z.yml");
		assertEquals(50, c.getInt("System-Health"));
		assertEquals(4, c.getInt("System-Armor"));
		assertEquals(6, c.getInt("System-Damage"));
		assertEquals(8, c.getInt("DropExp"));
		// get is used here rather than getBoolean, because getBoolean also gives false for a
		// missing key; this assertion fails if Visible was never written.
		assertEquals(false, c.get("Visible"));
	}
}
