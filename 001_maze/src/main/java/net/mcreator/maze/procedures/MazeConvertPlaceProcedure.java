/*
 * Turns a generated maze grid into a pending placement job and keeps what is needed to undo it.
 * generateProcedural and generateFromArea check sizes, build a grid through MazeGenAlgorithms,
 * resolve the wall, floor and optional palette blocks, and open an undo record with initUndo. They
 * then publish the job through the static current* fields, setting isPlacing last. addUndoBlock
 * appends block states to the record of currentOwner, and doUndo cancels any job and writes those
 * states back. The palette is a JSON object whose keys are block ids; it is read from the config
 * path, or rebuilt from the block registry when it is missing, empty or unreadable.
 */
package net.mcreator.maze.procedures;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MazeConvertPlaceProcedure {
    /**
     * Every log line from this class goes through this logger, and each one also carries a
     * hand-written [maze] prefix in its text.
     */
    public static final Logger LOGGER = LogManager.getLogger("maze");

    // === CORE STATE FOR ASYNC PLACING ===
    public static MazeData currentMaze = null;
    /**
     * Together with currentMaze, these fields describe a single job. Both generate methods
     * overwrite them and doUndo clears them, so only one maze can be pending at a time, and
     * starting a new one replaces the old job.
     */
    public static BlockPos currentOrigin = null;
    /**
     * Progress index into the job; it is reset to 0 whenever a job is published or cancelled.
     */
    public static int currentCursor = 0;
    /**
     * Both generate methods set this to true only after every other job field is filled; doUndo
     * sets it to false before it touches anything else.
     */
    public static boolean isPlacing = false;
    public static ServerLevel currentLevel = null;

    /**
     * UUID of the player whose record receives addUndoBlock calls; initUndo sets it and doUndo
     * clears it. While it is null, addUndoBlock records nothing.
     */
    public static java.util.UUID currentOwner = null;
    /**
     * Holds at most one record per player UUID. A new generation replaces that player's previous
     * record, so only the latest maze can be undone.
     */
    public static java.util.Map<java.util.UUID, UndoData> undoMap = new java.util.HashMap<>();

    /**
     * Tries the loader's config directory, then config/maze under the game directory, then a path
     * relative to the working directory. A null result or an exception moves on to the next
     * choice, so this never throws and never returns null.
     */
    public static java.nio.file.Path getPalettePath() {
        // Prefer the config directory
        try {
            java.nio.file.Path p = net.neoforged.fml.loading.FMLPaths.CONFIGDIR.get();
            if (p != null) return p.resolve("maze/palette.json");
        } catch (Exception e) {
            LOGGER.warn("[maze] FMLPaths.CONFIGDIR failed: {}", e.getMessage());
        }
        // Fallback: game directory
        try {
            java.nio.file.Path p = net.neoforged.fml.loading.FMLPaths.GAMEDIR.get();
            if (p != null) return p.resolve("config/maze/palette.json");
        } catch (Exception e) {
            LOGGER.warn("[maze] FMLPaths.GAMEDIR failed: {}", e.getMessage());
        }
        return java.nio.file.Paths.get("config", "maze", "palette.json");
    }

    /**
     * A null entity gets nothing and nothing is logged; a player gets a system chat message, and
     * any other entity gets the text in the log instead. ServerPlayer is tested first, so the
     * Player branch only covers non-server players.
     */
    private static void sendMsg(Entity entity, String text) {
        if (entity == null) return;
        net.minecraft.network.chat.MutableComponent comp = net.minecraft.network.chat.Component.literal(text);
        if (entity instanceof net.minecraft.server.level.ServerPlayer sp) {
            sp.sendSystemMessage(comp);
        } else if (entity instanceof net.minecraft.world.entity.player.Player pl) {
            pl.sendSystemMessage(comp);
        } else {
            LOGGER.info("[maze] " + text);
        }
    }

    /**
     * Lenient loader where only the JSON object's keys matter, each one parsed as a block id. A
     * missing file, a read or parse failure, or a result with no usable blocks all fall back to
     * generateAndSaveFullPalette, so the result is empty only if the registry scan itself keeps
     * nothing.
     */
    public static java.util.List<net.minecraft.world.level.block.Block> loadPalette() throws Exception {
        java.nio.file.Path palettePath = getPalettePath();
        java.io.File file = palettePath.toFile();
        LOGGER.info("[maze] loadPalette() trying: " + file.getAbsolutePath());
        if (!file.exists()) {
            LOGGER.warn("[maze] palette not found at " + file.getAbsolutePath() + " -> generating");
            return generateAndSaveFullPalette();
        }
        try (java.io.FileReader reader = new java.io.FileReader(file)) {
            com.google.gson.JsonObject json = com.google.gson.JsonParser.parseReader(reader).getAsJsonObject();
            java.util.List<net.minecraft.world.level.block.Block> pal = new java.util.ArrayList<>();
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : json.entrySet()) {
                // A key that fails to parse is swallowed on its own, and a null or air lookup is
                // skipped, so one bad entry cannot abort the whole load.
                try {
                    net.minecraft.resources.Identifier id = net.minecraft.resources.Identifier.parse(e.getKey());
                    net.minecraft.world.level.block.Block b = net.minecraft.core.registries.BuiltInRegistries.BLOCK.getValue(id);
                    if (b != null && b != net.minecraft.world.level.block.Blocks.AIR) pal.add(b);
                } catch (Exception ignored) {}
            }
            // A file whose keys all fail is treated like a missing file and triggers regeneration.
            if (pal.isEmpty()) return generateAndSaveFullPalette();
            LOGGER.info("[maze] Palette loaded: " + pal.size() + " blocks from " + file.getAbsolutePath());
            return pal;
        } catch (Exception ex) {
            LOGGER.error("[maze] loadPalette failed at " + file.getAbsolutePath(), ex);
            return generateAndSaveFullPalette();
        }
    }

    /**
     * Strict variant for an explicit path that never regenerates. A missing or zero-length file,
     * or any read or parse failure, returns null after telling the entity. Otherwise the list is
     * returned even when no key resolved, so callers must handle both null and an empty list.
     */
    public static java.util.List<net.minecraft.world.level.block.Block> loadPalette(java.nio.file.Path palettePath, Entity entity) {
        java.io.File file = palettePath.toFile();
        LOGGER.info("[maze] Trying to load palette from: " + file.getAbsolutePath());
        if (!file.exists() || file.length() == 0) {
            LOGGER.warn("[maze] Palette file missing or empty at: " + file.getAbsolutePath());
            sendMsg(entity, "Palette not found at: " + file.getAbsolutePath());
            return null;
        }
        try (java.io.FileReader reader = new java.io.FileReader(file)) {
            com.google.gson.JsonObject json = com.google.gson.JsonParser.parseReader(reader).getAsJsonObject();
            java.util.List<net.minecraft.world.level.block.Block> pal = new java.util.ArrayList<>();
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : json.entrySet()) {
                try {
                    net.minecraft.resources.Identifier id = net.minecraft.resources.Identifier.parse(e.getKey());
                    net.minecraft.world.level.block.Block b = net.minecraft.core.registries.BuiltInRegistries.BLOCK.getValue(id);
                    if (b != null && b != net.minecraft.world.level.block.Blocks.AIR) pal.add(b);
                } catch (Exception ignored) {}
            }
            LOGGER.info("[maze] Palette loaded: " + pal.size() + " blocks from " + file.getAbsolutePath());
            sendMsg(entity, "Palette loaded: " + pal.size() + " blocks from " + file.getAbsolutePath());
            return pal;
        } catch (Exception e) {
            LOGGER.error("[maze] FAILED to load palette at " + file.getAbsolutePath(), e);
            sendMsg(entity, "Palette load FAILED at " + file.getAbsolutePath() + " : " + e.getMessage());
            return null;
        }
    }

    /**
     * Keeps a registered block if its id is on the light/glass allow-list, or if it contains none
     * of the banned substrings and its default state is both solid and solid-rendering. It returns
     * the list built here. The file is written by forceCreatePaletteFile, which repeats the same
     * scan; its boolean result is ignored, so a failed write still returns the in-memory list.
     */
    public static java.util.List<net.minecraft.world.level.block.Block> generateAndSaveFullPalette() throws Exception {
        java.util.List<net.minecraft.world.level.block.Block> pal = new java.util.ArrayList<>();
        // Entries are matched as substrings of the whole namespaced id. For example,
        // minecraft:oak_stairs is dropped by stairs and also by air, which it contains.
        java.util.Set<String> banned = java.util.Set.of("bed","door","trapdoor","fence","wall_","pane","slab","stairs",
            "button","pressure_plate","sign","banner","carpet","torch","flower","sapling","leaves","anvil",
            "hopper","chest","barrel","grindstone","stonecutter","loom","composter","beehive","cake",
            "candle","campfire","brewing","cauldron","chain","amethyst","bud","cluster","pointed_dripstone",
            "sculk","redstone","repeater","comparator","piston","observer","dispenser","dropper","lever",
            "tripwire","rail","coral","conduit","beacon","spawner","dragon","portal","command","structure",
            "jigsaw","air","void");
        for (net.minecraft.world.level.block.Block blk : net.minecraft.core.registries.BuiltInRegistries.BLOCK) {
            net.minecraft.resources.Identifier rl = net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(blk);
            if (rl == null) continue;
            String id = rl.toString();
            String low = id.toLowerCase();
            // Allow-listed ids skip both the banned-name test and the solidity checks.
            // stained_glass and tinted_glass match as substrings, while glass, glowstone and
            // barrier must match the exact id. For example, minecraft:red_stained_glass is kept
            // without any solidity check.
            boolean isTransparentAllowed = low.contains("sea_lantern") || low.contains("shroomlight") || low.equals("minecraft:glowstone") || low.equals("minecraft:glass") || low.contains("stained_glass") || low.contains("tinted_glass") || low.equals("minecraft:barrier");
            if (!isTransparentAllowed && banned.stream().anyMatch(low::contains)) continue;
            try {
                net.minecraft.world.level.block.state.BlockState st = blk.defaultBlockState();
                if (!isTransparentAllowed) {
                    if (!st.isSolid()) continue;
                    // If isSolidRender throws, the exception is swallowed and the block is kept,
                    // because only a false result skips it.
                    try { if (!st.isSolidRender()) continue; } catch (Exception e) {}
                }
                pal.add(blk);
            } catch (Exception e) {}
        }
        forceCreatePaletteFile(null);
        return pal;
    }

    /**
     * Rescans the registry with the same filter as generateAndSaveFullPalette and overwrites the
     * palette file with a pretty-printed object that maps each kept id to 1; the loaders read back
     * only the keys. It returns true on success. Any failure is logged, reported to the entity and
     * returned as false instead of being thrown.
     */
    public static boolean forceCreatePaletteFile(Entity entity) {
        try {
            java.nio.file.Path palettePath = getPalettePath();
            // createDirectories does nothing when the directories already exist, so repeated calls
            // do not fail here.
            java.nio.file.Files.createDirectories(palettePath.getParent());
            java.util.List<net.minecraft.world.level.block.Block> pal = new java.util.ArrayList<>();
            java.util.Set<String> banned = java.util.Set.of("bed","door","trapdoor","fence","wall_","pane","slab","stairs",
                "button","pressure_plate","sign","banner","carpet","torch","flower","sapling","leaves","anvil",
                "hopper","chest","barrel","grindstone","stonecutter","loom","composter","beehive","cake",
                "candle","campfire","brewing","cauldron","chain","amethyst","bud","cluster","pointed_dripstone",
                "sculk","redstone","repeater","comparator","piston","observer","dispenser","dropper","lever",
                "tripwire","rail","coral","conduit","beacon","spawner","dragon","portal","command","structure",
                "jigsaw","air","void");
            for (net.minecraft.world.level.block.Block blk : net.minecraft.core.registries.BuiltInRegistries.BLOCK) {
                net.minecraft.resources.Identifier rl = net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(blk);
                if (rl == null) continue;
                String id = rl.toString();
                String low = id.toLowerCase();
                boolean isTransparentAllowed = low.contains("sea_lantern") || low.contains("shroomlight") || low.equals("minecraft:glowstone") || low.equals("minecraft:glass") || low.contains("stained_glass") || low.contains("tinted_glass") || low.equals("minecraft:barrier");
                if (!isTransparentAllowed && banned.stream().anyMatch(low::contains)) continue;
                try {
                    net.minecraft.world.level.block.state.BlockState st = blk.defaultBlockState();
                    if (!isTransparentAllowed) {
                        if (!st.isSolid()) continue;
                        try { if (!st.isSolidRender()) continue; } catch (Exception e) {}
                    }
                    pal.add(blk);
                } catch (Exception e) {}
            }
            com.google.gson.JsonObject json = new com.google.gson.JsonObject();
            for (net.minecraft.world.level.block.Block b : pal) {
                net.minecraft.resources.Identifier rl = net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(b);
                if (rl != null) json.addProperty(rl.toString(), 1);
            }
            String absPath = palettePath.toAbsolutePath().toString();
            LOGGER.info("[maze] Trying to write palette to: " + absPath);
            sendMsg(entity, "Trying to write palette to: " + absPath);
            try (java.io.FileWriter fw = new java.io.FileWriter(palettePath.toFile())) {
                fw.write(new com.google.gson.GsonBuilder().setPrettyPrinting().create().toJson(json));
            }
            LOGGER.info("[maze] SUCCESS: wrote " + pal.size() + " blocks to " + absPath);
            sendMsg(entity, "SUCCESS: wrote " + pal.size() + " blocks to " + absPath);
            return true;
        } catch (Exception e) {
            String absPath;
            // Recomputes the path only for the message; if that also fails, a fixed relative path
            // is shown instead.
            try { absPath = getPalettePath().toAbsolutePath().toString(); } catch (Exception ex) { absPath = "config/maze/palette.json"; }
            LOGGER.error("[maze] FAILED to write palette to " + absPath, e);
            sendMsg(entity, "FAILED to write palette to " + absPath + " : " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns fb for a malformed id, an unresolved id or air, so a caller with a non-null fb
     * always gets a placeable block. For example, parseBlock("not valid!", Blocks.OBSIDIAN) yields
     * obsidian, because the space and the ! make the parse throw.
     */
    public static net.minecraft.world.level.block.Block parseBlock(String id, net.minecraft.world.level.block.Block fb) {
        try {
            net.minecraft.resources.Identifier rl = net.minecraft.resources.Identifier.parse(id);
            net.minecraft.world.level.block.Block b = net.minecraft.core.registries.BuiltInRegistries.BLOCK.getValue(rl);
            if (b == null || b == net.minecraft.world.level.block.Blocks.AIR) return fb;
            return b;
        } catch (Exception e) { return fb; }
    }

    /**
     * MAX_AREA_BLOCKS equals 2 * MAX_CELLS + 1. generateFromArea turns a side of b blocks into (b
     * - 1) / 2 cells, so 1025 blocks give exactly 512 cells.
     */
    public static final int MAX_CELLS = 512;
    public static final int MAX_AREA_BLOCKS = 1025;
    /**
     * Upper bound for w * h * (wallHeight + 1), as computed in checkSizeLimit.
     */
    public static final long MAX_TOTAL_BLOCKS = 5_100_000L;

    /**
     * Rejects a side above MAX_AREA_BLOCKS first, then a volume above MAX_TOTAL_BLOCKS, telling p
     * which limit failed; p must not be null. The product is computed in long so that large sides
     * with tall walls cannot overflow int. Example: a 1025 x 1025 area with wallH 4 gives
     * 5,253,125 and is refused, while wallH 3 gives 4,202,500 and passes.
     */
    public static boolean checkSizeLimit(net.minecraft.server.level.ServerPlayer p, int w, int h, int wallH) {
        if (w > MAX_AREA_BLOCKS || h > MAX_AREA_BLOCKS) {
            p.sendSystemMessage(Component.literal("Size limit: max " + MAX_CELLS + " cells (" + MAX_AREA_BLOCKS + " blocks)"));
            return false;
        }
        long total = (long) w * h * (wallH + 1);
        if (total > MAX_TOTAL_BLOCKS) {
            p.sendSystemMessage(Component.literal("Too big: " + total + " blocks > limit " + MAX_TOTAL_BLOCKS));
            return false;
        }
        return true;
    }

    // === UNDO ===
    public static class UndoData {
        /**
         * positions and states are parallel lists: states[i] is the block that stood at
         * positions[i] when that position was first recorded.
         */
        public List<BlockPos> positions = new ArrayList<>();
        public List<BlockState> states = new ArrayList<>();
        public BlockPos origin;
        public int w, h, wallHeight;
        /**
         * Prevents a position from being recorded twice, so a later change at the same spot cannot
         * replace the first state captured there.
         */
        public Set<BlockPos> seen = new HashSet<>();
    }

    // === MAZE DATA ===
    public static class MazeData {
        /**
         * Indexed as grid[row][column]: grid.length is h and grid[0].length is w, both counted in
         * blocks.
         */
        public boolean[][] grid;
        public int w, h, wallHeight;
        public Block wallBlock;
        public Block floorBlock;
        public boolean usePalette;
        /**
         * Stays null when usePalette is false.
         */
        public List<Block> palette;
        /**
         * Both generate methods put the entrance at column 0, row 1 and the exit at column w - 1,
         * row h - 2. For example, an 11 x 11 grid gets its exit at column 10, row 9.
         */
        public int entranceX, entranceZ;
        public int exitX, exitZ;
    }

    /**
     * Replaces any earlier record of this player with an empty one and makes the player
     * currentOwner, so later addUndoBlock calls fill the new record. Both generate methods call it
     * before they publish the job fields.
     */
    public static void initUndo(ServerPlayer player, BlockPos origin, int w, int h, int wallHeight) {
        UndoData data = new UndoData();
        data.origin = origin;
        data.w = w;
        data.h = h;
        data.wallHeight = wallHeight;
        undoMap.put(player.getUUID(), data);
        currentOwner = player.getUUID();
    }


    /**
     * Captures the state at pos as it is now, so it must run before the block is overwritten;
     * otherwise the saved state is the new one. The call is ignored when there is no owner or no
     * record, the position is already recorded, or its chunk is not loaded. An immutable copy is
     * stored because a caller may pass a mutable position that it reuses.
     */
    public static void addUndoBlock(ServerLevel level, BlockPos pos) {
        if (currentOwner == null) return;
        UndoData data = undoMap.get(currentOwner);
        if (data == null) return;
        if (data.seen.contains(pos)) return;
        if (!level.isLoaded(pos)) return;
        try {
            data.positions.add(pos.immutable());
            data.states.add(level.getBlockState(pos));
            data.seen.add(pos);
        } catch (Exception e) {
            // ignore blocks that cannot be read
        }
    }

    /**
     * Checks the cell limit, generates the grid, then checks the block size taken from that grid,
     * so nothing is recorded or published when a limit fails. It places no blocks itself; on
     * success it only publishes the job. Any exception is printed and reported to the player
     * instead of being propagated.
     */
    public static void generateProcedural(ServerLevel level, BlockPos origin, ServerPlayer player,
                                           MazeGenAlgorithms.Algo algo, int cellsW, int cellsH,
                                           int wallHeight, String wallBlockId, String floorBlockId,
                                           boolean usePalette) {
        try {
            if (cellsW > MAX_CELLS || cellsH > MAX_CELLS) {
                player.sendSystemMessage(Component.literal("Cells limit: max " + MAX_CELLS));
                return;
            }
            Random rand = new Random();
            boolean[][] grid = MazeGenAlgorithms.generate(cellsW, cellsH, algo, rand);
            int bw = grid[0].length, bh = grid.length;
            if (!checkSizeLimit(player, bw, bh, wallHeight)) return;

            // Unknown or air ids fall back to obsidian for walls and white concrete for floors.
            Block wallBlock = parseBlock(wallBlockId, Blocks.OBSIDIAN);
            Block floorBlock = parseBlock(floorBlockId, Blocks.WHITE_CONCRETE);
            List<Block> palette = null;
            if (usePalette) {
                // Falls back to a one-stone palette only when loadPalette throws; loadPalette
                // already regenerates after its own read failures.
                try { palette = loadPalette(); } catch (Exception e) { palette = List.of(Blocks.STONE); }
            }

            // Initialize undo BEFORE placement
            initUndo(player, origin, bw, bh, wallHeight);

            // Set up async maze data
            MazeData data = new MazeData();
            data.grid = grid;
            data.w = bw;
            data.h = bh;
            data.wallHeight = wallHeight;
            data.wallBlock = wallBlock;
            data.floorBlock = floorBlock;
            data.usePalette = usePalette;
            data.palette = palette;
            data.entranceX = 0;
            data.entranceZ = 1;
            data.exitX = bw - 1;
            data.exitZ = bh - 2;

            // Start async placement
            currentMaze = data;
            currentOrigin = origin;
            currentCursor = 0;
            currentLevel = level;
            isPlacing = true;
        } catch (Exception e) {
            e.printStackTrace();
            player.sendSystemMessage(Component.literal("Error: " + e.getMessage()));
        }
    }

    /**
     * Uses the horizontal bounding box of p1 and p2, with the minimum X and Z and the lowest Y as
     * origin; the higher Y is ignored. The selection is checked in blocks and then converted to
     * cells, so a 21 x 11 area gives 10 x 5 cells. After generation, the size used for limits,
     * undo and the job comes from the grid, not from the selection.
     */
    public static void generateFromArea(ServerLevel level, BlockPos p1, BlockPos p2, ServerPlayer player,
                                        MazeGenAlgorithms.Algo algo, int wallHeight,
                                        String wallBlockId, String floorBlockId, boolean usePalette) {
        try {
            int minX = Math.min(p1.getX(), p2.getX());
            int minY = Math.min(p1.getY(), p2.getY());
            int minZ = Math.min(p1.getZ(), p2.getZ());
            int maxX = Math.max(p1.getX(), p2.getX());
            int maxZ = Math.max(p1.getZ(), p2.getZ());
            int wBlocks = maxX - minX + 1;
            int hBlocks = maxZ - minZ + 1;

            if (wBlocks > MAX_AREA_BLOCKS || hBlocks > MAX_AREA_BLOCKS) {
                player.sendSystemMessage(Component.literal("Area too large: max " + MAX_AREA_BLOCKS));
                return;
            }
            // With fewer than 5 blocks a side would give fewer than 2 cells, since (4 - 1) / 2 is
            // 1.
            if (wBlocks < 5 || hBlocks < 5) {
                player.sendSystemMessage(Component.literal("Area too small: need at least 5x5"));
                return;
            }

            // Convert the block area into maze cells (walls between cells)
            int cellsW = (wBlocks - 1) / 2;
            // Integer division drops an even leftover block, so 12 blocks give 5 cells, just as 11
            // do.
            int cellsH = (hBlocks - 1) / 2;
            if (cellsW < 2) cellsW = 2;
            if (cellsH < 2) cellsH = 2;

            Random rand = new Random();
            boolean[][] grid = MazeGenAlgorithms.generate(cellsW, cellsH, algo, rand);
            // From here on, wBlocks and hBlocks mean the size of the generated grid.
            wBlocks = grid[0].length;
            hBlocks = grid.length;

            if (!checkSizeLimit(player, wBlocks, hBlocks, wallHeight)) return;

            Block wallBlock = parseBlock(wallBlockId, Blocks.OBSIDIAN);
            Block floorBlock = parseBlock(floorBlockId, Blocks.WHITE_CONCRETE);
            List<Block> palette = null;
            if (usePalette) {
                try { palette = loadPalette(); } catch (Exception e) { palette = List.of(Blocks.STONE); }
            }

            BlockPos origin = new BlockPos(minX, minY, minZ);
            initUndo(player, origin, wBlocks, hBlocks, wallHeight);

            MazeData data = new MazeData();
            data.grid = grid;
            data.w = wBlocks;
            data.h = hBlocks;
            data.wallHeight = wallHeight;
            data.wallBlock = wallBlock;
            data.floorBlock = floorBlock;
            data.usePalette = usePalette;
            data.palette = palette;
            data.entranceX = 0;
            data.entranceZ = 1;
            data.exitX = wBlocks - 1;
            data.exitZ = hBlocks - 2;

            currentMaze = data;
            currentOrigin = origin;
            currentCursor = 0;
            currentLevel = level;
            isPlacing = true;
        } catch (Exception e) {
            e.printStackTrace();
            player.sendSystemMessage(Component.literal("Area Error: " + e.getMessage()));
        }
    }

    /**
     * Behaves exactly like initUndo: it starts an empty record for the player and makes them
     * currentOwner, but captures no blocks itself.
     */
    public static void saveUndo(ServerLevel level, ServerPlayer player, BlockPos origin, int w, int h, int wallHeight) {
        initUndo(player, origin, w, h, wallHeight);
    }

    /**
     * Cancels any pending job first. It then restores the calling player's record, or, if that
     * player has none, the record of currentOwner, so a player without a record can undo a maze
     * someone else started. States are written back in recording order with flag 3, which updates
     * neighbours and sends the change to clients. Positions in unloaded chunks are skipped and
     * never retried, because the record is removed either way.
     */
    public static boolean doUndo(ServerLevel level, ServerPlayer player) {
        // 1. Останавливаем, если задача идёт
        isPlacing = false;
        currentMaze = null;
        currentCursor = 0;
        currentLevel = null;

        // 2. Берём данные игрока, иначе — данные текущего владельца
        UndoData data = undoMap.get(player.getUUID());
        if (data == null && currentOwner != null) {
            data = undoMap.get(currentOwner);
        }

        if (data == null) {
            player.sendSystemMessage(Component.literal("Nothing to undo"));
            return false;
        }

        int count = 0;
        for (int i = 0; i < data.positions.size(); i++) {
            BlockPos pos = data.positions.get(i);
            if (level.isLoaded(pos)) {
                level.setBlock(pos, data.states.get(i), 3);
                count++;
            }
        }
        player.sendSystemMessage(Component.literal("Undone " + count + " blocks (saved " + data.positions.size() + ")."));
        undoMap.remove(player.getUUID());
        // Also removes the owner's entry when it is the record just applied, so the same snapshot
        // cannot be applied a second time.
        if (currentOwner != null && !currentOwner.equals(player.getUUID()) && undoMap.get(currentOwner) == data) {
            undoMap.remove(currentOwner);
        }
        currentOwner = null;
        return true;
    }

    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
    }

}
