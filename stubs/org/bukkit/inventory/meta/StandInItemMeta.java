// Stand-in for the Bukkit API (no registry serves it): only what this plug-in and the stand-in server call.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.Color;
import org.bukkit.Material;

/** The stand-in server's item meta: leather armour gets a LeatherArmorMeta, skulls a SkullMeta. */
public class StandInItemMeta implements ItemMeta {
    public static final Color DEFAULT_LEATHER_COLOR = Color.fromRGB(0xA06540);

    private String displayName;
    private List<String> lore;
    Color color;
    String owner;

    /** A fresh meta for the material, or null for AIR. */
    public static ItemMeta forType(Material type) {
        if (type == Material.AIR) {
            return null;
        }
        if (type.getId() >= 298 && type.getId() <= 301) {
            Leather meta = new Leather();
            meta.color = DEFAULT_LEATHER_COLOR;
            return meta;
        }
        return type == Material.SKULL_ITEM ? new Skull() : new StandInItemMeta();
    }

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    public List<String> getLore() {
        return lore == null ? null : new ArrayList<String>(lore);
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<String>(lore);
    }

    @Override
    public StandInItemMeta clone() {
        try {
            StandInItemMeta copy = (StandInItemMeta) super.clone();
            copy.setLore(lore);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        StandInItemMeta m = (StandInItemMeta) o;
        return Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore)
                && Objects.equals(color, m.color) && Objects.equals(owner, m.owner);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, color, owner);
    }

    @Override
    public String toString() {
        return "{" + (displayName != null ? "name=" + displayName : "") + (lore != null ? " lore=" + lore : "")
                + (color != null ? " color=" + color : "") + (owner != null ? " owner=" + owner : "") + "}";
    }

    static class Leather extends StandInItemMeta implements LeatherArmorMeta {
        public Color getColor() {
            return color;
        }

        public void setColor(Color color) {
            this.color = color == null ? DEFAULT_LEATHER_COLOR : color;
        }
    }

    static class Skull extends StandInItemMeta implements SkullMeta {
        public boolean hasOwner() {
            return owner != null && !owner.isEmpty();
        }

        public String getOwner() {
            return owner;
        }

        /**
         * Always accepts the name here; CraftBukkit's skull meta refuses a name longer than 16
         * characters and returns false.
         */
        public boolean setOwner(String owner) {
            this.owner = owner;
            return true;
        }
    }
}
