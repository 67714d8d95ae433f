/*
 * Holds the accepted mob type names as a lookup list and a separate display string for messages.
 */
package emp.HellFire.Cmobs;

import java.util.Arrays;
import java.util.List;

public class AllowedMobs {
	private static String[] arr_mobs = new String[] {"ZOMBIE", "SKELETON", "PIGMAN", "CREEPER", "WOLF", "SPIDER", "CAVESPIDER", "BLAZE", "SILVERFISH",
			"ENDERMAN", "WITHERSKELETON", "HORSE", "BABYZOMBIE", "BABYPIGMAN", "BABYVILLAGER", "GHAST", "BLAZE", "VILLAGERGOLEM", "WITCH", "SLIME", "LAVASLIME",
			"GIANT"};
	
	/**
	 * Arrays.asList returns a fixed-size list backed by arr_mobs, so contains checks are
	 * case-sensitive against the upper-case names.
	 */
	public static final List<String> MOBS = Arrays.asList(arr_mobs);
	
	public static final String MOBS_AS_STRING = "Zombie, Skeleton, Pigman, Creeper, Wolf, Spider, Cavespider, Blaze, Silverfish," +
			" Enderman, Witherskeleton, Babyzombie, Babypigman, Babyvillager, Ghast, Blaze, VillagerGolem, Witch, Slime, Lavaslime, Giant";

}
