// Stand-in for a Bukkit server (no registry serves one): just enough host for this plug-in to run.
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** An entity in a stand-in world, and below it one class for each kind that plug-ins tell apart. */
public class StandInEntity implements Entity {
    private static int nextId = 1;
    private final int id = nextId++;
    private final EntityType type;
    private Location location;
    private int fireTicks;
    private boolean dead;
    private final Map<String, List<MetadataValue>> metadata = new HashMap<String, List<MetadataValue>>();

    StandInEntity(Location location, EntityType type) {
        this.location = location;
        this.type = type;
    }

    /** A new entity of the class that fits the type. */
    static StandInEntity create(Location l, EntityType type) {
        switch (type) {
        case EXPERIENCE_ORB:
            return new Orb(l);
        case SLIME:
            return new SlimeImpl(l, type);
        case MAGMA_CUBE:
            return new MagmaCubeImpl(l);
        case ZOMBIE:
            return new ZombieImpl(l, type);
        case PIG_ZOMBIE:
            return new PigZombieImpl(l);
        case SKELETON:
            return new SkeletonImpl(l);
        case VILLAGER:
            return new VillagerImpl(l);
        default:
            // Other non-living kinds, such as arrows, throw here, where a server spawns them.
            if (!type.isAlive() || type == EntityType.PLAYER) {
                throw new IllegalArgumentException("Cannot spawn an entity of type " + type);
            }
            return new Living(l, type);
        }
    }

    public int getEntityId() {
        return id;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location.clone();
    }

    public void teleport(Location to) {
        if (to.getWorld() != getWorld()) {
            ((StandInWorld) getWorld()).entities.remove(this);
            ((StandInWorld) to.getWorld()).entities.add(this);
        }
        location = to.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public void remove() {
        dead = true;
        ((StandInWorld) getWorld()).entities.remove(this);
    }

    public boolean isDead() {
        return dead;
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    public void setMetadata(String key, MetadataValue value) {
        // Any earlier value under the key is replaced, whatever plug-in set it; Bukkit keeps one
        // value for each owning plug-in, side by side.
        metadata.put(key, new ArrayList<MetadataValue>(Collections.singletonList(value)));
    }

    public List<MetadataValue> getMetadata(String key) {
        List<MetadataValue> values = metadata.get(key);
        return values == null ? new ArrayList<MetadataValue>() : new ArrayList<MetadataValue>(values);
    }

    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }

    /** One line for the stand-in's "entities" listing. */
    public String describe() {
        StringBuilder b = new StringBuilder("#" + id + " " + type + " at " + location.getBlockX() + " "
                + location.getBlockY() + " " + location.getBlockZ());
        details(b);
        if (fireTicks > 0) {
            b.append(" fire=").append(fireTicks);
        }
        for (Map.Entry<String, List<MetadataValue>> e : metadata.entrySet()) {
            b.append(" ").append(e.getKey()).append("=").append(e.getValue().get(0).asString());
        }
        return b.toString();
    }

    void details(StringBuilder b) {
    }

    public static class Living extends StandInEntity implements LivingEntity {
        /**
         * Every living kind starts at 20 of 20 health here; on a server the maximum depends on the
         * kind, a pig having 10.
         */
        private double health = 20;
        private double maxHealth = 20;
        private String customName;
        private boolean customNameVisible;
        private boolean canPickupItems = true;
        private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
        private final Equipment equipment = new Equipment();
        Block target;

        Living(Location location, EntityType type) {
            super(location, type);
        }

        public double getHealth() {
            return health;
        }

        public void setHealth(double health) {
            if (health < 0 || health > maxHealth) {
                throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
            }
            // Health 0 is only stored here: the entity is neither marked dead nor removed, unlike
            // a server, where it dies.
            this.health = health;
        }

        public double getMaxHealth() {
            return maxHealth;
        }

        public void setMaxHealth(double health) {
            if (health <= 0) {
                throw new IllegalArgumentException("Max health must be greater than 0");
            }
            maxHealth = health;
            this.health = Math.min(this.health, health);
        }

        public String getCustomName() {
            return customName;
        }

        public void setCustomName(String name) {
            // Null and names of any length are kept as given; a server stores null as empty and
            // cuts names to 64 characters.
            customName = name;
        }

        public boolean isCustomNameVisible() {
            return customNameVisible;
        }

        public void setCustomNameVisible(boolean flag) {
            customNameVisible = flag;
        }

        public boolean addPotionEffect(PotionEffect effect, boolean force) {
            if (!force && effects.containsKey(effect.getType())) {
                return false;
            }
            effects.put(effect.getType(), effect);
            return true;
        }

        public Collection<PotionEffect> getActivePotionEffects() {
            return new ArrayList<PotionEffect>(effects.values());
        }

        public EntityEquipment getEquipment() {
            return equipment;
        }

        public boolean getCanPickupItems() {
            return canPickupItems;
        }

        public void setCanPickupItems(boolean pickup) {
            canPickupItems = pickup;
        }

        /** The block set as looked at, else the one below the feet. */
        public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
            // Both arguments are ignored and no line of sight is traced, unlike Bukkit, which
            // walks along the view up to maxDistance past the transparent types.
            return target != null ? target : getLocation().add(0, -1, 0).getBlock();
        }

        @Override
        void details(StringBuilder b) {
            if (customName != null && !customName.isEmpty()) {
                b.append(" name=\"").append(customName).append("\"").append(customNameVisible ? "" : "(hidden)");
            }
            b.append(" health=").append(health).append("/").append(maxHealth);
            if (!effects.isEmpty()) {
                b.append(" effects=").append(effects.values());
            }
            b.append(equipment);
        }
    }

