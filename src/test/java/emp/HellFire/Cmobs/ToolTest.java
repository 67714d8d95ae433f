/*
 * Gives the player the CustomMobs tool with /cmob tool and uses it on blocks by clicking and on
 * entities by hitting. The first test reads the messages for a custom spawner, a vanilla spawner
 * and a plain block. The second saves two vanilla mobs as mob files and spawns copies from them.
 */
package emp.HellFire.Cmobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Slime;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

/** The CustomMobs tool: inspecting blocks, and capturing a vanilla mob as a mob file. */
public class ToolTest {

	@Test
	public void theToolTellsCustomSpawnersVanillaSpawnersAndPlainBlocksApart() {
		TestServer s = TestServer.boot();
		s.run("/cmob create Zombie Z");
		s.tick(5);
		s.run("look 5 63 5", "/cmob spawner Z 9", "setblock 8 64 8 MOB_SPAWNER");
		String out = s.run("hold AIR", "/cmob tool", "click 5 63 5");
		// The number given to /cmob spawner is shown as the next spawn, while a vanilla spawner
		// shows its own creature and delay.
		assertTrue(out, out.contains("A CustomMob-Spawner") && out.contains("Spawns: Z") && out.contains("Next Spawn: 9"));
		out = s.run("click 8 64 8");
		assertTrue(out, out.contains("A normal Spawner.") && out.contains("Spawns: Pig") && out.contains("Next Spawn: 1"));
		out = s.run("click 2 63 2");
		assertTrue(out, out.contains("A normal Block.") && out.contains("Type: GRASS"));
		// A second /cmob tool is refused while the first tool is held.
		out = s.run("/cmob tool");
		assertTrue(out, out.contains("You already have a CustomMobs-Tool"));
	}

	@Test
	public void aVanillaMobHitWithTheToolIsSavedUnderTheNameChattedAndSpawnsAgain() {
		TestServer s = TestServer.boot();
		LivingEntity pigman = (LivingEntity) s.world("world").spawnEntity(new Location(s.world("world"), 4, 64, 4), EntityType.PIG_ZOMBIE);
		pigman.setHealth(17.5);
		pigman.setFireTicks(60);
		pigman.setCustomName("Bob");
		pigman.setCustomNameVisible(true);
		pigman.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 300, 2, false), true);
		ItemStack sword = new ItemStack(Material.GOLD_SWORD);
		sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 2);
		pigman.getEquipment().setItemInHand(sword);
		pigman.getEquipment().setBoots(new ItemStack(Material.IRON_BOOTS));
		Slime slime = (Slime) s.world("world").spawnEntity(new Location(s.world("world"), 6, 64, 6), EntityType.SLIME);
		slime.setSize(3);

		// Each hit is followed by a chat line that names the file the mob is saved under.
		String out = s.run("hold AIR", "/cmob tool", "hit " + pigman.getEntityId(), "chat Bob", "hit " + slime.getEntityId(), "chat Goo");
		// The absence of an <Admin> line means the naming chat was taken by the plug-in and not
		// shown as ordinary chat.
		assertTrue(out, out.contains("Mob stored!") && out.contains("Mob saved!") && !out.contains("<Admin>"));
		assertEquals(17.5, pigman.getHealth(), 0); // the tool deals no damage
		YamlConfiguration c = TestServer.yaml("Mobs/Bob.yml");
		assertEquals("PigZombie", c.getString("type"));
		// Health is stored as a whole number: 17.5 is saved as 17, and the spawned copy gets 17.
		assertEquals(17, c.getInt("health"));
		assertEquals(60, c.getInt("burn"));
		assertEquals("Bob", c.getString("displayname"));
		assertEquals(300, c.getInt("potions.JUMP.duration"));
		// Equipment is keyed by slot and material id: 283 for the gold sword and 309 for the iron
		// boots.
		assertEquals("FIRE_ASPECT:2", c.getString("equip.hand.283.enchantments"));
		assertTrue(c.contains("equip.boot.309"));
		assertEquals(3, TestServer.yaml("Mobs/Goo.yml").getInt("slimesize"));

		s.tick(5);
		s.run("hold AIR", "look 3 63 3", "/cmob spawn Bob", "/cmob spawn Goo");
		PigZombie copy = (PigZombie) s.mobs("world", "Bob").get(0);
		assertEquals(17, copy.getHealth(), 0);
		assertEquals(sword, copy.getEquipment().getItemInHand());
		assertEquals(3, ((Slime) s.mobs("world", "Goo").get(0)).getSize());
		out = s.run("/cmob tool", "hit " + copy.getEntityId());
		// A mob spawned from a file is recognised and is not captured again.
		assertTrue(out, out.contains("This mob is already a saved mob!"));
	}
}
