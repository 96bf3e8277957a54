// Stand-in for Minecraft 1.21.11 with NeoForge (the host of the mod), not the real class.
package net.neoforged.neoforge.event.tick;

import net.neoforged.bus.api.Event;

public abstract class ServerTickEvent extends Event {
    /**
     * The game's event carries the server; this one carries nothing.
     */
    public static class Post extends ServerTickEvent {
    }
}