    static class SlimeImpl extends Living implements Slime {
        private int size = 1;

        SlimeImpl(Location location, EntityType type) {
            super(location, type);
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            // Only the size changes here; on a server it also sets max health to the size squared
            // and heals to it, so size 2 gives 4.
            this.size = size;
        }

        @Override
        void details(StringBuilder b) {
            b.append(" size=").append(size);
            super.details(b);
        }
    }

    static class MagmaCubeImpl extends SlimeImpl implements MagmaCube {
        MagmaCubeImpl(Location location) {
            super(location, EntityType.MAGMA_CUBE);
        }
    }

    static class ZombieImpl extends Living implements Zombie {
        private boolean baby;

        ZombieImpl(Location location, EntityType type) {
            super(location, type);
        }

        public boolean isBaby() {
            return baby;
        }

        public void setBaby(boolean baby) {
            this.baby = baby;
        }

        @Override
        void details(StringBuilder b) {
            b.append(baby ? " baby" : "");
            super.details(b);
        }
    }

    static class PigZombieImpl extends ZombieImpl implements PigZombie {
        PigZombieImpl(Location location) {
            super(location, EntityType.PIG_ZOMBIE);
        }
    }

    static class SkeletonImpl extends Living implements Skeleton {
        private SkeletonType skeletonType = SkeletonType.NORMAL;

        SkeletonImpl(Location location) {
            super(location, EntityType.SKELETON);
        }

        public SkeletonType getSkeletonType() {
            return skeletonType;
        }

        public void setSkeletonType(SkeletonType type) {
            skeletonType = type;
        }

        @Override
        void details(StringBuilder b) {
            b.append(" ").append(skeletonType.name().toLowerCase());
            super.details(b);
        }
    }

    static class VillagerImpl extends Living implements Villager {
        private boolean adult = true;

        VillagerImpl(Location location) {
            super(location, EntityType.VILLAGER);
        }

        public boolean isAdult() {
            return adult;
        }

        public void setBaby() {
            adult = false;
        }

        @Override
        void details(StringBuilder b) {
            b.append(adult ? "" : " baby");
            super.details(b);
        }
    }

    static class Orb extends StandInEntity implements ExperienceOrb {
        private int experience;

        Orb(Location location) {
            super(location, EntityType.EXPERIENCE_ORB);
        }

        public int getExperience() {
            return experience;
        }

        public void setExperience(int value) {
            experience = value;
        }

        @Override
        void details(StringBuilder b) {
            b.append(" exp=").append(experience);
        }
    }

    static class ItemDrop extends StandInEntity implements Item {
        private final ItemStack stack;

        ItemDrop(Location location, ItemStack stack) {
            super(location, EntityType.DROPPED_ITEM);
            this.stack = stack;
        }

        public ItemStack getItemStack() {
            return stack;
        }

        @Override
        void details(StringBuilder b) {
            b.append(" item=").append(stack);
        }
    }

    /** Armour and the item in hand, each slot with its drop chance. */
    static class Equipment implements EntityEquipment {
        private final ItemStack[] items = new ItemStack[5];
        private final float[] dropChances = {0.085f, 0.085f, 0.085f, 0.085f, 0.085f};
        private static final String[] SLOTS = {"hand", "helmet", "chestplate", "leggings", "boots"};

        private ItemStack get(int slot) {
            return items[slot] == null ? new ItemStack(Material.AIR) : items[slot];
        }

        public ItemStack getItemInHand() {
            return get(0);
        }

        public void setItemInHand(ItemStack stack) {
            items[0] = stack;
        }

        public ItemStack getHelmet() {
            return get(1);
        }

        public void setHelmet(ItemStack helmet) {
            items[1] = helmet;
        }

        public ItemStack getChestplate() {
            return get(2);
        }

        public void setChestplate(ItemStack chestplate) {
            items[2] = chestplate;
        }

        public ItemStack getLeggings() {
            return get(3);
        }

        public void setLeggings(ItemStack leggings) {
            items[3] = leggings;
        }

        public ItemStack getBoots() {
            return get(4);
        }

        public void setBoots(ItemStack boots) {
            items[4] = boots;
        }

        public void setItemInHandDropChance(float chance) {
            dropChances[0] = chance;
        }

        public void setHelmetDropChance(float chance) {
            dropChances[1] = chance;
        }

        public void setChestplateDropChance(float chance) {
            dropChances[2] = chance;
        }

        public void setLeggingsDropChance(float chance) {
            dropChances[3] = chance;
        }

        public void setBootsDropChance(float chance) {
            dropChances[4] = chance;
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < items.length; i++) {
                if (items[i] != null && items[i].getType() != Material.AIR) {
                    b.append(" ").append(SLOTS[i]).append("=").append(items[i]).append(" (drop ").append(dropChances[i]).append(")");
                }
            }
            return b.toString();
        }
    }
}
