package emp.HellFire.Cmobs;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Bridges Bukkit materials and the numeric item ids that the mob files store. AIR, an empty hand,
 * has id 0.
 */
public class MaterialEnum {
	/**
	 * Built once on class load and shared, which works because no method changes an instance.
	 */
	public static final MaterialEnum BLAZE_ROD = fromMaterial(Material.BLAZE_ROD);

	private final Material material;
	/**
	 * Stays 0 unless setData makes a copy with another value.
	 */
	private final byte data;

	private MaterialEnum(Material material, byte data) {
		this.material = material;
		this.data = data;
	}

	@SuppressWarnings("deprecation")
	public static MaterialEnum fromId(int id) {
		// The data value is always 0 here, whatever item the id names.
		return new MaterialEnum(Material.getMaterial(id), (byte) 0);
	}

	public static MaterialEnum fromMaterial(Material material) {
		return new MaterialEnum(material, (byte) 0);
	}

	@SuppressWarnings("deprecation")
	public int getId() {
		return material.getId();
	}

	public Material getMaterial() {
		return material;
	}

	/**
	 * The same material with this data value; this one is left as it is.
	 */
	public MaterialEnum setData(byte data) {
		return new MaterialEnum(material, data);
	}

	public ItemStack asItem() {
		// Always a single item, carrying the data value as its damage.
		return new ItemStack(material, 1, data);
	}
}
