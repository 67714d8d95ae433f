/*
 * Drives custom mob spawners with a repeating one-second task. Main.spawners maps each spawner
 * block to a countdown. When the countdown reaches zero, one to three mobs of the type named in
 * Main.mobinspawner appear at random free spots nearby. Each spawn fires a CustomMobSpawnEvent
 * that listeners may cancel. The countdown then restarts from Main.earlyspawn for that block, if
 * it has an entry, or from a random value.
 */
package emp.HellFire.Cmobs;

import emp.HellFire.Cmobs.Command.CommandSpawn;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class SpawnerTick {
    public SpawnerTick() {
        // Constructing the object starts the timer, so making a second instance would tick every
        // spawner twice.
        Bukkit.getScheduler().runTaskTimer(Main.plugin, new Runnable() {
            public void run() {
                tick();
            }
        }, 20,
                20);
    }

    private void tick() {
        for (Block b : Main.spawners.keySet()) {
            // Each tick lowers the block's countdown by one, and the value is written back below.
            int x = Main.spawners.get(b).intValue();
            x--;
            if (x <= 0) {
                List<Location> candidates = freeLocations(b.getLocation());
                if ((candidates != null) && (!candidates.isEmpty())) {
                    Random r = new Random();
                    String mob = Main.mobinspawner.get(b);
                    // Runs 1 to 3 attempts. A skipped attempt is not retried.
                    for (int i = r.nextInt(3) + 1; i > 0; i--) {
                        Location l = candidates.get(r.nextInt(candidates.size()));
                        // Any candidate with an x, y or z of exactly 0 is skipped.
                        if ((l.getBlockX() == 0) || (l.getBlockY() == 0) || (l.getBlockZ() == 0))
                            continue;
                        // Moves the spawn point to the centre of the block horizontally.
                        l = l.clone().add(0.5,
                                0.0,
                                0.5);
                        try {
                            CustomMobSpawnEvent ev = new CustomMobSpawnEvent(CommandSpawn.spawnCMob(l,
                                    mob),
                                    l.getBlock());
                            Bukkit.getPluginManager().callEvent(ev);
                            // A cancelled event still spawns the entity first, so it has to be
                            // removed here.
                            if (ev.isCancelled())
                                ev.getSpawned().remove();
                            else {
                                b.getWorld().playEffect(b.getLocation(), Effect.MOBSPAWNER_FLAMES, 0);
                                ev.getSpawned().getWorld().playEffect(ev.getSpawned().getLocation(),
                                        Effect.MOBSPAWNER_FLAMES, 0);
                            }
                        } catch (Exception e) {
                            // A failed spawn is logged and the loop moves on to the next attempt.
                            System.out.println("[CMobs] A spawner could not spawn " + mob + ": " + e);
                        }
                    }
                }
                if (Main.earlyspawn.containsKey(b)) {
                    Integer tospawn = Main.earlyspawn.get(b);
                    Main.spawners.put(b, tospawn);
                } else {
                    // With no early-spawn value, the next countdown is 20 to 29 ticks of this
                    // timer.
                    Main.spawners.put(b, Integer.valueOf(20 + new Random().nextInt(10)));
                }
            } else {
                Main.spawners.put(b, Integer.valueOf(x));
            }
        }
    }

    // Collects air or water positions within 4 blocks that have air or water above them
    @SuppressWarnings("deprecation")
    private List<Location> freeLocations(Location l) {
        // Scans a 9 by 9 by 9 cube centred on l, which is 729 blocks.
        List<Location> loclist = new ArrayList<Location>();
        List<Block> blist = new ArrayList<Block>();

        for (int x = -4; x <= 4; x++) {
            for (int y = -4; y <= 4; y++) {
                for (int z = -4; z <= 4; z++) {
                    Location t = new Location(l.getWorld(),
                            l.getBlockX() + x,
                            l.getBlockY() + y,
                            l.getBlockZ() + z);
                    Block b = l.getWorld().getBlockAt(t);
                    blist.add(b);
                } // Z
            } // Y
        } // X
        // count rises and falls with the list, so it ends equal to loclist.size().
        int count = 0;
        for (Block b : blist)
            if ((b.getType() == null) || ((b.getType().equals(Material.AIR))
                    || (b.getType().equals(Material.STATIONARY_WATER))
                    || (b.getType().equals(Material.WATER)))) {
                Material m = b.getWorld().getBlockAt(b.getX(), b.getY() + 1, b.getZ()).getType();
                count++;
                if ((m == null) || (m.equals(Material.AIR)) || (m.equals(Material.STATIONARY_WATER))
                        || (m.equals(Material.WATER))) {
                    loclist.add(b.getLocation());
                } else {
                    count--;
                }
            }
        // Returns null instead of an empty list when no spot qualifies. The caller checks for
        // both.
        if (count == 0)
            return null;
        return loclist;
    }
}
