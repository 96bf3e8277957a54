// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	private ResourceLocation bound;

	public void func_110577_a(ResourceLocation texture) {
		// Only remembers the texture; Minecraft also binds it for drawing.
		bound = texture;
	}

	public ResourceLocation getBound() {
		return bound;
	}
}
