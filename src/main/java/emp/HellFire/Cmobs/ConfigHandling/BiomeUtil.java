/*
 * Converts between Bukkit Biome constants and the lowercase names used to store biomes as text, in
 * both directions. toString and getByName list the same constants under the same names, so a name
 * written by toString reads back through getByName as the same constant. A constant outside that
 * list has no name and gives null, and so does any name outside it. The class holds no state, so
 * either method can be called at any time and in any order.
 */
package emp.HellFire.Cmobs.ConfigHandling;

import org.bukkit.block.Biome;

/**
 * Static helpers only; each stored name is the enum constant's name in lowercase, keeping the
 * underscores.
 */
public class BiomeUtil {
    /**
     * Returns the stored name for a listed biome, for example Biome.EXTREME_HILLS_PLUS gives
     * "extreme_hills_plus", or null for any constant without a case here. A null biome throws
     * NullPointerException, because a switch on a null enum value does so in Java.
     */
    public static String toString(Biome biome) {
        // Each case returns straight away, so no case falls through into the next and no break
        // statements are needed.
        switch (biome) {
            case SWAMPLAND:
                return "swampland";

            case FOREST:
                return "forest";
            case TAIGA:
                return "taiga";
            case DESERT:
                return "desert";
            case PLAINS:
                return "plains";
            case HELL:
                return "hell";
            case SKY:
                return "sky";
            case OCEAN:
                return "ocean";
            case RIVER:
                return "river";
            case EXTREME_HILLS:
                return "extreme_hills";
            case FROZEN_OCEAN:
                return "frozen_ocean";
            case FROZEN_RIVER:
                return "frozen_river";
            case ICE_PLAINS:
                return "ice_plains";
            case ICE_MOUNTAINS:
                return "ice_mountains";
            case MUSHROOM_ISLAND:
                return "mushroom_island";
            case MUSHROOM_SHORE:
                return "mushroom_shore";
            case BEACH:
                return "beach";
            case DESERT_HILLS:
                return "desert_hills";
            case FOREST_HILLS:
                return "forest_hills";
            case TAIGA_HILLS:
                return "taiga_hills";
            case SMALL_MOUNTAINS:
                return "small_mountains";
            case JUNGLE:
                return "jungle";
            case JUNGLE_HILLS:
                return "jungle_hills";
            case JUNGLE_EDGE:
                return "jungle_edge";
            case DEEP_OCEAN:
                return "deep_ocean";
            case STONE_BEACH:
                return "stone_beach";
            case COLD_BEACH:
                return "cold_beach";
            case BIRCH_FOREST:
                return "birch_forest";
            case BIRCH_FOREST_HILLS:
                return "birch_forest_hills";
            case ROOFED_FOREST:
                return "roofed_forest";
            case COLD_TAIGA:
                return "cold_taiga";
            case COLD_TAIGA_HILLS:
                return "cold_taiga_hills";
            case MEGA_TAIGA:
                return "mega_taiga";
            case MEGA_TAIGA_HILLS:
                return "mega_taiga_hills";
            case EXTREME_HILLS_PLUS:
                return "extreme_hills_plus";
            case SAVANNA:
                return "savanna";
            case SAVANNA_PLATEAU:
                return "savanna_plateau";
            case MESA:
                return "mesa";
            case MESA_PLATEAU_FOREST:
                return "mesa_plateau_forest";
            case MESA_PLATEAU:
                return "mesa_plateau";
            case SUNFLOWER_PLAINS:
                return "sunflower_plains";
            case DESERT_MOUNTAINS:
                return "desert_mountains";
            case FLOWER_FOREST:
                return "flower_forest";
            case TAIGA_MOUNTAINS:
                return "taiga_mountains";
            case SWAMPLAND_MOUNTAINS:
                return "swampland_mountains";
            case ICE_PLAINS_SPIKES:
                return "ice_plains_spikes";
            case JUNGLE_MOUNTAINS:
                return "jungle_mountains";
            case JUNGLE_EDGE_MOUNTAINS:
                return "jungle_edge_mountains";
            case COLD_TAIGA_MOUNTAINS:
                return "cold_taiga_mountains";
            case SAVANNA_MOUNTAINS:
                return "savanna_mountains";
            case SAVANNA_PLATEAU_MOUNTAINS:
                return "savanna_plateau_mountains";
            case MESA_BRYCE:
                return "mesa_bryce";
            case MESA_PLATEAU_FOREST_MOUNTAINS:
                return "mesa_plateau_forest_mountains";
            case MESA_PLATEAU_MOUNTAINS:
                return "mesa_plateau_mountains";
            case BIRCH_FOREST_MOUNTAINS:
                return "birch_forest_mountains";
            case BIRCH_FOREST_HILLS_MOUNTAINS:
                return "birch_forest_hills_mountains";
            case ROOFED_FOREST_MOUNTAINS:
                return "roofed_forest_mountains";
            case MEGA_SPRUCE_TAIGA:
                return "mega_spruce_taiga";
            case EXTREME_HILLS_MOUNTAINS:
                return "extreme_hills_mountains";
            case EXTREME_HILLS_PLUS_MOUNTAINS:
                return "extreme_hills_plus_mountains";
            case MEGA_SPRUCE_TAIGA_HILLS:
                return "mega_spruce_taiga_hills";
            // Any Biome constant not named above ends here, so callers must be ready for null even
            // when they pass a real constant.
            default:
                return null;
        }
    }

