/*
 * Edits the shared Main.config YAML in memory and writes it back with Main.saveCfg, both for an
 * update flag and for a list of saved mob entries. Each saved name is kept both in the SavList
 * string list and as a subsection under SavMobs, and newSection and removeSection change both.
 * After saving, setUpdate and newSection call ConfigReader.read. Errors are caught, printed and
 * turned into a return value.
 */
package emp.HellFire.Cmobs.ConfigHandling;

import emp.HellFire.Cmobs.Main;

import java.util.List;

import org.bukkit.block.Biome;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigFactory {
    /**
     * Returns true once the flag is saved and the config has been read again, or false if any step
     * threw.
     */
    public static boolean setUpdate(boolean update) {
        try {
            YamlConfiguration config = Main.config;

            config.set("Update", update);
            Main.saveCfg(config);
            ConfigReader.read();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Passes null biome and world, so both are stored as "NOTSPECIFIED".
     */
    public static int newSection(boolean grpSpawn, String mobfilename, int amount) {
        return newSection(grpSpawn, mobfilename, amount, null, null);
    }

    /**
     * Result codes: 0 saved, 1 name already in SavList with nothing changed, 2 an exception was
     * caught.
     */
    public static int newSection(boolean grpSpawn, String mobfilename, int amount, Biome biome, String world) {
        try {
            YamlConfiguration config = Main.config;
            List<String> list = config.getStringList("SavList");
            if (list.contains(mobfilename)) {
                return 1;
            }
            list.add(mobfilename);
            config.set("SavList", list);
            config.set("SavMobs." + mobfilename + ".grpspawn", grpSpawn);
            config.set("SavMobs." + mobfilename + ".grpamount", amount);

            // The biome is stored as its BiomeUtil name so that getByName can read it back.
            if (biome != null) {
                config.set("SavMobs." + mobfilename + ".biome", BiomeUtil.toString(biome));
            } else {
                config.set("SavMobs." + mobfilename + ".biome", "NOTSPECIFIED");
            }

            if (world != null) {
                config.set("SavMobs." + mobfilename + ".world", world);
            } else {
                config.set("SavMobs." + mobfilename + ".world", "NOTSPECIFIED");
            }


            Main.saveCfg(config);
            ConfigReader.read();
            return 0;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 2;
    }

    /**
     * Result codes match newSection: 0 removed, 1 name not listed, 2 an exception was caught.
     */
    public static int removeSection(String mobfilename) {
        try {
            YamlConfiguration config = Main.config;
            List<String> list = config.getStringList("SavList");
            if (!list.contains(mobfilename)) {
                return 1;
            }
            list.remove(mobfilename);
            config.set("SavList", list);

            ConfigurationSection section = config.getConfigurationSection("SavMobs");
            // Setting a path to null in a Bukkit ConfigurationSection deletes it, so this drops
            // the whole SavMobs entry for the name.
            section.set(mobfilename, null);
            Main.saveCfg(config);
            return 0;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 2;
    }

    public static void reloadConfig() {
        ConfigReader.read();
    }

}
