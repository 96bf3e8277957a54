// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.world.gen.feature.template;

import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

/** A structure: blocks at positions relative to its corner. */
public class Template {
	private final Map<BlockPos, BlockState> blocks;

	public Template(Map<BlockPos, BlockState> blocks) {
		this.blocks = blocks;
	}

	/** Places every block, mirrored then turned about the corner, at the position. */
	public boolean func_237144_a_(IWorld world, BlockPos pos, PlacementSettings settings, Random random) {
		blocks.forEach((offset, state) -> {
			int x = offset.func_177958_n(), z = offset.func_177952_p();
			switch (settings.func_186212_b()) {
				case LEFT_RIGHT -> z = -z;
				case FRONT_BACK -> x = -x;
				default -> {
				}
			}
			int[] turned = switch (settings.func_186215_c()) {
				case CLOCKWISE_90 -> new int[] {-z, x};
				case CLOCKWISE_180 -> new int[] {-x, -z};
				case COUNTERCLOCKWISE_90 -> new int[] {z, -x};
				default -> new int[] {x, z};
			};
			// States are placed unturned; the game also mirrors and rotates each block state.
			world.func_180501_a(pos.func_177982_a(turned[0], offset.func_177956_o(), turned[1]), state, 2);
		});
		return true;
	}
}
