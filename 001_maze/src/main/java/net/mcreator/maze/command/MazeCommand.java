/*
 * Builds the operator-only /maze command tree and turns its arguments into calls on
 * MazeConvertPlaceProcedure. The "area" branch converts the region between two positions, and the
 * "generate" branch builds a maze of cells at the player's position. Shorter forms of each command
 * fill in defaults: the GROWING_TREE algorithm, wall height 5, "palette" walls and a white
 * concrete floor. Block placement then runs across ticks: while the shared static isPlacing flag
 * is set, the tick handlers below call MazePlaceTickProcedure. "stop" clears that flag, and "undo"
 * and "palette" hand off to the same procedure class.
 */
package net.mcreator.maze.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.Set;

import net.mcreator.maze.procedures.MazeConvertPlaceProcedure;
import net.mcreator.maze.procedures.MazeGenAlgorithms;
import net.mcreator.maze.procedures.MazePlaceTickProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.IdentifierArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Every handler and field here is static, so the bus subscription needs no instance of the class.
 */
@EventBusSubscriber(modid = "maze")
public class MazeCommand {

    /**
     * Substrings, not whole ids: any block id containing one of them is left out of suggestions
     * unless it is on the allow list. Matching is loose, so "minecraft:oak_stairs" is caught by
     * both "stairs" and "air". Set.of rejects duplicate elements, so adding an entry that is
     * already present makes class initialization fail.
     */
    private static final Set<String> BANNED_CONTAINS = Set.of(
        "bed", "door", "trapdoor", "fence", "wall_", "slab", "stairs", "button", "pressure_plate",
        "sign", "banner", "carpet", "torch", "flower", "sapling", "leaves", "anvil", "hopper",
        "chest", "barrel", "grindstone", "stonecutter", "loom", "composter", "beehive", "cake",
        "candle", "campfire", "brewing", "cauldron", "chain", "amethyst", "bud", "cluster",
        "pointed_dripstone", "sculk", "redstone", "repeater", "comparator", "piston", "observer",
        "dispenser", "dropper", "lever", "tripwire", "rail", "coral", "conduit", "beacon",
        "spawner", "dragon", "portal", "command", "structure", "jigsaw", "air", "void"
    );

    /**
     * Walks the whole block registry on every completion request. It only proposes ids; the
     * arguments use IdentifierArgument, which still accepts any typed id, including "palette" or
     * "auto".
     */
    public static final SuggestionProvider<CommandSourceStack> BLOCK_SUGGESTIONS = (context, builder) -> {
        // The remaining text is empty when nothing has been typed yet, and then every block that
        // passes the filters is offered.
        String rem = builder.getRemainingLowerCase();
        try {
            for (Block block : BuiltInRegistries.BLOCK) {
                var location = BuiltInRegistries.BLOCK.getKey(block);
                if (location == null) continue;

                String id = location.toString();
                String idLower = id.toLowerCase();

                if (!rem.isEmpty() && !idLower.contains(rem)) continue;
                // This runs before the allow list, so any id containing "air" is skipped even if
                // it would otherwise be allowed.
                if (id.contains("air")) continue;
                // Needed because the allow list matches "stained_glass" as a substring: without
                // this check, "minecraft:white_stained_glass_pane" would slip through.
                if (idLower.contains("pane")) continue;
                 
                boolean isTransparentAllowed =
                        idLower.contains("sea_lantern") ||
                        idLower.contains("shroomlight") ||
                        idLower.equals("minecraft:glowstone") ||
                        idLower.equals("minecraft:glass") ||
                        idLower.contains("stained_glass") ||
                        idLower.contains("tinted_glass") ||
                        idLower.equals("minecraft:barrier");

                if (!isTransparentAllowed) {
                    boolean banned = false;
                    for (String bannedPart : BANNED_CONTAINS) {
                        if (idLower.contains(bannedPart)) {
                            banned = true;
                            break;
                        }
                    }
                    if (banned) continue;
                }
                
                // The per-block catch means one block whose default state throws is dropped
                // without ending the whole listing.
                try {
                    BlockState state = block.defaultBlockState();
                    // A block needs both isSolid and isSolidRender, so only full, opaque cubes
                    // pass unless the block is allowed above.
                    if (isTransparentAllowed || (state.isSolid() && state.isSolidRender())) {
                        builder.suggest(id);
                    }
                } catch (Exception ignored) {}
            }
        } catch (Exception ignored) {}
        // Reached after the outer catch as well, so the player gets whatever was collected before
        // a failure.
        return builder.buildFuture();
    };

