// Stand-in for the Bukkit API (no registry serves it): only what this plug-in and the stand-in server call.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;

import org.bukkit.block.Block;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;

public interface LivingEntity extends Entity {
    double getHealth();

    /** Between 0 and the max health, else IllegalArgumentException. */
    void setHealth(double health);

    double getMaxHealth();

    /** Above 0, else IllegalArgumentException; lowers the health to it. */
    void setMaxHealth(double health);

    String getCustomName();

    void setCustomName(String name);

    boolean isCustomNameVisible();

    void setCustomNameVisible(boolean flag);

    boolean addPotionEffect(PotionEffect effect, boolean force);

    Collection<PotionEffect> getActivePotionEffects();

    EntityEquipment getEquipment();

    boolean getCanPickupItems();

    void setCanPickupItems(boolean pickup);

    Block getTargetBlock(HashSet<Byte> transparent, int maxDistance);
}
