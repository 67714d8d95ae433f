// Stand-in for a Bukkit server (no registry serves one): just enough host for this plug-in to run.
package standin;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;

/** A position in a world; its type and biome are read from the world. */
public class StandInBlock implements Block {
    private final StandInWorld world;
    private final int x;
    private final int y;
    private final int z;

    StandInBlock(StandInWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    private List<Integer> key() {
        return Arrays.asList(x, y, z);
    }

    public Material getType() {
        return world.typeAt(x, y, z);
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public World getWorld() {
        return world;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public BlockState getState() {
        return getType() == Material.MOB_SPAWNER ? new SpawnerState(this) : new BlockState() {
            public Block getBlock() {
                return StandInBlock.this;
            }
        };
    }

    public Biome getBiome() {
        return world.biomeAt(x, z);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StandInBlock && ((StandInBlock) o).world == world && ((StandInBlock) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return world.getName().hashCode() * 31 + key().hashCode();
    }

    @Override
    public String toString() {
        return getType() + " at " + world.getName() + " " + x + " " + y + " " + z;
    }

    /** A vanilla spawner: spawns a pig unless its creature name was changed; 20 ticks between spawns. */
    static class SpawnerState implements CreatureSpawner {
        private final StandInBlock block;
        // the server's own spawner object, which plug-ins reach by reflection
        private final TileSpawner spawner;

        SpawnerState(StandInBlock block) {
            this.block = block;
            this.spawner = new TileSpawner(block);
        }

        public Block getBlock() {
            return block;
        }

        public String getCreatureTypeName() {
            String mob = block.world.spawnerMobs.get(block.key());
            return mob != null ? mob : "Pig";
        }

        public int getDelay() {
            // Always 20 here. On a server the delay counts down between spawns and is then reset
            // at random.
            return 20;
        }
    }

    public static class TileSpawner {
        private final StandInBlock block;

        TileSpawner(StandInBlock block) {
            this.block = block;
        }

        public SpawnerLogic a() {
            return new SpawnerLogic(block);
        }
    }

    public static class SpawnerLogic {
        private final StandInBlock block;

        SpawnerLogic(StandInBlock block) {
            this.block = block;
        }

        /** Sets the creature name that the spawner spawns. */
        public void a(String mob) {
            block.world.spawnerMobs.put(block.key(), mob);
        }
    }
}
