/*
 * Draws the sanity images on the HUD: the constructor registers this element on the Forge bus, and
 * on each post-render overlay event of type HELMET it asks S1Procedure through S13Procedure, in
 * that order, whether to show their image. Every procedure that returns true draws its image at
 * the same spot, so if more than one is true the later image lands on top.
 */
package net.mcreator.maze.gui.overlay;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.maze.MazeModElements;
import net.mcreator.maze.procedures.S10Procedure;
import net.mcreator.maze.procedures.S11Procedure;
import net.mcreator.maze.procedures.S12Procedure;
import net.mcreator.maze.procedures.S13Procedure;
import net.mcreator.maze.procedures.S1Procedure;
import net.mcreator.maze.procedures.S2Procedure;
import net.mcreator.maze.procedures.S3Procedure;
import net.mcreator.maze.procedures.S4Procedure;
import net.mcreator.maze.procedures.S5Procedure;
import net.mcreator.maze.procedures.S6Procedure;
import net.mcreator.maze.procedures.S7Procedure;
import net.mcreator.maze.procedures.S8Procedure;
import net.mcreator.maze.procedures.S9Procedure;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The sanity bar on the HUD: the image of the client player's sanity level, 13 (S1) down to 1 (S13).
 */
@MazeModElements.ModElement.Tag
public class SanityOverlay extends MazeModElements.ModElement {
	public SanityOverlay(MazeModElements instance) {
		super(instance, 101);
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void eventHandler(RenderGameOverlayEvent.Post event) {
		// Overlay events arrive once per element type; keeping only HELMET draws the images once
		// per frame.
		if (event.getType() != RenderGameOverlayEvent.ElementType.HELMET)
			return;
		PlayerEntity entity = Minecraft.func_71410_x().field_71439_g;
		// field_71439_g can be null, and nothing is drawn then.
		if (entity == null)
			return;
		// posX and posY are half of func_198107_o() and func_198087_p(), so the image keeps the
		// same offset from that point whatever those values are.
		int posX = event.getWindow().func_198107_o() / 2;
		int posY = event.getWindow().func_198087_p() / 2;
		MatrixStack matrix = event.getMatrixStack();
		// One map holding the client player under entity serves all thirteen checks.
		Map<String, Object> $_dependencies = new HashMap<>();
		$_dependencies.put("entity", entity);
		if (S1Procedure.executeProcedure($_dependencies))
			draw(matrix, "sanity_13", posX, posY);
		if (S2Procedure.executeProcedure($_dependencies))
			draw(matrix, "sanity_12", posX, posY);
		if (S3Procedure.executeProcedure($_dependencies))
			draw(matrix, "sanity_11", posX, posY);
		if (S4Procedure.executeProcedure($_dependencies))
			draw(matrix, "sanity_10", posX, posY);
		if (S5Procedure.executeProcedure($_dependencies))
			draw(matrix, "sanity_9", posX, posY);
		if (S6Procedure.executeProcedure($_dependencies))
			draw(matrix, "sanity_8", posX, posY);
		if (S7Procedure.executeProcedure($_dependencies))
			draw(matrix, "sanity_7", posX, posY);
		if (S8Procedure.executeProcedure($_dependencies))
			draw(matrix, "sanity_6", posX, posY);
		if (S9Procedure.executeProcedure($_dependencies))
			draw(matrix, "sanity_5", posX, posY);
		if (S10Procedure.executeProcedure($_dependencies))
			draw(matrix, "sanity_4", posX, posY);
		if (S11Procedure.executeProcedure($_dependencies))
			draw(matrix, "sanity_3", posX, posY);
		if (S12Procedure.executeProcedure($_dependencies))
			draw(matrix, "sanity_2", posX, posY);
		if (S13Procedure.executeProcedure($_dependencies))
			draw(matrix, "sanity_1", posX, posY);
	}

	private static void draw(MatrixStack matrix, String image, int posX, int posY) {
		// An image name maps to maze:textures/<name>.png.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("maze:textures/" + image + ".png"));
		// Drawn at (posX - 207, posY + 90), followed by the arguments 0, 0, 64, 16, 64, 16.
		Minecraft.func_71410_x().field_71456_v.func_238463_a_(matrix, posX + -207, posY + 90, 0, 0, 64, 16, 64, 16);
	}
}
