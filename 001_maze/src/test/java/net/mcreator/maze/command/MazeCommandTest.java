/*
 * Drives the /maze command end to end: each test sends a command as a player, ticks the server
 * until the isPlacing flag of MazeConvertPlaceProcedure drops, then reads blocks back from the
 * level. The static state of MazeConvertPlaceProcedure (isPlacing, currentMaze, currentLevel,
 * undoMap) is shared by every test, so start() clears it first. Replies arrive in player.received,
 * which run() and tickUntilBuilt() clear before acting and copy afterwards. assertPerfect checks a
 * built wall layer as a grid graph, and the tests cover generate, the area form, undo, stop, the
 * palette file, tab completion and the argument limits.
 */
package net.mcreator.maze.command;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.mcreator.maze.procedures.MazeConvertPlaceProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;

/** Runs the /maze jobs through the command tree that MazeCommand registers with the stand-in server. */
class MazeCommandTest {
    /**
     * JUnit gives each test a fresh directory, and start() passes it to FMLPaths, so the palette
     * file under config/maze is written there and never carries over between tests.
     */
    @TempDir
    Path gameDir;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void start() {
        // These fields are static and outlive a test; without the reset, a build still flagged as
        // placing or undo entries left by an earlier test would change what the next test sees.
        MazeConvertPlaceProcedure.isPlacing = false;
        MazeConvertPlaceProcedure.currentMaze = null;
        MazeConvertPlaceProcedure.currentLevel = null;
        MazeConvertPlaceProcedure.undoMap.clear();
        FMLPaths.loadAbsolutePaths(gameDir);
        // MazeCommand's handlers go on the bus before the server is constructed, and run() needs
        // /maze to exist in server.getCommands().
        NeoForge.EVENT_BUS.register(MazeCommand.class);
        server = new MinecraftServer();
        level = server.overworld();
        // Every test starts with the player at (0, 64, 0); generate builds from the player's block
        // position, which is why the tests read absolute coordinates from x = 0 and a floor at y =
        // 64.
        player = new ServerPlayer(level, new BlockPos(0, 64, 0));
    }

    /**
     * Returns only the replies caused by this one command; the copy keeps the result fixed when a
     * later call clears received.
     */
    List<String> run(String line) {
        player.received.clear();
        server.getCommands().performPrefixedCommand(new CommandSourceStack(player), line);
        return List.copyOf(player.received);
    }

    List<String> tickUntilBuilt() {
        player.received.clear();
        // Stops as soon as isPlacing is false; the 10000 cap ends the loop if a build never
        // finishes, so the assertions that follow fail instead of the test hanging.
        for (int i = 0; i < 10000 && MazeConvertPlaceProcedure.isPlacing; i++) server.tickServer();
        return List.copyOf(player.received);
    }

    Block at(int x, int y, int z) {
        return level.getBlockState(new BlockPos(x, y, z)).getBlock();
    }

    /**
     * Looks a block up by id, for blocks this file names only by id, such as oak_planks and
     * diamond_block.
     */
    Block block(String id) {
        return BuiltInRegistries.BLOCK.getValue(Identifier.parse(id));
    }

    /** Every open cell of the wall layer reachable from the entrance, and no loop among them. */
    void assertPerfect(BlockPos origin, int w, int h) {
        // Open cells are numbered z * w + x, and the layer checked is origin.y + 1, the first wall
        // layer above the floor.
        Set<Integer> open = new HashSet<>();
        int edges = 0;
        for (int z = 0; z < h; z++)
            for (int x = 0; x < w; x++)
                if (level.getBlockState(origin.offset(x, 1, z)).isAir()) {
                    open.add(z * w + x);
                    // Each link is counted once, from the later-scanned cell back to its left or
                    // upper neighbour, which is already in open if it is air.
                    if (x > 0 && open.contains(z * w + x - 1)) edges++;
                    if (z > 0 && open.contains((z - 1) * w + x)) edges++;
                }
        // The entrance is cell (0, 1), index w, and the exit is cell (w - 1, h - 2); for 13 by 9
        // that is index 13 and index 7 * 13 + 12 = 103.
        assertTrue(open.contains(w) && open.contains((h - 2) * w + w - 1), "entrance and exit open");
        Set<Integer> seen = new HashSet<>(List.of(w));
        // push and pop make this a depth-first walk from the entrance, which is enough because
        // only the set of reached cells matters.
        ArrayDeque<Integer> todo = new ArrayDeque<>(seen);
        while (!todo.isEmpty()) {
            int c = todo.pop();
            // The column check stops wrap-around: from x = 0, c - 1 is the last cell of the row
            // above, whose column differs by w - 1; indices outside the grid are never in open.
            for (int n : new int[] {c - 1, c + 1, c - w, c + w})
                if (open.contains(n) && Math.abs(n % w - c % w) <= 1 && seen.add(n)) todo.push(n);
        }
        assertEquals(open, seen, "every cell reachable");
        // All open cells connected by exactly open.size() - 1 links means they form a tree, so no
        // loop exists.
        assertEquals(open.size() - 1, edges, "no loop");
    }

