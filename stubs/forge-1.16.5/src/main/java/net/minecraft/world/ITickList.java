// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

public interface ITickList<T> {
	/** Asks for a tick of the thing at the position after the delay in game ticks. */
	void func_205360_a(BlockPos pos, T target, int delay);
}
