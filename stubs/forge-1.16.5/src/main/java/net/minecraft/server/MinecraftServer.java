// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.server;

import java.util.function.Consumer;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModList;

/** A server with one world (the overworld) and the loaded mods' advancements. */
public class MinecraftServer {
	private static Consumer<String> output = System.out::println;
	private final ServerWorld overworld = new ServerWorld(this);
	private final AdvancementManager advancements = new AdvancementManager();

	public MinecraftServer() throws java.io.IOException {
		for (ModList.ModFileInfo mod : ModList.get().getModFiles())
			advancements.load(mod.getRoot());
	}

	/** Where what happens in the game is told: the console, or a test. */
	public static void setOutput(Consumer<String> sink) {
		output = sink;
	}

	public static void output(String line) {
		output.accept(line);
	}

	public ServerWorld func_241755_D_() {
		return overworld;
	}

	public AdvancementManager func_191949_aK() {
		return advancements;
	}

	public void func_71217_p() {
		// Only the overworld ticks here; the game ticks every dimension.
		overworld.func_72835_b();
	}
}