    @Test
    void generateBuildsAPerfectMazeWithEachAlgorithm() {
        // unknown is not among the listed algorithms, yet the command is expected to accept it and
        // still build a perfect maze.
        for (String algo : new String[] {"BACKTRACKER", "PRIM", "KRUSKAL", "WILSON", "ALDOUS_BRODER", "GROWING_TREE", "unknown"}) {
            player.setPos(new BlockPos(0, 64, algo.length() * 100));
            // generate itself replies with nothing; the Loaded message arrives while ticking.
            assertEquals(List.of(), run("/maze generate " + algo + " 6 4 3 stone"));
            // 6 by 4 cells make a 13 by 9 grid (2n + 1 each way), and 117 columns times 4 layers
            // (floor plus 3 wall) gives 468.
            assertEquals(List.of("[chat] Loaded 468 Blocks"), tickUntilBuilt());
            BlockPos o = player.blockPosition();
            assertPerfect(o, 13, 9);
            for (int x = 0; x < 13; x++)
                for (int z = 0; z < 9; z++) {
                    // Floor at y 64 under every column, wall layers 65 to 67 with the same block
                    // top and bottom, and nothing at 68.
                    assertNotEquals(Blocks.AIR, at(x, 64, o.getZ() + z), "floor under every column");
                    Block wall = at(x, 65, o.getZ() + z);
                    assertTrue(wall == Blocks.AIR || wall == Blocks.STONE);
                    assertEquals(wall, at(x, 67, o.getZ() + z));
                    assertEquals(Blocks.AIR, at(x, 68, o.getZ() + z), "walls 3 high");
                }
            // The floor markers sit under the entrance cell (0, 1) and the exit cell (12, 7), the
            // same cells assertPerfect requires to be open.
            assertEquals(Blocks.EMERALD_BLOCK, at(0, 64, o.getZ() + 1));
            assertEquals(Blocks.REDSTONE_BLOCK, at(12, 64, o.getZ() + 7));
        }
    }

    @Test
    void areaFitsTheMazeIntoTheBoxFromItsMinimumCorner() {
        // From (0, 64, 0) the corners resolve to (4, 63, 2) and (-4, 63, -6), a 9 by 9 box at y 63
        // whose minimum corner (-4, 63, -6) becomes the grid origin; the oak_planks argument
        // becomes the floor, as the check at (-3, 63, -5) shows.
        run("/maze area ~4 ~-1 ~2 ~-4 ~-1 ~-6 2 stone minecraft:oak_planks KRUSKAL");
        // 9 * 9 columns times 3 layers (floor plus 2 wall) is 243.
        assertEquals(List.of("[chat] Loaded 243 Blocks"), tickUntilBuilt());
        assertEquals(Blocks.EMERALD_BLOCK, at(-4, 63, -5));
        // The exit marker sits at origin + (8, 0, 7) = (4, 63, 1).
        assertEquals(Blocks.REDSTONE_BLOCK, at(4, 63, 1));
        assertEquals(block("minecraft:oak_planks"), at(-3, 63, -5));
        assertPerfect(new BlockPos(-4, 63, -6), 9, 9);
        // x spans 0 to 4 (5 blocks) but z only 0 to 3 (4 blocks), so the 5 by 5 minimum fails on
        // z.
        assertEquals(List.of("[chat] Area too small: need at least 5x5"), run("/maze area 0 60 0 4 60 3"));
        // x spans 1026 blocks, one over the 1025 limit.
        assertEquals(List.of("[chat] Area too large: max 1025"), run("/maze area 0 60 0 1025 60 6"));
    }

