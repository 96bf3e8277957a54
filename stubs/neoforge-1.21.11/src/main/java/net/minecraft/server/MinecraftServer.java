// Stand-in for Minecraft 1.21.11 with NeoForge (the host of the mod), not the real class.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/** A server with one level; the mods' listeners get their commands registered when it starts. */
public class MinecraftServer {
    private final Commands commands = new Commands();
    private final ServerLevel overworld = new ServerLevel();

    public MinecraftServer() {
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    public Commands getCommands() { return commands; }
    public ServerLevel overworld() { return overworld; }

    /** One game tick: the level ticks, then the server's tick ends. */
    public void tickServer() {
        // Only Post events fire here; NeoForge also posts Pre events before each tick.
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(overworld));
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
    }
}
