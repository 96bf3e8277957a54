// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

/** A plain set of vanilla blocks: solid ones, ones that let light through, and ones that give light. */
public class Blocks {
	public static final Block field_150350_a = register("air", Material.field_151579_a, 0);
	public static final Block field_196657_h = register("polished_andesite", Material.field_151576_e, 0);

	static {
		// Dirt, grass and planks get rock material here, unlike Minecraft.
		for (String id : new String[] {"stone", "cobblestone", "dirt", "grass_block", "oak_planks", "stone_bricks", "bedrock"})
			register(id, Material.field_151576_e, 0);
		register("glass", Material.field_151592_s, 0);
		register("glowstone", Material.field_151592_s, 15);
		register("sea_lantern", Material.field_151592_s, 15);
		register("torch", Material.field_151594_q, 14);
	}

	public static void bootstrap() {
	}

	private static Block register(String id, Material material, int light) {
		Block block = new Block(Block.Properties.func_200945_a(material).func_235838_a_(s -> light)).setRegistryName("minecraft:" + id);
		ForgeRegistries.BLOCKS.register(block);
		return block;
	}
}