    /**
     * Offers the enum constant names exactly as declared; parseAlgo upper-cases its input, so
     * typing them in lower case also works.
     */
    public static final SuggestionProvider<CommandSourceStack> ALGO_SUGGESTIONS = (context, builder) -> {
        for (MazeGenAlgorithms.Algo algo : MazeGenAlgorithms.Algo.values()) {
            builder.suggest(algo.name());
        }
        return builder.buildFuture();
    };

    /**
     * Reads an identifier argument by looking up a static getIdentifier method by reflection, then
     * getId if that is absent. If reflection fails in any way, it reads the argument as a plain
     * string, and if that also fails it returns "minecraft:stone".
     */
    private static String getBlockId(CommandContext<CommandSourceStack> ctx, String name) {
        try {
            try {
                Method m = IdentifierArgument.class.getMethod("getIdentifier", CommandContext.class, String.class);
                Object res = m.invoke(null, ctx, name);
                // Identifier parsing adds the default namespace, so typing "palette" comes back as
                // "minecraft:palette". The anchored regex turns it back into "palette" (and
                // likewise "auto") so the usePalette checks match; "minecraft:palette_x" stays
                // unchanged.
                return res.toString().replaceFirst("^minecraft:(palette|auto)$", "$1");
            } catch (NoSuchMethodException nsme) {
                Method m2 = IdentifierArgument.class.getMethod("getId", CommandContext.class, String.class);
                Object res = m2.invoke(null, ctx, name);
                return res.toString().replaceFirst("^minecraft:(palette|auto)$", "$1");
            }
        } catch (Exception e) {
            try {
                // getString casts the parsed argument, so it throws when the argument was parsed
                // as an identifier rather than a String, which leads to the stone fallback.
                return StringArgumentType.getString(ctx, name);
            } catch (Exception ex) {
                return "minecraft:stone";
            }
        }
    }

