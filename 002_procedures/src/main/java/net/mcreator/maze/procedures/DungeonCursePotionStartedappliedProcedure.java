package net.mcreator.maze.procedures;

import java.util.Map;

import net.mcreator.maze.MazeMod;
import net.mcreator.maze.MazeModElements;
import net.mcreator.maze.MazeModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Captures the client's render distance and gamma into the player's capability, only while the
 * hasUpdated flag is set and only for the player of the client that hosts the server.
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
		// A dedicated server has no client to read, and the settings of a host's client are not
		// those of the other players on its server.
		if (FMLEnvironment.dist.isClient() && entity.func_110124_au().equals(Minecraft.func_71410_x().field_71439_g.func_110124_au())
				&& (((entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MazeModVariables.PlayerVariables()))
						.hasUpdated))) {
			double _setval = Minecraft.func_71410_x().field_71474_y.field_151451_c;
			entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.defaultRenderDistanceChunk = _setval;
				capability.syncPlayerVariables(entity);
			});
			double _setval1 = Minecraft.func_71410_x().field_71474_y.field_74333_Y;
			entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.defaultGamma = _setval1;
				capability.syncPlayerVariables(entity);
			});
			// Clearing the flag last means the defaults are captured once per set of the flag;
			// later calls keep the stored values.
			boolean _setval2 = (false);
			entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.hasUpdated = _setval2;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
