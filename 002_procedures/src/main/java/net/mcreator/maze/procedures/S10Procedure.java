/*
 * Returns true only when the entity's rounded sanity value is exactly 4, and false otherwise,
 * including when the entity dependency is absent or null.
 */
package net.mcreator.maze.procedures;

import java.util.Map;

import net.mcreator.maze.MazeMod;
import net.mcreator.maze.MazeModElements;
import net.mcreator.maze.MazeModVariables;
import net.minecraft.entity.Entity;

@MazeModElements.ModElement.Tag
public class S10Procedure extends MazeModElements.ModElement {
	public S10Procedure(MazeModElements instance) {
		super(instance, 97);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MazeMod.LOGGER.warn("Failed to load dependency entity for procedure S10!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// An entity without the player-variables capability is read as a new default
		// PlayerVariables instead.
		if (((entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MazeModVariables.PlayerVariables())).sanityrounded) == 4) {
			return true;
		}
		return false;
	}
}
