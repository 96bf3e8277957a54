package net.mcreator.maze;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

/** Each test starts the mod through MazeMod as the example does, with a new world, player and client. */
abstract class StartedModTest {
	List<String> out = new ArrayList<>();
	Main game;

	@BeforeEach
	void startTheMod() throws Exception {
		// Set before Main is built, so output from loading the mod and from the login event lands
		// in out.
		MinecraftServer.setOutput(out::add);
		game = new Main("net.mcreator.maze.MazeMod");
	}
}
