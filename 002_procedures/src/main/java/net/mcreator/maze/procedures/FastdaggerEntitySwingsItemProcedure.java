/*
 * A tagged mod element whose procedure accepts a dependency map and returns without doing anything
 * with it.
 */
package net.mcreator.maze.procedures;

import java.util.Map;

import net.mcreator.maze.MazeModElements;

@MazeModElements.ModElement.Tag
public class FastdaggerEntitySwingsItemProcedure extends MazeModElements.ModElement {
	public FastdaggerEntitySwingsItemProcedure(MazeModElements instance) {
		super(instance, 46);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {

	}
}
