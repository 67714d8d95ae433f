// Stand-in for the Bukkit API (no registry serves it): only what this plug-in and the stand-in server call.
package org.bukkit;

/** Materials with their 1.8 numeric ids; the mob files store items by id. */
public enum Material {
    AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WATER(8), STATIONARY_WATER(9), SAND(12), LOG(17),
    MOB_SPAWNER(52), COMMAND(137),
    BOW(261), ARROW(262), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), IRON_SWORD(267), WOOD_SWORD(268),
    STONE_SWORD(272), DIAMOND_SWORD(276), GOLD_SWORD(283), STRING(287), FEATHER(288),
    LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301),
    IRON_HELMET(306), IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309),
    DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311), DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313),
    GOLD_HELMET(314), GOLD_CHESTPLATE(315), GOLD_LEGGINGS(316), GOLD_BOOTS(317),
    BONE(352), ROTTEN_FLESH(367), ENDER_PEARL(368), BLAZE_ROD(369), GHAST_TEAR(370), GOLD_NUGGET(371),
    EMERALD(388), SKULL_ITEM(397);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    @Deprecated
    public int getId() {
        return id;
    }

    /** The material with this id, or null. */
    @Deprecated
    public static Material getMaterial(int id) {
        for (Material m : values()) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }
}
