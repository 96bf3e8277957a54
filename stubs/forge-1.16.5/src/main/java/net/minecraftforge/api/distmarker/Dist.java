// Stand-in for Forge 36 (the host of the mod), not the real class.
package net.minecraftforge.api.distmarker;

/** Which game this is; the stand-in is only ever the client, which hosts its own server. */
public enum Dist {
	/**
	 * Forge also has DEDICATED_SERVER; only CLIENT exists here.
	 */
	CLIENT;

	public boolean isClient() {
		return this == CLIENT;
	}
}