    /**
     * Every branch gets its level from the command's player through this helper.
     */
    private static ServerLevel getServerLevel(ServerPlayer player) {
        return player.level();
    }

    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        // The requirement sits on the root literal, so every subcommand below inherits it, because
        // children are only reachable through this node.
        LiteralArgumentBuilder<CommandSourceStack> maze =
                Commands.literal("maze")
                        .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS)); // Operators only, as for /fill

        // /maze
        maze.executes(context -> {
            // getPlayerOrException throws for non-player sources such as the server console, so
            // every /maze form needs a player. This bare form only sends a fixed message.
            ServerPlayer player = context.getSource().getPlayerOrException();
            player.sendSystemMessage(Component.literal("Loaded 0 Blocks")); 
            return 1;
        });

        // /maze area from to wallH wallBlock floorBlock algo
        var areaAlgo = Commands.argument("algo", StringArgumentType.string()).suggests(ALGO_SUGGESTIONS).executes(context -> {
            ServerPlayer player = context.getSource().getPlayerOrException();

            BlockPos from = BlockPosArgument.getBlockPos(context, "from");
            BlockPos to = BlockPosArgument.getBlockPos(context, "to");

            int wallHeight = IntegerArgumentType.getInteger(context, "wallH");
            String wallBlock = getBlockId(context, "wallBlock");
            String floorBlock = getBlockId(context, "floorBlock");
            // An unknown or misspelled algorithm name is not an error: parseAlgo quietly
            // substitutes GROWING_TREE.
            String algoStr = StringArgumentType.getString(context, "algo");

            // Relies on getBlockId having removed the "minecraft:" prefix; "palette" or "auto" in
            // any case switches the walls to palette mode.
            boolean usePalette = wallBlock.equalsIgnoreCase("palette") || wallBlock.equalsIgnoreCase("auto");

            MazeConvertPlaceProcedure.generateFromArea(
                    getServerLevel(player), from, to,
                    player,
                    parseAlgo(algoStr),
                    wallHeight,
                    wallBlock, floorBlock,
                    usePalette
            );
            return 1;
        });

        // The command ends at the floor block, so only the algorithm falls back to GROWING_TREE.
        var areaFloor = Commands.argument("floorBlock", IdentifierArgument.id())
                .suggests(BLOCK_SUGGESTIONS)
                .executes(context -> {
                    ServerPlayer player = context.getSource().getPlayerOrException();

                    BlockPos from = BlockPosArgument.getBlockPos(context, "from");
                    BlockPos to = BlockPosArgument.getBlockPos(context, "to");

                    int wallHeight = IntegerArgumentType.getInteger(context, "wallH");
                    String wallBlock = getBlockId(context, "wallBlock");
                    String floorBlock = getBlockId(context, "floorBlock");

                    boolean usePalette = wallBlock.equalsIgnoreCase("palette") || wallBlock.equalsIgnoreCase("auto");
                    MazeConvertPlaceProcedure.generateFromArea(
                            getServerLevel(player), from, to,
                            player,
                            MazeGenAlgorithms.Algo.GROWING_TREE,
                            wallHeight,
                            wallBlock, floorBlock,
                            usePalette
                    );
                    return 1;
                }).then(areaAlgo);

        // The command ends at the wall block, so the floor defaults to white concrete.
        var areaWall = Commands.argument("wallBlock", IdentifierArgument.id())
                .suggests(BLOCK_SUGGESTIONS)
                .executes(context -> {
                    ServerPlayer player = context.getSource().getPlayerOrException();

                    BlockPos from = BlockPosArgument.getBlockPos(context, "from");
                    BlockPos to = BlockPosArgument.getBlockPos(context, "to");

                    int wallHeight = IntegerArgumentType.getInteger(context, "wallH");
                    String wallBlock = getBlockId(context, "wallBlock");

                    boolean usePalette = wallBlock.equalsIgnoreCase("palette") || wallBlock.equalsIgnoreCase("auto");
                    MazeConvertPlaceProcedure.generateFromArea(
                            getServerLevel(player), from, to,
                            player,
                            MazeGenAlgorithms.Algo.GROWING_TREE,
                            wallHeight,
                            wallBlock, "minecraft:white_concrete",
                            usePalette
                    );
                    return 1;
                }).then(areaFloor);

        // This node has no executes, so "/maze area <from> <to> <height>" alone is rejected as
        // incomplete; a wall block must follow the height.
        var areaWallH = Commands.argument("wallH", IntegerArgumentType.integer(1, 50)).then(areaWall);

        // The shortest area form: height 5, palette walls, white concrete floor, with usePalette
        // passed as true directly.
        var areaTo = Commands.argument("to", BlockPosArgument.blockPos()).then(areaWallH).executes(context -> {
            ServerPlayer player = context.getSource().getPlayerOrException();
            BlockPos from = BlockPosArgument.getBlockPos(context, "from");
            BlockPos to = BlockPosArgument.getBlockPos(context, "to");

            MazeConvertPlaceProcedure.generateFromArea(
                    getServerLevel(player), from, to,
                    player,
                    MazeGenAlgorithms.Algo.GROWING_TREE,
                    5,
                    "palette",
                    "minecraft:white_concrete",
                    true
            );
            return 1;
        });

        // This node has no executes either, so a second position is always required.
        var areaFrom = Commands.argument("from", BlockPosArgument.blockPos()).then(areaTo);

        maze.then(Commands.literal("area").then(areaFrom));

        // /maze generate algo cellsW cellsH wallH wallBlock floorBlock
        var genFloor = Commands.argument("floorBlock", IdentifierArgument.id())
                .suggests(BLOCK_SUGGESTIONS)
                .executes(context -> {
                    ServerPlayer player = context.getSource().getPlayerOrException();
                    String algoStr = StringArgumentType.getString(context, "algo");
                    int cellsW = IntegerArgumentType.getInteger(context, "cellsW");
                    int cellsH = IntegerArgumentType.getInteger(context, "cellsH");
                    int wallHeight = IntegerArgumentType.getInteger(context, "wallH");
                    String wallBlock = getBlockId(context, "wallBlock");
                    String floorBlock = getBlockId(context, "floorBlock");

                    boolean usePalette = wallBlock.equalsIgnoreCase("palette") || wallBlock.equalsIgnoreCase("auto");
                    // The maze is anchored at the block the player is standing in when the command
                    // runs, not at any argument.
                    BlockPos origin = player.blockPosition();

                    // Both block arguments are given here, so only the algorithm string is subject
                    // to the GROWING_TREE fallback.
                    MazeConvertPlaceProcedure.generateProcedural(
                            getServerLevel(player), origin, player,
                            parseAlgo(algoStr), cellsW, cellsH, wallHeight,
                            wallBlock, floorBlock,
                            usePalette
                    );
                    return 1;
                });

        var genWall = Commands.argument("wallBlock", IdentifierArgument.id())
                .suggests(BLOCK_SUGGESTIONS)
                .executes(context -> {
                    ServerPlayer player = context.getSource().getPlayerOrException();
                    String algoStr = StringArgumentType.getString(context, "algo");
                    int cellsW = IntegerArgumentType.getInteger(context, "cellsW");
                    int cellsH = IntegerArgumentType.getInteger(context, "cellsH");
                    int wallHeight = IntegerArgumentType.getInteger(context, "wallH");
                    String wallBlock = getBlockId(context, "wallBlock");

                    boolean usePalette = wallBlock.equalsIgnoreCase("palette") || wallBlock.equalsIgnoreCase("auto");
                    BlockPos origin = player.blockPosition();

                    MazeConvertPlaceProcedure.generateProcedural(
                            getServerLevel(player), origin, player,
                            parseAlgo(algoStr), cellsW, cellsH, wallHeight,
                            wallBlock, "minecraft:white_concrete",
                            usePalette
                    );
                    return 1;
                }).then(genFloor);

        // The command ends at the wall height, so the defaults are palette walls and a white
        // concrete floor.
        var genWallH = Commands.argument("wallH", IntegerArgumentType.integer(1, 50)).executes(context -> {
            ServerPlayer player = context.getSource().getPlayerOrException();
            String algoStr = StringArgumentType.getString(context, "algo");
            int cellsW = IntegerArgumentType.getInteger(context, "cellsW");
            int cellsH = IntegerArgumentType.getInteger(context, "cellsH");
            int wallHeight = IntegerArgumentType.getInteger(context, "wallH");

            BlockPos origin = player.blockPosition();

            MazeConvertPlaceProcedure.generateProcedural(
                    getServerLevel(player), origin, player,
                    parseAlgo(algoStr), cellsW, cellsH, wallHeight,
                    "palette", "minecraft:white_concrete",
                    true
            );
            return 1;
        }).then(genWall);

        // Both cell counts are limited to 1..MAX_CELLS by Brigadier before any code runs. Ending
        // here also defaults the wall height to 5.
        var genCellsH = Commands.argument("cellsH", IntegerArgumentType.integer(1, MazeConvertPlaceProcedure.MAX_CELLS)).executes(context -> {
            ServerPlayer player = context.getSource().getPlayerOrException();
            String algoStr = StringArgumentType.getString(context, "algo");
            int cellsW = IntegerArgumentType.getInteger(context, "cellsW");
            int cellsH = IntegerArgumentType.getInteger(context, "cellsH");

            BlockPos origin = player.blockPosition();

            MazeConvertPlaceProcedure.generateProcedural(
                    getServerLevel(player), origin, player,
                    parseAlgo(algoStr), cellsW, cellsH, 5,
                    "palette", "minecraft:white_concrete",
                    true
            );
            return 1;
        }).then(genWallH);

        // This node has no executes, so a height in cells must follow the width.
        var genCellsW = Commands.argument("cellsW", IntegerArgumentType.integer(1, MazeConvertPlaceProcedure.MAX_CELLS)).then(genCellsH);

        var genAlgoArg = Commands.argument("algo", StringArgumentType.string()).suggests(ALGO_SUGGESTIONS);
        // The argument order is /maze generate <algo> <cellsW> <cellsH> [wallH [wallBlock
        // [floorBlock]]].
        maze.then(Commands.literal("generate").then(genAlgoArg.then(genCellsW)));

        // /maze undo
        maze.then(Commands.literal("undo").executes(context -> {
            ServerPlayer player = context.getSource().getPlayerOrException();
            // Restoring the blocks is entirely up to doUndo, with the player as the key for whose
            // changes are reverted.
            MazeConvertPlaceProcedure.doUndo(getServerLevel(player), player);
            return 1;
        }));
        
        // /maze stop: clears the placing flag and reports the player's undo size
        maze.then(Commands.literal("stop").executes(context -> {
            ServerPlayer player = context.getSource().getPlayerOrException();
            // Stopping only clears the shared flags. Both tick handlers check isPlacing first, so
            // placement stops from the next tick on, and blocks already placed stay in the world.
            if (MazeConvertPlaceProcedure.isPlacing) {
                MazeConvertPlaceProcedure.isPlacing = false;
                MazeConvertPlaceProcedure.currentMaze = null;
                
                long total = 0;
                // The count comes from the undo entry of the player who ran stop, and is 0 if that
                // player has none.
                if (MazeConvertPlaceProcedure.undoMap.containsKey(player.getUUID())) {
                    total = MazeConvertPlaceProcedure.undoMap.get(player.getUUID()).positions.size();
                }
                player.sendSystemMessage(Component.literal("Unloaded " + total + " Blocks"));
            } else {
                player.sendSystemMessage(Component.literal("Unloaded 0 Blocks"));
            }
            return 1;
        }));

        // /maze palette
        maze.then(Commands.literal("palette").executes(context -> {
            ServerPlayer player = context.getSource().getPlayerOrException();

            // The path is shown before writing so the player sees where it was aimed even if the
            // write fails. The § codes are legacy chat colours: gray, then green or red.
            Path path = MazeConvertPlaceProcedure.getPalettePath();
    player.sendSystemMessage(Component.literal("§7Trying to write palette to: " + path.toAbsolutePath().toString()));

    boolean ok = MazeConvertPlaceProcedure.forceCreatePaletteFile(player);

    if (ok) {
        player.sendSystemMessage(Component.literal("§aSUCCESS wrote palette to " + path.toAbsolutePath().toString()));
    } else {
        player.sendSystemMessage(Component.literal("§cFAILED - check latest.log for [maze] FAILED"));
    }

    return 1;
}));
        // Brigadier builds the node tree when register is called, so every branch has to be
        // attached to maze before this line.
        event.getDispatcher().register(maze);
    }

    /**
     * Upper-casing first lets "growing_tree" match GROWING_TREE. valueOf throws for unknown names
     * and toUpperCase throws for null, and both cases fall back to GROWING_TREE.
     */
    private static MazeGenAlgorithms.Algo parseAlgo(String s) {
        try {
            return MazeGenAlgorithms.Algo.valueOf(s.toUpperCase());
        } catch (Exception ignored) {
            return MazeGenAlgorithms.Algo.GROWING_TREE;
        }
    }

    /**
     * Runs once per server tick after the tick's work. It drives placement only when a target
     * level is recorded; the null case is handled by onLevelTick, so the two handlers never both
     * run for the same state.
     */
    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        if (!MazeConvertPlaceProcedure.isPlacing) return;
        if (MazeConvertPlaceProcedure.currentLevel == null) return;
        MazePlaceTickProcedure.executeOnLevel(MazeConvertPlaceProcedure.currentLevel);
    }

    /**
     * Post fires once for every level, on the client as well as the server. This handler only acts
     * while placing with no recorded level, and then executeOnLevel runs once per loaded server
     * level on each tick.
     */
    @SubscribeEvent
    public static void onLevelTick(LevelTickEvent.Post event) {
        // The pattern match skips client levels and binds the server level for the call below.
        if (!(event.getLevel() instanceof ServerLevel sLevel)) return;
        if (!MazeConvertPlaceProcedure.isPlacing) return;
        if (MazeConvertPlaceProcedure.currentLevel == null) {
            MazePlaceTickProcedure.executeOnLevel(sLevel);
        }
    }
}
