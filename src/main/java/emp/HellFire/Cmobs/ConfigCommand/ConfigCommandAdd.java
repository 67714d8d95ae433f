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

/**
 * Handles /cconfig add. It checks the mob name, the groupspawning flag, the optional group amount
 * and the optional -biome:/-world: flags, then writes a spawn section through ConfigFactory.
 */
public class ConfigCommandAdd {

    public static void onCommand(Player p, String[] args) {
        boolean bio = false;
        boolean w = false;
        String biom = null;
        String worl = null;
        String wo = null;
        List<String> arggs = new ArrayList<>();
        // Flags may sit anywhere. Other tokens keep their order, so arggs.get(1) is the file name,
        // get(2) the boolean and get(3) the amount. For example, "add zombie true -world:w 5"
        // gives [add, zombie, true, 5].
        for (String s : args){
            if(s.startsWith("-biome:")){
                bio = true;
                // "-biome:" splits to one part and "-biome:a:b" to three. Both leave biom empty,
                // which then fails the biome lookup.
                String[] arr = s.split(":");
                if(arr.length == 2){
                    biom = arr[1];
                }else {
                    biom = "";
                }
            }else if(s.startsWith("-world:")){
                w = true;
                String[] arr = s.split(":");
                if(arr.length == 2){
                    wo = arr[1];
                    // worl is set only for a loaded world. wo keeps the typed name for the error
                    // message.
                    if(Bukkit.getWorld(wo) != null){
                        worl = wo;
                    }
                }
            }else {
                arggs.add(s);
            }
        }
        // The count includes "add" and any flags, so at most three optional tokens fit. Without
        // the flags, "add", the file name and the boolean must be left.
        if((args.length != 3 && args.length != 4 && args.length != 5 && args.length != 6) || arggs.size() < 3){
            p.sendMessage(PREFIX + ChatColor.DARK_RED + "Invalid Arguments!");
            p.sendMessage(PREFIX + ChatColor.DARK_RED + "/cconfig add <FileName> <(GroupSpawning) true/false> [avg. grp-amount] [-biome:Biome] [-world:WorldName]");
            p.sendMessage(PREFIX + ChatColor.GREEN + "(If you want to use the biome you are currently in then use 'curr' as biomename.)");
            return;
        }
        if(!Main.checkMob(arggs.get(1))){
            p.sendMessage(PREFIX + ChatColor.DARK_RED + "The Mob, you wanted to add (" + arggs.get(1) + "), doesn't exist!");
            return;
        }
        // An exact, case-sensitive match, so "TRUE" is refused here even though parseBoolean would
        // accept it.
        if(!arggs.get(2).equals("true") && !arggs.get(2).equals("false")){
            p.sendMessage(PREFIX + ChatColor.DARK_RED + "You have to set the groupspawning function to 'true' or 'false'!");
            return;
        }
        int amount;
        // With no amount given, it defaults to 1.
        if(arggs.size() < 4){
            amount = 1;
        }else {
            try {
                amount = Integer.parseInt(arggs.get(3));
            }catch (Exception ex){
                p.sendMessage(PREFIX + ChatColor.DARK_RED + "The amount of the group should be numeric!");
                return;
            }
        }
        // Only the upper limit of 50 is checked here.
        if(amount > 50){
            p.sendMessage(PREFIX + ChatColor.DARK_RED + "Please be realistic and dont flood your world with mobs! Please set a lower amount!");
            return;
        }
        boolean b = Boolean.parseBoolean(arggs.get(2));
        String mobfilename = arggs.get(1);
        if(bio && w){
            // "curr" becomes the name of the biome at the player's block, so it goes through the
            // same name lookup as a typed biome.
            if(biom.equals("curr")){
                biom = BiomeUtil.toString(p.getLocation().getBlock().getBiome());
            }
            // Both problems are reported before returning. The world message is sent only for a
            // typed world name that is not loaded.
            if((BiomeUtil.getByName(biom) == null) || worl == null){
                if((BiomeUtil.getByName(biom) == null)){
                    p.sendMessage(PREFIX + ChatColor.RED + "The Biome specified ('" + biom + "') isnt a biome.");
                }
                if(wo != null && worl == null){
                    p.sendMessage(PREFIX + ChatColor.RED + "The World specified ('" + wo + "') isnt a loaded world.");
                }
                return;
            }
            Biome biome = BiomeUtil.getByName(biom);
            // Going by the replies, 0 means added, 1 already present and 2 failed. Any other value
            // sends nothing.
            switch (ConfigFactory.newSection(b,mobfilename,amount,biome,worl)){
                case 0:
                    p.sendMessage(PREFIX + ChatColor.GREEN + "New Spawn-Behavior set! The Mob, " + mobfilename + ", will spawn now randomly. (Within Biome " + BiomeUtil.toString(biome) + " and World " + worl + ")");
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
        }else if(bio || w){
            if(bio){
                if(biom.equals("curr")){
                    biom = BiomeUtil.toString(p.getLocation().getBlock().getBiome());
                }
                if((BiomeUtil.getByName(biom) == null)){
                    if((BiomeUtil.getByName(biom) == null)){
                        p.sendMessage(PREFIX + ChatColor.RED + "The Biome specified ('" + biom + "') isnt a biome.");
                    }
                    return;
                }
                Biome biome = BiomeUtil.getByName(biom);
                switch (ConfigFactory.newSection(b,mobfilename,amount,biome,null)){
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
                if(wo == null){return;}
                if(worl == null){
                    p.sendMessage(PREFIX + ChatColor.RED + "The World specified ('" + wo + "') isnt a loaded world.");
                    return;
                }
                switch (ConfigFactory.newSection(b,mobfilename,amount,null,worl)){
                    case 0:
                        p.sendMessage(PREFIX + ChatColor.GREEN + "New Spawn-Behavior set! The Mob, " + mobfilename + ", will spawn now randomly. (Within World " + worl + ")" );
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
            // With no flags, the three-argument overload is used.
            switch (ConfigFactory.newSection(b,mobfilename,amount)){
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
