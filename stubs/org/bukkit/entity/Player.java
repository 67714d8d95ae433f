// Stand-in for the Bukkit API (no registry serves it): only what this plug-in and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** An op has every permission. */
public interface Player extends LivingEntity, CommandSender {
    PlayerInventory getInventory();

    /** An AIR stack when the hand is empty. */
    ItemStack getItemInHand();

    void setItemInHand(ItemStack item);

    boolean isOp();

    void setOp(boolean op);
}
