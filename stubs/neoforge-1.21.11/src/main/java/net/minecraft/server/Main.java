// Stand-in for the Minecraft 1.21.11 server's start, with NeoForge loading the mod; not the real class.
// It plays the host's part for the example: one level, one player at the console.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Arguments: the mod's @EventBusSubscriber classes. Each line on standard input is that player's
 * command, except the console words: "view [y] [radius]" (the blocks around the player seen from
 * above), "tab <line>" (what the game offers for the line being typed) and "wait <ticks>".
 */
public class Main {
    public static void main(String[] args) throws Exception {
        // Arguments here are listener class names; the game's server main reads launch options,
        // and mods are loaded for it.
        for (String subscriber : args) NeoForge.EVENT_BUS.register(Class.forName(subscriber));
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server.overworld(), new BlockPos(0, 64, 0));
        CommandSourceStack source = new CommandSourceStack(player);
        AtomicLong ticks = new AtomicLong();
        ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
        thread.scheduleAtFixedRate(() -> {
            try {
                server.tickServer();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            show(player);
            ticks.incrementAndGet();
        }, 50, 50, TimeUnit.MILLISECONDS);
        System.out.println("Server started: player at 0 64 0. Type a command, view [y] [radius], tab <line> or wait <ticks>.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            if (words[0].isEmpty()) continue;
            if (words[0].equals("wait")) {
                long until = ticks.get() + Long.parseLong(words[1]);
                while (ticks.get() < until) Thread.sleep(10);
                continue;
            }
            String typed = line;
            thread.submit(() -> {
                if (words[0].equals("view")) view(player, words);
                else if (words[0].equals("tab"))
                    System.out.println("[tab] " + server.getCommands().getDispatcher()
                            .getCompletionSuggestions(typed.substring(typed.indexOf("tab") + 4).replaceFirst("^/", ""), source).join().list());
                else server.getCommands().performPrefixedCommand(source, typed);
                show(player);
            }).get();
        }
        thread.shutdownNow();
    }

    private static void show(ServerPlayer player) {
        player.received.forEach(System.out::println);
        player.received.clear();
    }

    /** One character a column: @ the player, . air, else the first letter of the block's name. */
    private static void view(ServerPlayer player, String[] words) {
        BlockPos at = player.blockPosition();
        int y = words.length > 1 ? Integer.parseInt(words[1]) : at.getY() + 1;
        int radius = words.length > 2 ? Integer.parseInt(words[2]) : 16;
        System.out.println("[view] y=" + y + ", x " + (at.getX() - radius) + ".." + (at.getX() + radius) + " across, z "
                + (at.getZ() - radius) + ".." + (at.getZ() + radius) + " down");
        for (int z = at.getZ() - radius; z <= at.getZ() + radius; z++) {
            StringBuilder row = new StringBuilder();
            for (int x = at.getX() - radius; x <= at.getX() + radius; x++) {
                BlockState state = player.level().getBlockState(new BlockPos(x, y, z));
                if (x == at.getX() && z == at.getZ()) row.append('@');
                else if (state.isAir()) row.append('.');
                else row.append(Character.toUpperCase(BuiltInRegistries.BLOCK.getKey(state.getBlock()).getPath().charAt(0)));
            }
            System.out.println(row);
        }
    }
}
