// Stand-in for Minecraft 1.21.11 with NeoForge (the host of the mod), not the real class.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

/** Who runs a command: a player, or the server console (player null) at the world origin. */
public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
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
