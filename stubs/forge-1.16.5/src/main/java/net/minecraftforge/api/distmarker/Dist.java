// Stand-in for Forge 36 (the host of the mod), not the real class.
package net.minecraftforge.api.distmarker;

/** Which game this is: the client, which hosts its own server, or a dedicated server. */
public enum Dist {
	CLIENT, DEDICATED_SERVER;

	public boolean isClient() {
		return this == CLIENT;
	}
}
