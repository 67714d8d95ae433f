// Stand-in for the Bukkit API (no registry serves it): only what this plug-in and the stand-in server call.
package org.bukkit.entity;

/** Entity types with their 1.8 names (getName), which saved mobs store as their type. */
public enum EntityType {
    DROPPED_ITEM("Item", false), EXPERIENCE_ORB("XPOrb", false),
    CREEPER("Creeper", true), SKELETON("Skeleton", true), SPIDER("Spider", true), GIANT("Giant", true),
    ZOMBIE("Zombie", true), SLIME("Slime", true), GHAST("Ghast", true), PIG_ZOMBIE("PigZombie", true),
    ENDERMAN("Enderman", true), CAVE_SPIDER("CaveSpider", true), SILVERFISH("Silverfish", true),
    BLAZE("Blaze", true), MAGMA_CUBE("LavaSlime", true), WITCH("Witch", true), PIG("Pig", true),
    SHEEP("Sheep", true), COW("Cow", true), CHICKEN("Chicken", true), WOLF("Wolf", true),
    IRON_GOLEM("VillagerGolem", true), HORSE("EntityHorse", true), VILLAGER("Villager", true),
    PLAYER(null, true);

    private final String name;
    private final boolean alive;

    EntityType(String name, boolean alive) {
        this.name = name;
        this.alive = alive;
    }

    public String getName() {
        return name;
    }

    public boolean isAlive() {
        return alive;
    }
}
