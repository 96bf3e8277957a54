// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.entity.player;

public class PlayerInventory {
	private int changes;

	/** Marks the inventory changed, so it is sent to the client. */
	public void func_70296_d() {
		changes++;
	}
}
