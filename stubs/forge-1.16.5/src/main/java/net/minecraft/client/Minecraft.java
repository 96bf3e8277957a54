// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.client;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.IngameGui;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

/** The game's client: its settings, its world and player, and its HUD. */
public class Minecraft {
	private static Minecraft instance;
	public final GameSettings field_71474_y = new GameSettings();
	public final GameRenderer field_71460_t = new GameRenderer();
	public final IngameGui field_71456_v = new IngameGui();
	public ClientWorld field_71441_e;
	public ClientPlayerEntity field_71439_g;
	private final TextureManager textureManager = new TextureManager();
	private final MainWindow window = new MainWindow();

	public Minecraft() {
		instance = this;
	}

	public static Minecraft func_71410_x() {
		return instance;
	}

	public TextureManager func_110434_K() {
		return textureManager;
	}

	/** One tick of the client: its player, with the effects it was told of. */
	public void func_71407_l() {
		if (field_71439_g != null)
			field_71439_g.func_70071_h_();
	}

	/** Draws the HUD once: after each part of it, the mods may draw their overlays. */
	public void renderHud() {
		MatrixStack matrix = new MatrixStack();
		// Only Post is posted; Forge also posts a cancelable Pre before each element.
		for (RenderGameOverlayEvent.ElementType type : RenderGameOverlayEvent.ElementType.values())
			MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(matrix, window, type));
	}
}
