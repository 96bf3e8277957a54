// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.enchantment;

public class Enchantments {
	public static final Enchantment field_180310_c = create("protection");
	public static final Enchantment field_77329_d = create("fire_protection");
	public static final Enchantment field_185297_d = create("blast_protection");
	public static final Enchantment field_180308_g = create("projectile_protection");
	public static final Enchantment field_185307_s = create("unbreaking");
	public static final Enchantment field_92091_k = create("thorns");
	public static final Enchantment field_185296_A = create("mending");
	public static final Enchantment field_185302_k = create("sharpness");
	public static final Enchantment field_180312_n = create("bane_of_arthropods");
	public static final Enchantment field_185303_l = create("smite");
	public static final Enchantment field_191530_r = create("sweeping");
	public static final Enchantment field_77334_n = create("fire_aspect");
	public static final Enchantment field_185304_p = create("looting");

	/**
	 * Only names each enchantment, where vanilla also gives it a rarity, type and slots and adds
	 * it to the enchantment registry.
	 */
	private static Enchantment create(String id) {
		return new Enchantment().setRegistryName("minecraft:" + id);
	}
}
