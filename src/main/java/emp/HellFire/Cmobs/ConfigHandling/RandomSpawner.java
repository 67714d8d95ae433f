package emp.HellFire.Cmobs.ConfigHandling;

import emp.HellFire.Cmobs.CountedError;
import emp.HellFire.Cmobs.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;

public class RandomSpawner {
	private Random r = new Random();
	
	public void handle(CreatureSpawnEvent ev){
		if(ev.isCancelled())
			return;
		if(ev.getSpawnReason().equals(SpawnReason.CUSTOM))
			return;
		switch(ev.getEntityType()){
		case CREEPER:
		case SKELETON:
		case SPIDER:
		case ZOMBIE:
		case GHAST:
		case PIG_ZOMBIE:
		case ENDERMAN:
		case CAVE_SPIDER:
		case WITCH:
			break;
			default:
				return;
		}
		// The roll is 1..100 and must be at most freq, so the chance is freq%. For example, freq 50
		// passes on rolls 1..50, 100 on every roll and 0 on none.
		if(r.nextInt(100) + 1 <= Main.freq){
			ev.setCancelled(true);
			Location wh = ev.getLocation();
			String mob = selectMob(wh);
			// "frequency" is the marker for no eligible mob. The original spawn has already been
			// cancelled at this point.
			if(mob.equals("frequency"))
				return;
			int amount = (int)Main.readConfig.get(mob).get(Main.CFG_GRPAM);
			// GRPAMOUNT must be at least 1, because nextInt rejects zero or negative bounds. The
			// group size is 1..amount with GRPSPAWN set, else 1.
			int groupSize = (boolean)Main.readConfig.get(mob).get(Main.CFG_GRPSP) ? r.nextInt(amount) + 1 : 1;
			for(int x = groupSize; x > 0; x--){
				try{
					Main.spawnCmob(toRand(wh), mob);
				}catch(CountedError e){
					System.out.println("An exception occured during spawning of " + mob + "!");
					System.out.println("Error Code: " + e.getErrorCode());
				}
			}
				
		}
	}
	
	private String selectMob(Location wh){
		if(Main.readConfig.keySet().size() == 0){
			return "frequency";
		}
		List<String> possmobs = new ArrayList<String>();
		for(String s:Main.readConfig.keySet()){
			// Only mobs not kept to another world or biome can be picked, and each has equal odds.
			if(!s.equals(Main.CFG_FREQ)){
				Biome b = (Biome)Main.readConfig.get(s).get(Main.CFG_BIOME);
				World w = (World)Main.readConfig.get(s).get(Main.CFG_WORLD);
				if((w == null || wh.getWorld().equals(w)) && (b == null || wh.getBlock().getBiome().equals(b)))
					possmobs.add(s);
			}
		}
		if(possmobs.size() == 0){
			return "frequency";
		}
		return possmobs.get(r.nextInt(possmobs.size()));
	}
	//Random offset from the given location, leaving the original untouched
	private Location toRand(Location wh){
		// Each axis gets an offset of 0..4, always in the positive direction.
		return wh.clone().add(r.nextInt(5), r.nextInt(5),r.nextInt(5));
		
	}
}
