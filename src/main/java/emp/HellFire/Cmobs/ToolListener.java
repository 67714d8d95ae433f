/*
 * Reacts to the inspection tool returned by CommandTool.getTool. Right-clicking a block with it
 * reports whether the block is a custom spawner, a normal spawner or a plain block. Hitting a
 * living mob that has no "CustomMobs-Filename" metadata stores it in Main.lastClicked under the
 * player's name. That player's next chat message then becomes the filename, and the mob's type,
 * health, fire, name, potion effects, equipment and slime size are written through MobFactory.
 * Each use of the tool is cancelled, so it neither breaks blocks nor deals damage.
 */
package emp.HellFire.Cmobs;

import static emp.HellFire.Cmobs.Command.CommandCmob.PREFIX;
import static org.bukkit.ChatColor.GOLD;
import static org.bukkit.ChatColor.GREEN;

import emp.HellFire.Cmobs.Command.CommandTool;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.Player;
import org.bukkit.entity.Slime;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;

public class ToolListener implements Listener {

	@EventHandler
	public void on(PlayerInteractEvent ev) {
		// ItemStack.equals compares the whole stack, amount included, so only an exact match of
		// the tool passes.
		if (!ev.getPlayer().getItemInHand().equals(CommandTool.getTool())) {
			return;
		}
		// Cancelling before the action check also blocks left clicks and air clicks made with the
		// tool.
		ev.setCancelled(true);
		if (!ev.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			return;
		}
		Block b = ev.getClickedBlock();
		// Custom spawners are looked up by Block in Main.mobinspawner, with the next spawn value
		// taken from Main.spawners, and they are reported before the block type is checked.
		if(Main.mobinspawner.containsKey(b)) {
			ev.getPlayer().sendMessage(PREFIX + GREEN + "A CustomMob-Spawner");
			ev.getPlayer().sendMessage(PREFIX + GREEN + "Spawns: " + Main.mobinspawner.get(b));
			ev.getPlayer().sendMessage(PREFIX + GREEN + "Next Spawn: " + Main.spawners.get(b));
			return;
		}
		if(!b.getType().equals(Material.MOB_SPAWNER)) {
			ev.getPlayer().sendMessage(PREFIX + GOLD + "A normal Block.");
			ev.getPlayer().sendMessage(PREFIX + GOLD + "Type: " + b.getType().toString());
		} else {
			CreatureSpawner ms = (CreatureSpawner) b.getState();
			if(Main.mobinspawner.containsKey(b)) {
				ev.getPlayer().sendMessage(PREFIX + GREEN + "A CustomMob-Spawner");
				ev.getPlayer().sendMessage(PREFIX + GREEN + "Spawns: " + Main.mobinspawner.get(b));
				ev.getPlayer().sendMessage(PREFIX + GREEN + "Next Spawn: " + Main.spawners.get(b));
			} else {
				ev.getPlayer().sendMessage(PREFIX + GOLD + "A normal Spawner.");
				ev.getPlayer().sendMessage(PREFIX + GOLD + "Spawns: " + ms.getCreatureTypeName());
				// getDelay is counted in ticks, and integer division by 20 gives whole seconds, so
				// 250 ticks shows as 12.
				ev.getPlayer().sendMessage(PREFIX + GOLD + "Next Spawn: " + (ms.getDelay() / 20));
			}
		}
	}
	
	@EventHandler
	public void on(EntityDamageByEntityEvent ev) {
		if(!(ev.getDamager() instanceof Player) || !(ev.getEntity() instanceof LivingEntity)) {
			return;
		}
		Player p = (Player) ev.getDamager();
		LivingEntity e = (LivingEntity) ev.getEntity();
		if (!p.getItemInHand().equals(CommandTool.getTool())) {
			return;
		}
		// Cancelled so that inspecting a mob never hurts it.
		ev.setCancelled(true);
		if(e.hasMetadata("CustomMobs-Filename")) {
			p.sendMessage(PREFIX + GOLD + "This mob is already a saved mob!");
			return;
		} else {
			// Holds one pending mob per player name; a second hit replaces the first.
			Main.lastClicked.put(p.getName(), e);
			p.sendMessage(PREFIX + GOLD + "Mob stored! Please enter a name to save the mob as file!");
		}
	}
	
	@EventHandler
	public void on(AsyncPlayerChatEvent ev) {
		if(!Main.lastClicked.containsKey(ev.getPlayer().getName())) {
			return;
		}
		// Cancelled so the filename never appears in public chat.
		ev.setCancelled(true);
		String name = ev.getMessage();
		ev.getPlayer().sendMessage(PREFIX + GOLD + "Attempting to save the last clicked Mob as '" + name + "' ...");
		LivingEntity e = Main.lastClicked.get(ev.getPlayer().getName());
		// Removing the entry before saving means only this one message is used as a name.
		Main.lastClicked.remove(ev.getPlayer().getName());
		String type = e.getType().getName();
		MobFactory.saveNewMob(type, name);
		if(e.getFireTicks() > 1) {
			MobFactory.setBurn(name, e.getFireTicks());
		}
		// Health is truncated to an int, so 19.5 is saved as 19.
		MobFactory.setHealth(name, (int) e.getHealth());
		// The custom name is copied only when it is shown above the mob.
		if(e.isCustomNameVisible()) {
			MobFactory.setName(name, e.getCustomName());
		}
		for(PotionEffect pe : e.getActivePotionEffects()) {
			// Each active effect is saved with its remaining duration and its amplifier.
			MobFactory.setEffect(name, pe.getType().getName(), pe.getDuration(), pe.getAmplifier());
		}
		EntityEquipment ee = e.getEquipment();
		// Slot numbers 0 hand, 1 boots, 2 leggings, 3 chestplate and 4 helmet match /cmob equip
		// 0/1/2/3/4; empty slots, whether null or AIR, are skipped.
		if(ee.getItemInHand() != null && !ee.getItemInHand().getType().equals(Material.AIR)) {
			MobFactory.setItem(name, 0, ee.getItemInHand());
		}
		if(ee.getBoots() != null && !ee.getBoots().getType().equals(Material.AIR)) {
			MobFactory.setItem(name, 1, ee.getBoots());
		}
		if(ee.getLeggings() != null && !ee.getLeggings().getType().equals(Material.AIR)) {
			MobFactory.setItem(name, 2, ee.getLeggings());
		}
		if(ee.getChestplate() != null && !ee.getChestplate().getType().equals(Material.AIR)) {
			MobFactory.setItem(name, 3, ee.getChestplate());
		}
		if(ee.getHelmet() != null && !ee.getHelmet().getType().equals(Material.AIR)) {
			MobFactory.setItem(name, 4, ee.getHelmet());
		}
		if(e instanceof Slime || e instanceof MagmaCube) {
			if(e instanceof Slime) {
				Slime s = (Slime) e;
				MobFactory.setSlimeSize(s.getSize(), name);
			}
			if(e instanceof MagmaCube) {
				MagmaCube s = (MagmaCube) e;
				MobFactory.setSlimeSize(s.getSize(), name);
			}
		}
		ev.getPlayer().sendMessage(PREFIX + GREEN + "Mob saved!");
		ev.getPlayer().sendMessage(PREFIX + GREEN + "You may spawn it now with '/cmob spawn " + name + "'");
	}
	
}
