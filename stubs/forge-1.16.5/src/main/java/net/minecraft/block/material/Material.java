// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151579_a = new Material(false, false); // air
	public static final Material field_151576_e = new Material(true, true); // rock
	public static final Material field_151592_s = new Material(true, false); // glass
	public static final Material field_151594_q = new Material(false, false); // miscellaneous: torches

	private final boolean solid, opaque;

	public Material(boolean solid, boolean opaque) {
		this.solid = solid;
		this.opaque = opaque;
	}

	public boolean func_76218_k() {
		return opaque;
	}
}
