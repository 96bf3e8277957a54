// Stand-in for Minecraft 1.21.11 with NeoForge (the host of the mod), not the real class.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

/** Who runs a command: a player, or the server console (player null) at the world origin. */
public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permissionLevel;

    /** The world's owner, as in a single-player world with cheats on: every command is allowed. */
    public CommandSourceStack(ServerPlayer player) {
        this(player, 4);
    }

    /** 0 for a player who is no operator. */
    public CommandSourceStack(ServerPlayer player, int permissionLevel) {
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here", null, -1);
        return player;
    }

    public BlockPos getPosition() {
        return player == null ? new BlockPos(0, 0, 0) : player.blockPosition();
    }

    public void sendFailure(String message) {
        if (player != null) player.sendSystemMessage(net.minecraft.network.chat.Component.literal(message));
        else System.out.println(message);
    }
}
