// Stand-in for the Bukkit API (no registry serves it): only what this plug-in and the stand-in server call.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** Equal, with the same hash, for the same world and coordinates. */
public interface Block {
    Material getType();

    Location getLocation();

    World getWorld();

    int getX();

    int getY();

    int getZ();

    BlockState getState();

    Biome getBiome();
}
