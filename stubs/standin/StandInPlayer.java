// Stand-in for a Bukkit server (no registry serves one): just enough host for this plug-in to run.
package standin;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** The player at the console; an op, who has every permission. Messages to it are printed. */
public class StandInPlayer extends StandInEntity.Living implements Player {
    private final String name;
    private boolean op = true;
    private final Inventory inventory = new Inventory();

    StandInPlayer(String name, Location location) {
        super(location, EntityType.PLAYER);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + ChatColor.stripColor(message));
    }

    public boolean hasPermission(String permission) {
        // Every permission follows op here, so a de-opped player loses even those a server grants
        // by default, and an op gets those it denies by default.
        return op;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    /** 36 slots; the first is the one in hand. */
    static class Inventory implements PlayerInventory {
        private final ItemStack[] slots = new ItemStack[36];

        public ItemStack[] getContents() {
            return slots.clone();
        }

        public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
            HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
            for (int i = 0; i < items.length; i++) {
                int free = 0;
                while (free < slots.length && slots[free] != null) {
                    free++;
                }
                if (free < slots.length) {
                    // Each item takes a whole empty slot; Bukkit first tops up matching stacks.
                    slots[free] = items[i];
                } else {
                    left.put(i, items[i]);
                }
            }
            return left;
        }

        public ItemStack getItemInHand() {
            return slots[0] == null ? new ItemStack(Material.AIR) : slots[0];
        }

        public void setItemInHand(ItemStack stack) {
            slots[0] = stack == null || stack.getType() == Material.AIR ? null : stack;
        }
    }
}
