// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.item;

import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items the mod names, with their durability. */
public class Items {
	public static final Item field_190931_a = register("air", new Item(new Item.Properties()));
	public static final Item field_151040_l = register("iron_sword", new SwordItem(ItemTier.IRON, 3, -2.4F, new Item.Properties()));
	public static final Item field_151036_c = register("iron_axe", tool(250));
	public static final Item field_151048_u = register("diamond_sword", new SwordItem(ItemTier.DIAMOND, 3, -2.4F, new Item.Properties()));
	public static final Item field_151056_x = register("diamond_axe", tool(1561));
	public static final Item field_234754_kI_ = register("netherite_sword", new SwordItem(ItemTier.NETHERITE, 3, -2.4F, new Item.Properties()));
	public static final Item field_234757_kL_ = register("netherite_axe", tool(2031));
	public static final Item field_151028_Y = register("iron_helmet", armor(165));
	public static final Item field_151030_Z = register("iron_chestplate", armor(240));
	public static final Item field_151165_aa = register("iron_leggings", armor(225));
	public static final Item field_151167_ab = register("iron_boots", armor(195));
	public static final Item field_151161_ac = register("diamond_helmet", armor(363));
	public static final Item field_151163_ad = register("diamond_chestplate", armor(528));
	public static final Item field_151173_ae = register("diamond_leggings", armor(495));
	public static final Item field_151175_af = register("diamond_boots", armor(429));
	public static final Item field_234763_ls_ = register("netherite_helmet", armor(407));
	public static final Item field_234764_lt_ = register("netherite_chestplate", armor(592));
	public static final Item field_234765_lu_ = register("netherite_leggings", armor(555));
	public static final Item field_234766_lv_ = register("netherite_boots", armor(481));

	static {
		for (String id : new String[] {"stone", "cobblestone", "dirt", "oak_planks", "glass", "glowstone", "sea_lantern", "torch"})
			register(id, new BlockItem(ForgeRegistries.BLOCKS.getValue(new net.minecraft.util.ResourceLocation(id)), new Item.Properties()));
		register("glass_bottle", new Item(new Item.Properties()));
	}

	public static void bootstrap() {
	}

	/**
	 * Tools are plain items in this stub, so a hit leaves them undamaged. In the game an axe loses
	 * two durability points for each hit.
	 */
	private static Item tool(int durability) {
		return new Item(new Item.Properties().func_200918_c(durability));
	}

	private static Item armor(int durability) {
		return new ArmorItem(new Item.Properties().func_200918_c(durability));
	}

	private static Item register(String id, Item item) {
		item.setRegistryName("minecraft:" + id);
		ForgeRegistries.ITEMS.register(item);
		return item;
	}
}
