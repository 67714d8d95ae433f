// Stand-in for the Bukkit API (no registry serves it): only what this plug-in and the stand-in server call.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.MetadataValue;

public interface Entity {
    int getEntityId();

    EntityType getType();

    Location getLocation();

    void teleport(Location to);

    World getWorld();

    void remove();

    boolean isDead();

    int getFireTicks();

    void setFireTicks(int ticks);

    void setMetadata(String key, MetadataValue value);

    List<MetadataValue> getMetadata(String key);

    boolean hasMetadata(String key);
}
