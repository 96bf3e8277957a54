/*
 * Places a generated maze into a server level a slice at a time, one call per tick. The job lives
 * in static fields of MazeConvertPlaceProcedure: isPlacing, currentMaze, currentOrigin,
 * currentCursor and currentLevel. Each call reads those fields, processes up to a size-based
 * number of grid squares in row-major order from the cursor, and writes the cursor back; once
 * every square is done it clears the job. Each square gets a floor block at origin height (emerald
 * at the entrance, redstone at the exit), then either a wall column or cleared space above it,
 * with each changed position first passed to addUndoBlock. Nearby players see a progress bar for
 * large mazes and a block count when the job finishes.
 */
package net.mcreator.maze.procedures;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class MazePlaceTickProcedure {
    /**
     * Counts calls that reach the progress step, across all jobs. It is never reset, so only its
     * value mod 8 matters.
     */
    private static int tickCounter = 0;

    public static void execute(LevelAccessor world) {
        // Only server levels are handled; other level accessors return without touching the job.
        if (!(world instanceof ServerLevel sLevel)) return;
        executeOnLevel(sLevel);
    }

    public static void executeOnLevel(ServerLevel sLevel) {
        // A set flag with no maze is cleared. A job bound to another level is left for that
        // level's call, and the first level to run claims an unbound job.
        if (!MazeConvertPlaceProcedure.isPlacing) return;
        if (MazeConvertPlaceProcedure.currentMaze == null) {
            MazeConvertPlaceProcedure.isPlacing = false;
            return;
        }
        if (MazeConvertPlaceProcedure.currentLevel != null
                && MazeConvertPlaceProcedure.currentLevel != sLevel) return;
        if (MazeConvertPlaceProcedure.currentLevel == null) {
            MazeConvertPlaceProcedure.currentLevel = sLevel;
        }

        MazeConvertPlaceProcedure.MazeData data = MazeConvertPlaceProcedure.currentMaze;
        BlockPos origin = MazeConvertPlaceProcedure.currentOrigin;
        int cursor = MazeConvertPlaceProcedure.currentCursor;

        // Without an origin the job stays pending; it is not cleared.
        if (origin == null) return;

        int w = data.w, h = data.h, wallH = data.wallHeight;
        boolean[][] grid = data.grid;
        int total = w * h;
        // isBig only decides whether the progress bar is shown.
        boolean isBig = w > 201 || h > 201 || wallH > 10 || total > 10000;

        // ── Adaptive per-tick limits (grid cells per tick) ──
        int perTick;
        // Example: a 51x51 grid has 2601 squares, so 500 are placed per tick and the job takes
        // about 6 ticks; a 201x201 grid (40401 squares) gets 200 per tick.
        if      (total < 2500)    perTick = total; // small: whole maze in one tick
        else if (total < 10000)   perTick = 500;
        else if (total < 100000)  perTick = 200;
        else if (total < 500000)  perTick = 100;
        else if (total < 1000000) perTick = 75;
        else                      perTick = 50;

        // Further slow down for extremely tall walls
        if (wallH > 20) perTick = Math.max(25,  perTick / 2);
        // The two reductions chain: 40-high walls on a 40401-square grid go from 200 to 100, then
        // to 33.
        if (wallH > 35) perTick = Math.max(10,  perTick / 3);

        Random rnd = new Random();
        int i = 0;

        while (i < perTick) {
            // Completion is checked at the top of each iteration. If the last square is processed
            // on the final iteration of a tick, the job clears on the next call. A small maze,
            // where perTick equals total, always finishes this way.
            if (cursor >= total) {
                MazeConvertPlaceProcedure.isPlacing = false;
                MazeConvertPlaceProcedure.currentMaze = null;
                MazeConvertPlaceProcedure.currentCursor = 0;
                MazeConvertPlaceProcedure.currentLevel = null;
                // Computed as a long because w*h*(wallH+1) can exceed the int range; it counts
                // every square's full column, not the blocks actually changed.
                long totalBlocks = (long) w * h * (wallH + 1);
                for (ServerPlayer p : sLevel.players()) {
                    // distSqr compares squared distance, so this reaches players within about 4472
                    // blocks of the origin.
                    if (p.blockPosition().distSqr(origin) < 20_000_000) {
                        p.sendSystemMessage(Component.literal("Loaded " + totalBlocks + " Blocks"));
                    }
                }
                break;
            }

            // Row-major order: cursor 0 is square (0,0) and cursor w is (0,1). Grid columns map to
            // world X and grid rows to world Z.
            int xx = cursor % w;
            int yy = cursor / w;

            try {
                boolean isWall = grid[yy][xx];
                boolean isEntrance = (xx == data.entranceX && yy == data.entranceZ);
                boolean isExit     = (xx == data.exitX     && yy == data.exitZ);
                BlockPos base = origin.offset(xx, 0, yy);
                // Positions in unloaded chunks are skipped and not retried, since the cursor still
                // advances past them.
                if (sLevel.isLoaded(base)) {
                    MazeConvertPlaceProcedure.addUndoBlock(sLevel, base);
                    // Flag 2 sends each change to clients without neighbour block updates.
                    if (isEntrance)
                        sLevel.setBlock(base, Blocks.EMERALD_BLOCK.defaultBlockState(), 2);
                    else if (isExit)
                        sLevel.setBlock(base, Blocks.REDSTONE_BLOCK.defaultBlockState(), 2);
                    else
                        sLevel.setBlock(base, data.floorBlock.defaultBlockState(), 2);
                }

                if (isWall && !isEntrance && !isExit) {
                    Block use = data.wallBlock;
                    // One block is drawn per wall column, so each column is a single material.
                    if (data.usePalette && data.palette != null && !data.palette.isEmpty()) {
                        use = data.palette.get(rnd.nextInt(data.palette.size()));
                    }
                    for (int wy = 1; wy <= wallH; wy++) {
                        BlockPos wp = origin.offset(xx, wy, yy);
                        if (sLevel.isLoaded(wp)) {
                            MazeConvertPlaceProcedure.addUndoBlock(sLevel, wp);
                            sLevel.setBlock(wp, use.defaultBlockState(), 2);
                        }
                    }
                } else {
                    // Open squares are cleared of whatever already stands above them. Only non-air
                    // blocks are touched, so air positions never reach addUndoBlock.
                    for (int wy = 1; wy <= wallH; wy++) {
                        BlockPos ap = origin.offset(xx, wy, yy);
                        if (sLevel.isLoaded(ap) && !sLevel.getBlockState(ap).isAir()) {
                            MazeConvertPlaceProcedure.addUndoBlock(sLevel, ap);
                            sLevel.setBlock(ap, Blocks.AIR.defaultBlockState(), 2);
                        }
                    }
                }
            } catch (Exception e) {
                // Errors are logged and the cursor still advances, so one failing square cannot
                // stall the job.
                MazeConvertPlaceProcedure.LOGGER.error("Failed at "+ cursor +": "+ e.getMessage());
            }

            cursor++;
            i++;
        }

        // Storing the cursor lets the next call resume at the first unprocessed square.
        MazeConvertPlaceProcedure.currentCursor = cursor;

        // Progress bar
        if (isBig && perTick < total) {
            tickCounter++;
            if (tickCounter % 8 == 0) {
                float pct = (float) cursor / total * 100f;
                int bars  = (int)(pct / 5f);
                if (bars < 0)  bars = 0;
                if (bars > 20) bars = 20;
                String bar = "\u2588".repeat(bars) + "\u2591".repeat(20 - bars);
                String msg = String.format("%.1f%% [%s] %d/%d", pct, bar, cursor, total);
                for (ServerPlayer p : sLevel.players()) {
                    if (p.blockPosition().distSqr(origin) < 20_000_000) {
                        // The true argument shows the text in the action bar instead of chat.
                        p.sendSystemMessage(Component.literal(msg), true);
                    }
                }
            }
        }
    }
}
