package emp.HellFire.Cmobs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

import standin.StandInPlayer;
import standin.StandInServer;
import standin.StandInWorld;

/**
 * Boots the plug-in in the stand-in server as its start does, on one server folder for the whole
 * test run (the plug-in keeps the path of DoNotModify.yml in a static field), emptied by boot().
 */
class TestServer {
	static final File DIR = createDir();
	final StandInServer server = new StandInServer(DIR);
	final String startLog;

	private TestServer() {
		// Output during start and the first 30 ticks, such as the update check, becomes startLog.
		startLog = capture(() -> {
			try {
				server.start();
			} catch (Exception e) {
				// Runnable cannot throw checked exceptions, so start failures are wrapped.
				throw new IllegalStateException(e);
			}
			for (int i = 0; i < 30; i++) {
				server.tick();
			}
		});
	}

	private static File createDir() {
		try {
			return Files.createTempDirectory("custommobs").toFile();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A started server on an empty folder, 30 ticks on: mob files, config and update check read. */
	static TestServer boot() {
		try (Stream<Path> files = Files.walk(DIR.toPath())) {
			// Reverse order deletes files before their folders, which must be empty to go; the
			// folder itself is kept.
			files.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(DIR.toPath())).forEach(p -> p.toFile().delete());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return start();
	}

	/** Starts again on the folder as it is. */
	static TestServer start() {
		return new TestServer();
	}

	/** Runs the input lines and returns what was printed, colour codes stripped. */
	String run(String... lines) {
		return capture(() -> {
			for (String line : lines) {
				server.handle(line);
			}
		});
	}

	/**
	 * Runs this many ticks and returns what they printed, colour codes stripped.
	 */
	String tick(int ticks) {
		return capture(() -> {
			for (int i = 0; i < ticks; i++) {
				server.tick();
			}
		});
	}

	void stop() {
		server.stop();
	}

	private static String capture(Runnable r) {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Only System.out is caught; the old stream comes back even if r throws.
		System.setOut(new PrintStream(out, true));
		try {
			r.run();
		} finally {
			System.setOut(old);
		}
		return ChatColor.stripColor(out.toString());
	}

	StandInPlayer player() {
		return server.getPlayer();
	}

	StandInWorld world(String name) {
		return server.getWorld(name);
	}

	/** A file of the plug-in's data folder. */
	static File file(String path) {
		return new File(DIR, "plugins/CustomMobs/" + path);
	}

	static YamlConfiguration yaml(String path) {
		return YamlConfiguration.loadConfiguration(file(path));
	}

	/** The living custom mobs of this name in the world. */
	List<LivingEntity> mobs(String world, String name) {
		List<LivingEntity> mobs = new ArrayList<LivingEntity>();
		for (Entity e : world(world).getEntities()) {
			// Custom mobs carry their mob file's name as the first CustomMobs-Filename value.
			if (e.hasMetadata("CustomMobs-Filename") && e.getMetadata("CustomMobs-Filename").get(0).asString().equals(name)) {
				mobs.add((LivingEntity) e);
			}
		}
		return mobs;
	}
}
