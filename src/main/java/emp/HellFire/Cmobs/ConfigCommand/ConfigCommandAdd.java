/*
 * Parses "/cconfig add", validates it and asks ConfigFactory.newSection to register a mob for
 * random spawning, limited to a biome, a loaded world, both or neither. Flags are pulled out
 * first. The remaining tokens are then checked in order: argument count, whether Main.checkMob
 * knows the name, the group-spawn boolean, then the amount. Which flags appeared picks one of
 * three newSection overloads. Its int result becomes a message: 0 is added, 1 is already present,
 * 2 is an error, and any other value stays silent.
 */
package emp.HellFire.Cmobs.ConfigCommand;

import static emp.HellFire.Cmobs.ConfigCommand.ConfigCommand.PREFIX;

import emp.HellFire.Cmobs.ConfigHandling.BiomeUtil;
import emp.HellFire.Cmobs.ConfigHandling.ConfigFactory;
import emp.HellFire.Cmobs.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Biome;
import org.bukkit.entity.Player;

public class ConfigCommandAdd {

    public static void onCommand(Player p, String[] args) {
        // These record that a flag appeared, even with an unusable value, and they alone choose
        // the branch below.
        boolean biomeFlag = false;
        boolean worldFlag = false;
        String biomeName = null;
        String loadedWorld = null;
        String worldName = null;
        List<String> plainArgs = new ArrayList<>();
        // Flags may sit anywhere. Other tokens keep their order, so plainArgs.get(1) is the file
        // name, get(2) the boolean and get(3) the amount. For example, "add zombie true -world:w 5"
        // gives [add, zombie, true, 5].
        for (String s : args){
            if(s.startsWith("-biome:")){
                biomeFlag = true;
                // "-biome:" splits to one part and "-biome:a:b" to three. Both leave biomeName empty,
                // which then fails the biome lookup.
                String[] arr = s.split(":");
                if(arr.length == 2){
                    biomeName = arr[1];
                }else {
                    biomeName = "";
                }
            }else if(s.startsWith("-world:")){
                // Unlike the biome flag, a malformed "-world:" leaves worldName null rather than
                // empty.
                worldFlag = true;
                String[] arr = s.split(":");
                if(arr.length == 2){
                    worldName = arr[1];
                    // loadedWorld is set only for a loaded world. worldName keeps the typed name for
                    // the error message.
                    if(Bukkit.getWorld(worldName) != null){
                        loadedWorld = worldName;
                    }
                }
            }else {
                plainArgs.add(s);
            }
        }
        // The count includes "add" and any flags, so at most three optional tokens fit. Without
        // the flags, "add", the file name and the boolean must be left.
        if((args.length != 3 && args.length != 4 && args.length != 5 && args.length != 6) || plainArgs.size() < 3){
            p.sendMessage(PREFIX + ChatColor.DARK_RED + "Invalid Arguments!");
            p.sendMessage(PREFIX + ChatColor.DARK_RED + "/cconfig add <FileName> <(GroupSpawning) true/false> [avg. grp-amount] [-biome:Biome] [-world:WorldName]");
            p.sendMessage(PREFIX + ChatColor.GREEN + "(If you want to use the biome you are currently in then use 'curr' as biomename.)");
            return;
        }
        // The name is checked before the boolean, so a bad name is reported even when the boolean
        // is also bad.
        if(!Main.checkMob(plainArgs.get(1))){
            p.sendMessage(PREFIX + ChatColor.DARK_RED + "The Mob, you wanted to add (" + plainArgs.get(1) + "), doesn't exist!");
            return;
        }
        // Only lowercase "true" or "false" pass, so "True" is refused here rather than parsed.
        if(!plainArgs.get(2).equals("true") && !plainArgs.get(2).equals("false")){
            p.sendMessage(PREFIX + ChatColor.DARK_RED + "You have to set the groupspawning function to 'true' or 'false'!");
            return;
        }
        // A missing amount defaults to 1.
        int amount;
        if(plainArgs.size() < 4){
            amount = 1;
        }else {
            try {
                // Any text that parseInt rejects ends the command here, including decimals and
                // numbers outside the int range.
                amount = Integer.parseInt(plainArgs.get(3));
            }catch (Exception ex){
                p.sendMessage(PREFIX + ChatColor.DARK_RED + "The amount of the group should be numeric!");
                return;
            }
        }
        // 50 is accepted and 51 is refused.
        if(amount > 50){
            p.sendMessage(PREFIX + ChatColor.DARK_RED + "Please be realistic and dont flood your world with mobs! Please set a lower amount!");
            return;
        }
        // At this point the token is exactly "true" or "false", so parseBoolean returns its
        // literal value.
        boolean grpSpawn = Boolean.parseBoolean(plainArgs.get(2));
        String mobfilename = plainArgs.get(1);
        if(biomeFlag && worldFlag){
            // "curr" is replaced by the name of the biome at the block under the player. That name
            // is then looked up like a typed name.
            if(biomeName.equals("curr")){
                biomeName = BiomeUtil.toString(p.getLocation().getBlock().getBiome());
            }
            // Both problems are reported before returning. The world message is sent only for a
            // typed world name that is not loaded.
            if((BiomeUtil.getByName(biomeName) == null) || loadedWorld == null){
                if((BiomeUtil.getByName(biomeName) == null)){
                    p.sendMessage(PREFIX + ChatColor.RED + "The Biome specified ('" + biomeName + "') isnt a biome.");
                }
                // With "-biome:plains -world:", worldName is null and loadedWorld is null. The
                // method returns without any message, because the biome is valid and no world name
                // was typed.
                if(worldName != null && loadedWorld == null){
                    p.sendMessage(PREFIX + ChatColor.RED + "The World specified ('" + worldName + "') isnt a loaded world.");
                }
                return;
            }
            Biome biome = BiomeUtil.getByName(biomeName);
            // The five-argument overload receives both the resolved Biome and the loaded world's
            // name.
            switch (ConfigFactory.newSection(grpSpawn,mobfilename,amount,biome,loadedWorld)){
                case 0:
                    p.sendMessage(PREFIX + ChatColor.GREEN + "New Spawn-Behavior set! The Mob, " + mobfilename + ", will spawn now randomly. (Within Biome " + BiomeUtil.toString(biome) + " and World " + loadedWorld + ")");
                    break;
                case 1:
                    p.sendMessage(PREFIX + ChatColor.GREEN + "The Mob was already added as random spawning Mob!");
                    break;
                case 2:
                    p.sendMessage(PREFIX + ChatColor.DARK_RED + "An unexpected Error occured! Please report the Error that got printed in the console and server.log!");
                    break;
                default:
                    break;
            }
        }else if(biomeFlag || worldFlag){
            // Exactly one of the two flags is set here.
            if(biomeFlag){
                if(biomeName.equals("curr")){
                    biomeName = BiomeUtil.toString(p.getLocation().getBlock().getBiome());
                }
                if((BiomeUtil.getByName(biomeName) == null)){
                    p.sendMessage(PREFIX + ChatColor.RED + "The Biome specified ('" + biomeName + "') isnt a biome.");
                    return;
                }
                Biome biome = BiomeUtil.getByName(biomeName);
                // Passes null in the world position, since no world flag was given.
                switch (ConfigFactory.newSection(grpSpawn,mobfilename,amount,biome,null)){
                    case 0:
                        p.sendMessage(PREFIX + ChatColor.GREEN + "New Spawn-Behavior set! The Mob, " + mobfilename + ", will spawn now randomly. (Within Biome " + BiomeUtil.toString(biome) + ")");
                        break;
                    case 1:
                        p.sendMessage(PREFIX + ChatColor.GREEN + "The Mob was already added as random spawning Mob!");
                        break;
                    case 2:
                        p.sendMessage(PREFIX + ChatColor.DARK_RED + "An unexpected Error occured! Please report the Error that got printed in the console and server.log!");
                        break;
                    default:
                        break;
                }
            }else {
                // If the -world: flag gave no name, this returns without a message.
                if(worldName == null){return;}
                if(loadedWorld == null){
                    p.sendMessage(PREFIX + ChatColor.RED + "The World specified ('" + worldName + "') isnt a loaded world.");
                    return;
                }
                // Passes null in the biome position, since no biome flag was given.
                switch (ConfigFactory.newSection(grpSpawn,mobfilename,amount,null,loadedWorld)){
                    case 0:
                        p.sendMessage(PREFIX + ChatColor.GREEN + "New Spawn-Behavior set! The Mob, " + mobfilename + ", will spawn now randomly. (Within World " + loadedWorld + ")" );
                        break;
                    case 1:
                        p.sendMessage(PREFIX + ChatColor.GREEN + "The Mob was already added as random spawning Mob!");
                        break;
                    case 2:
                        p.sendMessage(PREFIX + ChatColor.DARK_RED + "An unexpected Error occured! Please report the Error that got printed in the console and server.log!");
                        break;
                    default:
                        break;
                }
            }
        }else {
            // The three-argument overload receives no biome or world.
            switch (ConfigFactory.newSection(grpSpawn,mobfilename,amount)){
                case 0:
                    p.sendMessage(PREFIX + ChatColor.GREEN + "New Spawn-Behavior set! The Mob, " + mobfilename + ", will spawn now randomly.");
                    break;
                case 1:
                    p.sendMessage(PREFIX + ChatColor.GREEN + "The Mob was already added as random spawning Mob!");
                    break;
                case 2:
                    p.sendMessage(PREFIX + ChatColor.DARK_RED + "An unexpected Error occured! Please report the Error that got printed in the console and server.log!");
                    break;
                default:
                    break;
            }
        }
    }
}