    @Test
    void undoRestoresWhatStoodBeforeTheMaze() {
        // Obsidian is placed where the built maze leaves an open cell and redstone where the floor
        // goes; undo must bring both back.
        level.setBlock(new BlockPos(1, 65, 1), Blocks.OBSIDIAN.defaultBlockState(), 3);
        level.setBlock(new BlockPos(2, 64, 2), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
        // undoMap is keyed by player UUID, so this second player's build at (100, 64, 100) gets
        // its own entry.
        CommandSourceStack other = new CommandSourceStack(new ServerPlayer(level, new BlockPos(100, 64, 100)));
        server.getCommands().performPrefixedCommand(other, "/maze generate PRIM 3 3 2 stone");
        tickUntilBuilt();
        run("/maze generate PRIM 3 3 2 stone");
        tickUntilBuilt();
        // The other player's undo removes only their maze: their floor corner is air again, while
        // this player's maze still has (1, 65, 1) cleared.
        server.getCommands().performPrefixedCommand(other, "/maze undo");
        assertEquals(Blocks.AIR, at(100, 64, 100), "another player undoes their own maze");
        assertEquals(Blocks.AIR, at(1, 65, 1), "the open cell was cleared");
        // 3 by 3 cells make a 7 by 7 grid, checked below over y 64 to 66.
        assertEquals(List.of("[chat] Undone 110 blocks (saved 110)."), run("/maze undo"));
        for (int x = 0; x < 7; x++)
            for (int y = 64; y <= 66; y++)
                for (int z = 0; z < 7; z++)
                    assertEquals(x == 1 && y == 65 && z == 1 ? Blocks.OBSIDIAN : x == 2 && y == 64 && z == 2 ? Blocks.REDSTONE_BLOCK : Blocks.AIR,
                            at(x, y, z));
        // The entry was used up by the first undo.
        assertEquals(List.of("[chat] Nothing to undo"), run("/maze undo"));
    }

    @Test
    void stopEndsABigMazeWhileItBuilds() {
        // 60 by 60 cells give a 121 by 121 grid, 14641 columns.
        run("/maze generate KRUSKAL 60 60 2 stone");
        player.received.clear();
        for (int i = 0; i < 8; i++) server.tickServer();
        // After 8 ticks 1600 of the 14641 columns are done, 10.9 percent, which fills 2 of the 20
        // bar segments.
        assertEquals(List.of("[actionbar] 10.9% [██░░░░░░░░░░░░░░░░░░] 1600/14641"), player.received);
        // Positions saved for undo so far; stop reports this same count.
        int saved = MazeConvertPlaceProcedure.undoMap.get(player.getUUID()).positions.size();
        assertEquals(List.of("[chat] Unloaded " + saved + " Blocks"), run("/maze stop"));
        // One more tick must add no positions, which shows placement has halted.
        server.tickServer();
        assertEquals(saved, MazeConvertPlaceProcedure.undoMap.get(player.getUUID()).positions.size());
        // With nothing building, stop reports zero.
        assertEquals(List.of("[chat] Unloaded 0 Blocks"), run("/maze stop"));
    }

    @Test
    void paletteFileIsWrittenThroughTheFilterAndBuildsTheWalls() throws Exception {
        Path file = gameDir.resolve("config/maze/palette.json");
        // The palette path is resolved under gameDir, and §a is the chat colour code at the start
        // of the reply.
        assertTrue(run("/maze palette").contains("[chat] §aSUCCESS wrote palette to " + file));
        String json = Files.readString(file);
        // The two lists sample the palette filter from both sides: kept ids must appear quoted in
        // the JSON, dropped ids must not.
        for (String kept : new String[] {"stone", "oak_planks", "glass", "white_stained_glass", "tinted_glass", "sea_lantern", "glowstone", "barrier"})
            assertTrue(json.contains("\"minecraft:" + kept + "\""), kept);
        for (String dropped : new String[] {"air", "oak_door", "oak_trapdoor", "oak_slab", "stone_stairs", "torch", "oak_leaves", "redstone_block",
                "bedrock", "glass_pane", "ice", "cobblestone_wall", "water", "short_grass", "lantern"})
            assertFalse(json.contains("\"minecraft:" + dropped + "\""), dropped);

        // Replaces the palette with one known block and one id the registry lacks; both the
        // palette and the auto words must then build walls of diamond_block.
        Files.writeString(file, "{\"minecraft:diamond_block\": 1, \"minecraft:nope\": 1}");
        for (String word : new String[] {"palette", "auto"}) {
            // Undo first so each build starts on empty ground at the same spot.
            run("/maze undo");
            run("/maze generate BACKTRACKER 3 3 2 " + word);
            tickUntilBuilt();
            // (0, 65, 0) is the grid corner, a wall in any maze, since the entrance is at (0, 1).
            assertEquals(block("minecraft:diamond_block"), at(0, 65, 0), word);
        }
        Files.delete(file);
        run("/maze undo");
        // With no block argument, the missing file must be written before the build takes a wall
        // block from it.
        run("/maze generate BACKTRACKER 3 3");
        tickUntilBuilt();
        assertTrue(Files.exists(file), "a missing palette is generated first");
        // json still holds the palette read earlier, so the wall block must be one that palette
        // lists.
        assertTrue(json.contains("\"" + BuiltInRegistries.BLOCK.getKey(at(0, 65, 0)) + "\""));
    }

    @Test
    void tabCompletionOffersFilteredBlocksAndTheAlgorithms() {
        CommandSourceStack source = new CommandSourceStack(player);
        var dispatcher = server.getCommands().getDispatcher();
        // Dispatcher input has no leading slash, and the suggestions stop at the six algorithms,
        // without unknown.
        assertEquals(List.of("BACKTRACKER", "PRIM", "KRUSKAL", "WILSON", "ALDOUS_BRODER", "GROWING_TREE"),
                dispatcher.getCompletionSuggestions("maze generate ", source).join().list());
        // Matching is by substring, not prefix: sandstone, end_stone and glowstone also match
        // stone.
        assertEquals(List.of("minecraft:stone", "minecraft:cobblestone", "minecraft:mossy_cobblestone", "minecraft:stone_bricks",
                "minecraft:mossy_stone_bricks", "minecraft:sandstone", "minecraft:end_stone", "minecraft:chiseled_stone_bricks", "minecraft:glowstone"),
                dispatcher.getCompletionSuggestions("maze generate PRIM 3 3 2 stone", source).join().list());
        // In the area form glass sits in the floor-block slot and gets the same filtered
        // suggestions.
        assertEquals(List.of("minecraft:glass", "minecraft:white_stained_glass", "minecraft:tinted_glass"),
                dispatcher.getCompletionSuggestions("maze area 0 0 0 9 0 9 3 stone glass", source).join().list());
        // ice is dropped from the palette, so nothing is suggested.
        assertEquals(List.of(), dispatcher.getCompletionSuggestions("maze generate PRIM 3 3 2 stone ice", source).join().list());
    }

    @Test
    void limitsAreRefusedBeforeAnythingIsPlaced() {
        // The bare command reports an empty load.
        assertEquals(List.of("[chat] Loaded 0 Blocks"), run("/maze"));
        // Width is capped at 512 and wall height must lie in 1 to 50; these are Brigadier's
        // integer range errors, raised while parsing.
        assertEquals("[chat] Integer must not be more than 512, found 513", run("/maze generate PRIM 513 3").get(0));
        assertEquals("[chat] Integer must not be less than 1, found 0", run("/maze generate PRIM 3 3 0").get(0));
        assertEquals("[chat] Integer must not be more than 50, found 51", run("/maze generate PRIM 3 3 51").get(0));
        // Ids with upper case or ! are rejected while parsing.
        assertEquals("[chat] Invalid ID", run("/maze generate PRIM 3 3 2 Stone!").get(0));
        assertEquals("[chat] Unknown or incomplete command, see below for error", run("/maze generate PRIM").get(0));
        // The largest grid, 1025 * 1025 columns, times 6 layers (floor plus 5 wall) is 6303750,
        // over the 5100000 limit.
        assertEquals(List.of("[chat] Too big: 6303750 blocks > limit 5100000"), run("/maze generate PRIM 512 512 5"));
        player.received.clear();
        // A source at permission level 0 sees the command as unknown.
        server.getCommands().performPrefixedCommand(new CommandSourceStack(player, 0), "/maze generate PRIM 3 3");
        assertEquals("[chat] Unknown or incomplete command, see below for error", player.received.get(0), "operators only");
        // No refused command may start a build or place a floor block.
        assertFalse(MazeConvertPlaceProcedure.isPlacing);
        assertEquals(Blocks.AIR, at(0, 64, 0));
    }
}
