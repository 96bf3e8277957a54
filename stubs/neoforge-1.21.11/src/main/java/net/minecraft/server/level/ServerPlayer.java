// Stand-in for Minecraft 1.21.11 with NeoForge (the host of the mod), not the real class.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** What the player's client has been sent and not yet shown: "[chat] ..." or "[actionbar] ...". */
    public final List<String> received = new ArrayList<>();

    public ServerPlayer(ServerLevel level, BlockPos position) {
        super(level, position);
        level.players().add(this);
    }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }

    @Override
    public void sendSystemMessage(Component message) {
        sendSystemMessage(message, false);
    }

    public void sendSystemMessage(Component message, boolean overlay) {
        // Stored as text here; the game sends a packet.
        received.add((overlay ? "[actionbar] " : "[chat] ") + message.getString());
    }
}
