// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.client.gui;

public class IngameGui extends AbstractGui {
}
