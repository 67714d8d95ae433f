// Stand-in for the Bukkit API (no registry serves it): only what this plug-in and the stand-in server call.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
    /** The slots; empty ones are null. */
    ItemStack[] getContents();

    /** Puts each item into the first empty slot; returns those that found none, by argument index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
