// Stand-in for Minecraft 1.21.11 with NeoForge (the host of the mod), not the real class.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;

/** Three block coordinates, each absolute or relative to the source with ~. */
public class BlockPosArgument implements ArgumentType<BlockPosArgument.Coordinates> {
    public record Coordinates(int[] values, boolean[] relative) {
        BlockPos resolve(BlockPos from) {
            return new BlockPos(values[0] + (relative[0] ? from.getX() : 0), values[1] + (relative[1] ? from.getY() : 0),
                    values[2] + (relative[2] ? from.getZ() : 0));
        }
    }

    public static BlockPosArgument blockPos() {
        return new BlockPosArgument();
    }

    public static BlockPos getBlockPos(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, Coordinates.class).resolve(context.getSource().getPosition());
    }

    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        int[] values = new int[3];
        boolean[] relative = new boolean[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') {
                    reader.setCursor(start);
                    throw new CommandSyntaxException("Incomplete (expected 3 coordinates)", reader.getString(), start);
                }
                reader.skip();
            }
            // Only absolute and ~ coordinates are read; a ^ local coordinate, which the game
            // accepts, fails here with Expected integer.
            if (reader.canRead() && reader.peek() == '~') {
                relative[i] = true;
                reader.skip();
                if (!reader.canRead() || reader.peek() == ' ') continue;
            }
            values[i] = reader.readInt();
        }
        return new Coordinates(values, relative);
    }
}
