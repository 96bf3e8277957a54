/*
 * Checks the sanity system driven by the dungeon curse in a started game. It covers what curse
 * ticks do to time, client settings and sanity, how the curse start stores client settings, which
 * image the HUD draws, and the bounds of sanity and sanityrounded. vars reads the server player's
 * variables and clientVars reads the client player's copy, so tests can confirm syncing.
 */
package net.mcreator.maze;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.maze.potion.DungeonCursePotion;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

/** The dungeon curse, the sanity it drives and the overlay that shows it, on the mod started through MazeMod. */
class SanityTest extends StartedModTest {
	MazeModVariables.PlayerVariables vars() {
		return game.player.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	MazeModVariables.PlayerVariables clientVars() {
		return game.client.field_71439_g.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	@Test
	void curseTicksKeepNightAndDrainSanityInTheDark() {
		// /effect durations are in seconds, so 200 keeps the curse on well past the 2000 ticks run
		// here.
		game.run("/effect give @p maze:dungeon_curse 200");
		game.run("tick 2000");
		assertEquals(18000, game.world.func_72820_D(), "kept at night");
		assertEquals(2, game.client.field_71474_y.field_151451_c);
		game.client.field_71474_y.field_151451_c = 12;
		game.server.func_71217_p();
		assertEquals(12, game.client.field_71474_y.field_151451_c, "the server's tick leaves the client's settings alone");
		double sanity = vars().sanity;
		assertTrue(sanity > 100 - 90 && sanity < 100 - 30, "about 3% a tick: " + sanity);
		assertEquals(sanity, clientVars().sanity, "synced to the client");
		// sanityrounded is sanity over 8, rounded, but at least 1; e.g. sanity 40 gives 5.
		assertEquals(Math.max(1, Math.round(sanity / 8)), vars().sanityrounded);
		assertTrue(out.stream().anyMatch(l -> l.startsWith("[particles] 1 maze:redeyes")));
		assertTrue(out.stream().anyMatch(l -> l.startsWith("[spawn] ")));
		assertTrue(out.stream().anyMatch(l -> l.startsWith("[sound] minecraft:ambient.cave")));

		// Dropping sanity to 20 and running one tick is enough to turn the player insane on both
		// server and client.
		vars().sanity = 20;
		out.clear();
		game.run("tick");
		assertTrue(vars().isInsane && clientVars().isInsane);
		assertTrue(out.contains("[actionbar] §cYou are going insane"));
		for (var effect : List.of(Effects.field_76440_q, Effects.field_76437_t, Effects.field_76419_f))
			assertNotNull(game.player.func_70660_b(effect));
		double gamma = game.client.field_71474_y.field_74333_Y;
		assertTrue(gamma > 0 && gamma <= 0.5, "jitters while insane: " + gamma);
		assertTrue(out.stream().noneMatch(l -> l.startsWith("[advancement]")), "insane needs dungeon_crawler first");
		game.run("/advancement grant @p only maze:dungeon_crawler");
		out.clear();
		game.run("tick");
		assertTrue(out.contains("[advancement] the player has made the advancement [maze:insane]"));
	}

	@Test
	void curseStartStoresTheClientSettingsOnce() {
		game.run("/effect give @p maze:dungeon_curse 10");
		assertEquals(12, vars().defaultRenderDistanceChunk);
		assertEquals(0.5, vars().defaultGamma);
		assertFalse(vars().hasUpdated);
		// A second player built directly, with no client of its own, must not take over the host's
		// stored settings.
		ServerPlayerEntity guest = new ServerPlayerEntity(game.server, game.world);
		guest.func_195064_c(new EffectInstance(DungeonCursePotion.potion, 200, 0));
		var guestVars = guest.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		assertTrue(guestVars.hasUpdated && guestVars.defaultRenderDistanceChunk == 0, "not the host's settings for a guest");
		game.run("tick 20");
		// After 20 ticks the curse is still on and the render distance is at the curse's 2, so
		// reapplying must keep the stored 12.
		game.run("/effect give @p maze:dungeon_curse 10");
		assertEquals(12, vars().defaultRenderDistanceChunk, "not the curse's own render distance of 2");
	}

	@Test
	void overlayShowsTheImageOfTheSanityLevel() {
		for (int level = 13; level >= 1; level--) {
			clientVars().sanityrounded = level;
			out.clear();
			game.run("hud");
			// Each level from 13 down to 1 must render exactly one image and produce no other
			// output.
			assertEquals(List.of("[render] maze:textures/sanity_" + level + ".png at 6,210 size 64x16"), out);
		}
	}

	@Test
	void sanityChangesOnlyByLightAndBoostWithinItsBounds() {
		game.run("/effect give @p maze:dungeon_curse 1000");
		// Glowstone one block up and one south of the player gives the light that lets sanity
		// climb.
		game.run("/setblock ~ ~1 ~1 minecraft:glowstone");
		vars().sanity = 60;
		game.run("tick 1000");
		assertTrue(vars().sanity > 60 + 15, "climbs in the light: " + vars().sanity);
		game.run("tick 2000");
		assertEquals(101, vars().sanity, "to at most 101");

		game.run("/setblock ~ ~1 ~1 minecraft:air");
		game.run("/effect give @p maze:sanity_boost 100");
		game.run("tick 500");
		assertEquals(101, vars().sanity, "no change in the dark under Sanity Boost");
		game.run("/effect clear");
		game.run("/effect give @p maze:dungeon_curse 1000");
		// Starting this low lets the dark drain reach its floor within the run.
		vars().sanity = 5;
		game.run("tick 1000");
		assertTrue(vars().sanity >= -2 && vars().sanity <= -1, "not below -2: " + vars().sanity);
	}

	@Test
	void sanityRoundedIsKeptWithinOneToThirteen() {
		game.run("/effect give @p maze:dungeon_curse 100");
		game.run("/effect give @p maze:sanity_boost 100");
		// The boost holds sanity still in the dark, so one tick only recomputes the rounding. 3/8
		// rounds to 0 and is raised to 1, 4/8 rounds up to 1, 20/8 = 2.5 rounds to 3, and 108/8 =
		// 13.5 rounds to 14 and is capped at 13.
		double[][] cases = {{3, 1}, {4, 1}, {100, 13}, {108, 13}, {20, 3}};
		for (double[] c : cases) {
			vars().sanity = c[0];
			game.run("tick");
			assertEquals(c[1], vars().sanityrounded, "sanity " + c[0]);
		}
	}
}
