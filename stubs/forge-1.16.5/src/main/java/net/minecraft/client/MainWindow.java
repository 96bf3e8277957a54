// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.client;

/** The game window, 854 x 480 at GUI scale 2. */
public class MainWindow {
	/**
	 * Fixed here; Minecraft computes it from window size and GUI scale.
	 */
	public int func_198107_o() {
		return 427;
	}

	public int func_198087_p() {
		return 240;
	}
}
