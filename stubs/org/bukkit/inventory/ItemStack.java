// Stand-in for the Bukkit API (no registry serves it): only what this plug-in and the stand-in server call.
package org.bukkit.inventory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.StandInItemMeta;
import org.bukkit.material.MaterialData;

/** Equal stacks agree in type, amount, durability, enchantments and meta. */
public class ItemStack {
    private final Material type;
    private int amount;
    private final short durability;
    private ItemMeta meta;
    /**
     * Apart from the meta here; Bukkit keeps enchantments in the meta, so they go with it.
     */
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    /** The material with the data value, which is the durability's low byte. */
    public MaterialData getData() {
        return new MaterialData(type, (byte) durability);
    }

    /** A copy of this stack's meta, or a fresh one for its material (null for AIR). */
    public ItemMeta getItemMeta() {
        return meta == null ? StandInItemMeta.forType(type) : meta.clone();
    }

    public boolean hasItemMeta() {
        return meta != null && !meta.equals(StandInItemMeta.forType(type));
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        // Always true here; Bukkit returns false for meta that does not fit the material.
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return Collections.unmodifiableMap(new LinkedHashMap<Enchantment, Integer>(enchantments));
    }

    /** Adds the enchantment at any level, without checking that it fits the item. */
    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemStack)) {
            return false;
        }
        ItemStack s = (ItemStack) o;
        return type == s.type && amount == s.amount && durability == s.durability
                && enchantments.equals(s.enchantments) && Objects.equals(getItemMeta(), s.getItemMeta());
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, durability, enchantments, getItemMeta());
    }

    @Override
    public String toString() {
        return type + (amount != 1 ? " x" + amount : "") + (durability != 0 ? ":" + durability : "")
                + (enchantments.isEmpty() ? "" : " " + enchantments) + (hasItemMeta() ? " " + meta : "");
    }
}