    /**
     * Inverse of toString: matching ignores case, so "Forest", "FOREST" and "forest" all give
     * Biome.FOREST. A null name throws NullPointerException at the lowercasing step before any
     * matching, and a name that is empty, has extra spaces or is unknown gives null.
     */
    public static Biome getByName(String name) {
        // A switch on a String compares with equals, which is case-sensitive, so the input is
        // lowercased first to match the all-lowercase case labels. Without this step "Desert"
        // would fall to default and return null.
        name = name.toLowerCase();
        // The labels here are exactly the strings toString returns, and that keeps the round trip
        // getByName(toString(b)) == b true for every listed biome.
        switch (name) {
            case "swampland":
                return Biome.SWAMPLAND;

            case "forest":
                return Biome.FOREST;
            case "taiga":
                return Biome.TAIGA;
            case "desert":
                return Biome.DESERT;
            case "plains":
                return Biome.PLAINS;
            case "hell":
                return Biome.HELL;
            case "sky":
                return Biome.SKY;
            case "ocean":
                return Biome.OCEAN;
            case "river":
                return Biome.RIVER;
            case "extreme_hills":
                return Biome.EXTREME_HILLS;
            case "frozen_ocean":
                return Biome.FROZEN_OCEAN;
            case "frozen_river":
                return Biome.FROZEN_RIVER;
            case "ice_plains":
                return Biome.ICE_PLAINS;
            case "ice_mountains":
                return Biome.ICE_MOUNTAINS;
            case "mushroom_island":
                return Biome.MUSHROOM_ISLAND;
            case "mushroom_shore":
                return Biome.MUSHROOM_SHORE;
            case "beach":
                return Biome.BEACH;
            case "desert_hills":
                return Biome.DESERT_HILLS;
            case "forest_hills":
                return Biome.FOREST_HILLS;
            case "taiga_hills":
                return Biome.TAIGA_HILLS;
            case "small_mountains":
                return Biome.SMALL_MOUNTAINS;
            case "jungle":
                return Biome.JUNGLE;
            case "jungle_hills":
                return Biome.JUNGLE_HILLS;
            case "jungle_edge":
                return Biome.JUNGLE_EDGE;
            case "deep_ocean":
                return Biome.DEEP_OCEAN;
            case "stone_beach":
                return Biome.STONE_BEACH;
            case "cold_beach":
                return Biome.COLD_BEACH;
            case "birch_forest":
                return Biome.BIRCH_FOREST;
            case "birch_forest_hills":
                return Biome.BIRCH_FOREST_HILLS;
            case "roofed_forest":
                return Biome.ROOFED_FOREST;
            case "cold_taiga":
                return Biome.COLD_TAIGA;
            case "cold_taiga_hills":
                return Biome.COLD_TAIGA_HILLS;
            case "mega_taiga":
                return Biome.MEGA_TAIGA;
            case "mega_taiga_hills":
                return Biome.MEGA_TAIGA_HILLS;
            case "extreme_hills_plus":
                return Biome.EXTREME_HILLS_PLUS;
            case "savanna":
                return Biome.SAVANNA;
            case "savanna_plateau":
                return Biome.SAVANNA_PLATEAU;
            case "mesa":
                return Biome.MESA;
            case "mesa_plateau_forest":
                return Biome.MESA_PLATEAU_FOREST;
            case "mesa_plateau":
                return Biome.MESA_PLATEAU;
            case "sunflower_plains":
                return Biome.SUNFLOWER_PLAINS;
            case "desert_mountains":
                return Biome.DESERT_MOUNTAINS;
            case "flower_forest":
                return Biome.FLOWER_FOREST;
            case "taiga_mountains":
                return Biome.TAIGA_MOUNTAINS;
            case "swampland_mountains":
                return Biome.SWAMPLAND_MOUNTAINS;
            case "ice_plains_spikes":
                return Biome.ICE_PLAINS_SPIKES;
            case "jungle_mountains":
                return Biome.JUNGLE_MOUNTAINS;
            case "jungle_edge_mountains":
                return Biome.JUNGLE_EDGE_MOUNTAINS;
            case "cold_taiga_mountains":
                return Biome.COLD_TAIGA_MOUNTAINS;
            case "savanna_mountains":
                return Biome.SAVANNA_MOUNTAINS;
            case "savanna_plateau_mountains":
                return Biome.SAVANNA_PLATEAU_MOUNTAINS;
            case "mesa_bryce":
                return Biome.MESA_BRYCE;
            case "mesa_plateau_forest_mountains":
                return Biome.MESA_PLATEAU_FOREST_MOUNTAINS;
            case "mesa_plateau_mountains":
                return Biome.MESA_PLATEAU_MOUNTAINS;
            case "birch_forest_mountains":
                return Biome.BIRCH_FOREST_MOUNTAINS;
            case "birch_forest_hills_mountains":
                return Biome.BIRCH_FOREST_HILLS_MOUNTAINS;
            case "roofed_forest_mountains":
                return Biome.ROOFED_FOREST_MOUNTAINS;
            case "mega_spruce_taiga":
                return Biome.MEGA_SPRUCE_TAIGA;
            case "extreme_hills_mountains":
                return Biome.EXTREME_HILLS_MOUNTAINS;
            case "extreme_hills_plus_mountains":
                return Biome.EXTREME_HILLS_PLUS_MOUNTAINS;
            case "mega_spruce_taiga_hills":
                return Biome.MEGA_SPRUCE_TAIGA_HILLS;
            // Unknown names give null rather than an exception, so a caller such as a config
            // reader can tell an unreadable entry apart from a valid one.
            default:
                return null;
        }
    }
}
