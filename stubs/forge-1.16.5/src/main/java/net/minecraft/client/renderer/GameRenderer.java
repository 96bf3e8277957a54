// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.client.renderer;

import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

public class GameRenderer {
	/** The item shown rising in front of the player, as a totem is. */
	public void func_190565_a(ItemStack stack) {
		// Prints only; Minecraft shows the animation on screen.
		MinecraftServer.output("[client] item activation animation: " + stack.func_77973_b().getRegistryName());
	}
}
