package emp.HellFire.Cmobs;

import org.bukkit.entity.EntityType;

/**
 * The mob types a saved mob can have. fromName takes the names of AllowedMobs and the names that
 * ToolListener saves for a captured mob (EntityType.getName()), ignoring case.
 */
public enum EntityTypeEnum {
	/**
	 * PIGMAN is the AllowedMobs name of PIG_ZOMBIE; the other constants have no alias.
	 */
	ZOMBIE(EntityType.ZOMBIE), SKELETON(EntityType.SKELETON), PIG_ZOMBIE(EntityType.PIG_ZOMBIE, "PIGMAN"),
	CREEPER(EntityType.CREEPER), WOLF(EntityType.WOLF), SPIDER(EntityType.SPIDER), CAVE_SPIDER(EntityType.CAVE_SPIDER),
	BLAZE(EntityType.BLAZE), SILVERFISH(EntityType.SILVERFISH), ENDERMAN(EntityType.ENDERMAN), HORSE(EntityType.HORSE),
	GHAST(EntityType.GHAST), IRON_GOLEM(EntityType.IRON_GOLEM), WITCH(EntityType.WITCH), SLIME(EntityType.SLIME),
	MAGMA_CUBE(EntityType.MAGMA_CUBE), GIANT(EntityType.GIANT), VILLAGER(EntityType.VILLAGER), PIG(EntityType.PIG),
	SHEEP(EntityType.SHEEP), COW(EntityType.COW), CHICKEN(EntityType.CHICKEN);

	private final EntityType type;
	private final String alias;

	private EntityTypeEnum(EntityType type) {
		this(type, null);
	}

	private EntityTypeEnum(EntityType type, String alias) {
		this.type = type;
		this.alias = alias;
	}

	public EntityType getEntityType() {
		return type;
	}

	/**
	 * Matches the constant's name, with or without underscores, its EntityType name (e.g.
	 * "EntityHorse") or its AllowedMobs name (e.g. "PIGMAN"), ignoring case; null if none does.
	 */
	public static EntityTypeEnum fromName(String name) {
		// The first constant that matches wins, in declaration order.
		for (EntityTypeEnum e : values()) {
			// A null alias never matches, since equalsIgnoreCase returns false for null; a null
			// name throws NullPointerException.
			if (name.equalsIgnoreCase(e.name()) || name.equalsIgnoreCase(e.name().replace("_", ""))
					|| name.equalsIgnoreCase(e.type.getName()) || name.equalsIgnoreCase(e.alias)) {
				return e;
			}
		}
		return null;
	}
}
