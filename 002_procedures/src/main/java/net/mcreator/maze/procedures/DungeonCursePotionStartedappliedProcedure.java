package net.mcreator.maze.procedures;

import java.util.Map;

import net.mcreator.maze.MazeMod;
import net.mcreator.maze.MazeModElements;
import net.mcreator.maze.MazeModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

/**
 * Captures the client's render distance and gamma into the player's capability, only while the
 * hasUpdated flag is set.
 */
@MazeModElements.ModElement.Tag
public class DungeonCursePotionStartedappliedProcedure extends MazeModElements.ModElement {
	public DungeonCursePotionStartedappliedProcedure(MazeModElements instance) {
		super(instance, 78);
	}

	/**
	 * Returns without effect when "entity" is absent or null; only a missing key is logged.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MazeMod.LOGGER.warn("Failed to load dependency entity for procedure DungeonCursePotionStartedapplied!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Without the capability, a fresh PlayerVariables stands in and its hasUpdated decides the
		// branch, while the writes below are skipped.
		if ((((entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MazeModVariables.PlayerVariables()))
				.hasUpdated))) {
			// Reads the local client's options, so this only makes sense where a Minecraft client
			// instance exists.
			double _setval = (double) (Minecraft.func_71410_x().field_71474_y.field_151451_c);
			entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.defaultRenderDistanceChunk = _setval;
				capability.syncPlayerVariables(entity);
			});
			// The gamma value is cast to int before widening back to double, so any fraction is
			// dropped (1.0 stays 1, 0.5 becomes 0).
			double _setval1 = (double) ((int) Minecraft.func_71410_x().field_71474_y.field_74333_Y);
			entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.defaultGamma = _setval1;
				capability.syncPlayerVariables(entity);
			});
			// Clearing the flag last means the defaults are captured once per set of the flag;
			// later calls keep the stored values.
			boolean _setval2 = (boolean) (false);
			entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.hasUpdated = _setval2;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
