// Stand-in for a Bukkit server (no registry serves one): just enough host for this plug-in to run.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** A flat world: grass below y 64, air above, unless a block was set; one biome unless set per column. */
public class StandInWorld implements World {
    private final String name;
    private final Biome defaultBiome;
    private final Map<List<Integer>, Material> types = new HashMap<List<Integer>, Material>();
    private final Map<List<Integer>, Biome> biomes = new HashMap<List<Integer>, Biome>();
    final Map<List<Integer>, String> spawnerMobs = new HashMap<List<Integer>, String>();
    final List<Entity> entities = new ArrayList<Entity>();

    public StandInWorld(String name, Biome defaultBiome) {
        this.name = name;
        this.defaultBiome = defaultBiome;
    }

    public String getName() {
        return name;
    }

    Material typeAt(int x, int y, int z) {
        Material m = types.get(Arrays.asList(x, y, z));
        return m != null ? m : y < 64 ? Material.GRASS : Material.AIR;
    }

    public void setType(int x, int y, int z, Material type) {
        types.put(Arrays.asList(x, y, z), type);
        spawnerMobs.remove(Arrays.asList(x, y, z));
    }

    Biome biomeAt(int x, int z) {
        Biome b = biomes.get(Arrays.asList(x, z));
        return b != null ? b : defaultBiome;
    }

    public void setBiome(int x, int z, Biome biome) {
        biomes.put(Arrays.asList(x, z), biome);
    }

    public Block getBlockAt(int x, int y, int z) {
        return new StandInBlock(this, x, y, z);
    }

    public Block getBlockAt(Location l) {
        return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ());
    }

    public Entity spawnEntity(Location location, EntityType type) {
        return add(StandInEntity.create(location.clone(), type));
    }

    <T extends Entity> T add(T entity) {
        entities.add(entity);
        return entity;
    }

    public List<Entity> getEntities() {
        return new ArrayList<Entity>(entities);
    }

    public Entity getEntity(int id) {
        for (Entity e : entities) {
            if (e.getEntityId() == id) {
                return e;
            }
        }
        return null;
    }

    /** Nothing is drawn here. */
    public void playEffect(Location location, Effect effect, int data) {
    }

    /**
     * Places the item exactly at the given point, unlike Bukkit, which scatters a naturally
     * dropped item by a small random offset.
     */
    public Item dropItemNaturally(Location location, ItemStack item) {
        return add(new StandInEntity.ItemDrop(location.clone(), item));
    }

    /**
     * Always gives the same fixed point, unlike Bukkit, where the spawn comes from the world's own
     * setting and can be moved with setSpawnLocation.
     */
    public Location getSpawnLocation() {
        return new Location(this, 0.5, 64, 0.5);
    }
}
