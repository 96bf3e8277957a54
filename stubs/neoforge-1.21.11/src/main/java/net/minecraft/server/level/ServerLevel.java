// Stand-in for Minecraft 1.21.11 with NeoForge (the host of the mod), not the real class.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** One level: a block state per position (air where nothing was set) and the players in it. */
public class ServerLevel extends Level {
    public static final int MIN_Y = -64, MAX_Y = 319;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> players() { return players; }

    /** Every position within the build height counts as loaded. */
    public boolean isLoaded(BlockPos pos) {
        // Checks height only; the game also needs the position's chunk loaded.
        return pos.getY() >= MIN_Y && pos.getY() <= MAX_Y;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (!isLoaded(pos)) return false;
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos.immutable(), state);
        return true;
    }
}
