// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.client;

public class GameSettings {
	/**
	 * Starts at 0.5 here; Minecraft's default gamma is 0.0.
	 */
	public double field_74333_Y = 0.5;
	public int field_151451_c = 12;
}
