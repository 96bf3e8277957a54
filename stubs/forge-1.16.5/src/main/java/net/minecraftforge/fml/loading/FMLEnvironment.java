// Stand-in for Forge 36 (the host of the mod), not the real class.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	/** The stand-in host is a client with its own server. */
	public static final Dist dist = Dist.CLIENT;
}
