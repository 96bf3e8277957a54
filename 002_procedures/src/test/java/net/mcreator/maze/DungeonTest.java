/*
 * Checks how north structure placers grow the dungeon in a started game, driving it with text
 * commands and reading blocks, dungeonPoints and the out log. Before each test, registerPieces
 * stores one small template under every piece name a placer can pick. That template holds stone at
 * its corner and a placer ten blocks north, so each pasted piece plants the next placer.
 */
package net.mcreator.maze;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.maze.block.NorthstructureplacerBlock;
import net.minecraft.block.BlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraftforge.registries.ForgeRegistries;

/** The dungeon growing from the north structure placer, on the mod started through MazeMod. */
class DungeonTest extends StartedModTest {
	@BeforeEach
	void registerPieces() {
		// Every piece as a data pack would give it: a stone at its corner and a new placer 10 blocks north of it.
		pieces(Map.of(new BlockPos(0, 0, 0), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("stone")).func_176223_P(), new BlockPos(0, 0, -10),
				NorthstructureplacerBlock.block.func_176223_P()));
	}

	void pieces(Map<BlockPos, BlockState> blocks) {
		Template piece = new Template(blocks);
		// Calling pieces again overwrites every name, which is how a test drops the follow-up
		// placer.
		for (String name : List.of("pittrap_1_updated_3", "pittrap_2", "pittrap_3", "pittrap_4", "pittrap_5", "crosssection_updated", "crosssection_2",
				"crosssection_3", "crosssection_4"))
			game.world.func_184163_y().put(new ResourceLocation("maze", "maze_" + name), piece);
		for (int i = 1; i <= 10; i++) {
			game.world.func_184163_y().put(new ResourceLocation("maze", "maze_hallway_" + i), piece);
			game.world.func_184163_y().put(new ResourceLocation("maze", "maze_end_" + i), piece);
		}
	}

	MazeModVariables.WorldVariables points() {
		return MazeModVariables.WorldVariables.get(game.world);
	}

	/** A placer set at x 64 -4 by the player looking in the direction. */
	void placeLooking(String direction, int x) {
		game.run("/give maze:northstructureplacer");
		game.run("look " + direction);
		// Using the block at y 63 puts the placer on top of it at y 64, where block() looks for
		// it.
		game.run("use " + x + " 63 -4");
		out.clear();
	}

	String block(int x, int y, int z) {
		return game.world.func_180495_p(new BlockPos(x, y, z)).toString();
	}

	@Test
	void placerGrowsOnePieceTurnedToItsFacing() {
		placeLooking("west", 0);
		assertEquals("maze:northstructureplacer[facing=west]", block(0, 64, -4));
		game.run("tick 10");
		assertEquals(1, points().dungeonPoints);
		assertTrue(out.get(0).matches("\\[template\\] maze:maze_(hallway|pittrap)_.*: found"), out.toString());
		assertEquals("minecraft:polished_andesite", block(0, 64, -4), "fires once");
		// The template corner lands 10 west, 2 down and 2 south of the placer at 0 64 -4. The
		// template's placer at 0 0 -10, turned a quarter counterclockwise, becomes -10 0 0 and so
		// sits at -20 62 -2.
		assertEquals("minecraft:stone", block(-10, 62, -2), "placed at the west offset");
		assertEquals("maze:northstructureplacer[facing=north]", block(-20, 62, -2), "turned counterclockwise for west");
		out.clear();
		game.run("tick 10");
		assertEquals(2, points().dungeonPoints, "the new placer grows the next piece");
	}

	@Test
	void placementFollowsPointsMarkersAndDebug() {
		// Only stone this time, so a pasted piece plants no new placer and the counts stay
		// predictable.
		pieces(Map.of(new BlockPos(0, 0, 0), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("stone")).func_176223_P()));
		MazeModVariables.MapVariables.get(game.world).debug = true;
		placeLooking("north", 0);
		game.run("tick 30");
		assertEquals("maze:northstructureplacer[facing=north]", block(0, 64, -4), "stays in debug");
		assertEquals(0, points().dungeonPoints);
		MazeModVariables.MapVariables.get(game.world).debug = false;

		// At 80 points the placer must pick one of end pieces 1 to 5.
		points().dungeonPoints = 80;
		out.clear();
		game.run("tick 10");
		assertTrue(out.get(0).matches("\\[template\\] maze:maze_end_[1-5]: found"), out.toString());

		points().dungeonPoints = 60;
		placeLooking("north", 100);
		// The marker sits 12 west, 2 down and 10 north of the placer at 100 64 -4, close enough
		// that nothing is pasted, yet the placer still fires and counts a point.
		game.run("/summon maze:dungeon_marker 88 62 -14");
		game.run("tick 10");
		assertEquals("minecraft:polished_andesite", block(100, 64, -4), "a blocked spot still fires once");
		assertTrue(out.stream().noneMatch(l -> l.startsWith("[template]")), "nothing placed beside a marker");
		assertEquals(61, points().dungeonPoints);

		boolean crossroad = false, stayed = false;
		// East-facing placers 40 blocks apart are tried at 5 points until both outcomes appear, a
		// placer that stays with a point counted and a crossroads piece, giving up after 200
		// tries.
		for (int i = 0; i < 200 && !(crossroad && stayed); i++) {
			int x = 200 + 40 * i;
			points().dungeonPoints = 5;
			placeLooking("east", x);
			game.run("tick 10");
			if (block(x, 64, -4).startsWith("maze:")) {
				stayed = true;
				assertEquals(6, points().dungeonPoints);
				// Setting air with flag 3, which updates neighbours and syncs clients, stops this
				// placer from firing during later tries.
				game.world.func_180501_a(new BlockPos(x, 64, -4), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("air")).func_176223_P(), 3);
			} else if (out.get(0).contains("crosssection")) {
				crossroad = true;
				// Crossroads are not turned for facing, so their stone lands 10 east and 5 north
				// of the placer.
				assertEquals("minecraft:stone", block(x + 10, 64, -9), "crossroads unturned at their own offset");
			}
		}
		assertTrue(crossroad && stayed);
	}
}
