// Stand-in for the Bukkit API (no registry serves it): only what this plug-in and the stand-in server call.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
    String getName();

    Block getBlockAt(int x, int y, int z);

    Block getBlockAt(Location location);

    Entity spawnEntity(Location location, EntityType type);

    List<Entity> getEntities();

    void playEffect(Location location, Effect effect, int data);

    Item dropItemNaturally(Location location, ItemStack item);

    Location getSpawnLocation();
}
