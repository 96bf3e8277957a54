// Stand-in for Minecraft 1.21.11 with NeoForge (the host of the mod), not the real class.
package net.neoforged.neoforge.common;

import net.neoforged.bus.EventBus;

public class NeoForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
