/*
 * Drives the box items, the potion of stability and the lifesteal dagger through text commands on
 * a started game. Results are checked in the player's hands, effects and cooldowns and in the out
 * log. open gives a box, waits out the last cooldown, clears the log, uses the box on a block and
 * returns what the main hand then holds. assertNamedAfterItsPiece ties that item's generated name
 * and lore to its registry id.
 */
package net.mcreator.maze;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.maze.item.LifestealdaggerItem;
import net.mcreator.maze.item.PotionOfStabilityItem;
import net.mcreator.maze.potion.SanityBoostPotion;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

/** The loot items, the potion and the dagger, used the way the player uses them, on the mod started through MazeMod. */
class ItemsTest extends StartedModTest {
	ItemStack open(String box) {
		game.run("/give maze:" + box);
		// 11 ticks outlast the 10-tick cooldown left by the previous opening, so each loop pass
		// can open again.
		game.run("tick 11");
		out.clear();
		game.run("use 0 63 0");
		return game.player.func_184614_ca();
	}

	static final String[] PIECES = {"sword", "axe", "helmet", "chestplate", "leggings", "boots"};

	/** The piece the generated name gives must be the piece the item is. */
	static void assertNamedAfterItsPiece(ItemStack stack, String color) {
		String id = String.valueOf(stack.func_77973_b().getRegistryName()), name = stack.func_200301_q().getString();
		String piece = null;
		// The first entry of PIECES that the id contains decides the piece, e.g.
		// minecraft:iron_boots gives Boots.
		for (String p : PIECES)
			if (piece == null && id.contains(p))
				piece = Character.toUpperCase(p.charAt(0)) + p.substring(1);
		// substring(2) drops the two-character colour code, and the second space-separated word
		// must then be the piece name.
		assertTrue(name.startsWith(color) && name.substring(2).split(" ")[1].equals(piece), id + " named " + name);
		// Lore is read as a list of NBT string tags, type 8, from the display compound.
		var lore = stack.func_77978_p().func_74775_l("display").func_150295_c("Lore", 8);
		assertEquals(1, lore.size());
		assertTrue(lore.get(0).toString().contains(id.contains("sword") || id.contains("axe") ? "weapon" : "armor piece"));
		assertFalse(lore.get(0).toString().contains("%item%"));
	}

	@Test
	void randomItemGivesANamedEnchantedPiece() {
		for (int i = 0; i < 40; i++) {
			ItemStack stack = open("random_item");
			assertTrue(stack.func_77973_b().getRegistryName().func_110623_a().matches("(iron|diamond)_(sword|axe|helmet|chestplate|leggings|boots)"));
			assertNamedAfterItsPiece(stack, "§3");
			assertTrue(out.contains("[sound] minecraft:block.ender_chest.open at 0 64 0 volume 1.0 pitch 1.0"), out.toString());
			assertTrue(out.contains("[client] item activation animation: maze:lootbox_open"));
			// Both the reward and the box itself must be on cooldown right after opening.
			assertTrue(game.player.func_184811_cZ().func_185141_a(stack.func_77973_b()));
			assertTrue(game.player.func_184811_cZ().func_185141_a(net.mcreator.maze.item.RandomItemItem.block));
		}
		game.run("tick 10");
		assertFalse(game.player.func_184811_cZ().func_185141_a(game.player.func_184614_ca().func_77973_b()), "the cooldown lasts 10 ticks");
		game.run("/give maze:random_item");
		game.run("swap");
		game.run("/give maze:lifestealdagger");
		// With the box in the off hand and the dagger in the main hand, only the off hand may
		// receive the reward.
		game.run("use 0 63 0 offhand");
		assertEquals(LifestealdaggerItem.block, game.player.func_184614_ca().func_77973_b(), "the main hand is kept");
		assertNamedAfterItsPiece(game.player.func_184592_cb(), "§3");
	}

	@Test
	void legendaryRandomItemStaysInItsLevels() {
		for (int i = 0; i < 40; i++) {
			ItemStack stack = open("legendary_random_item");
			assertTrue(stack.func_77973_b().getRegistryName().func_110623_a().matches("(diamond|netherite)_(sword|axe|helmet|chestplate|leggings|boots)"));
			assertNamedAfterItsPiece(stack, "§6");
			assertTrue(out.contains("[client] item activation animation: maze:legendary_lootbox_open"));
			// Protection on armour or sharpness on weapons, whichever the piece has, must be 4 to
			// 8, and unbreaking 4 to 9.
			int main = Math.max(stack.getEnchantmentLevel(Enchantments.field_180310_c), stack.getEnchantmentLevel(Enchantments.field_185302_k));
			int unbreaking = stack.getEnchantmentLevel(Enchantments.field_185307_s);
			assertTrue(main >= 4 && main <= 8 && unbreaking >= 4 && unbreaking <= 9, stack.toString());
		}
	}

	@Test
	void potionOfStabilityWorksOnlyUnderTheCurse() {
		game.run("/give maze:potion_of_stability");
		game.run("drink");
		assertTrue(out.contains("[actionbar] §cYou can only use this in a dungeon"));
		// Without the curse the drink must leave the single potion in hand and give no sanity
		// boost.
		assertEquals(PotionOfStabilityItem.block, game.player.func_184614_ca().func_77973_b(), "a potion drunk without the curse costs nothing");
		assertEquals(1, game.player.func_184614_ca().func_190916_E());
		assertNull(game.player.func_70660_b(SanityBoostPotion.potion));

		game.run("/effect give @p maze:dungeon_curse 60");
		for (String hand : new String[] {"", "offhand"}) {
			// Clearing effects first removes the previous pass's boost, so each pass checks a
			// freshly granted one.
			game.run("/effect clear");
			game.run("/effect give @p maze:dungeon_curse 60");
			game.run("/give maze:potion_of_stability");
			if (hand.equals("offhand"))
				game.run("swap");
			out.clear();
			game.run("drink " + hand);
			EffectInstance boost = game.player.func_70660_b(SanityBoostPotion.potion);
			assertEquals(1, boost.func_76458_c());
			// 1200 ticks is one minute, and an amplifier of 1 is level II.
			assertEquals(1200, boost.func_76459_b());
			assertTrue(out.contains("[particles] 25 maze:sanityup at 0.5 64.0 0.5"));
			assertTrue(game.player.func_184614_ca().func_190926_b() && game.player.func_184592_cb().func_190926_b(), "the potion is used up");
		}
	}

	@Test
	void lifestealDaggerRegeneratesTheAttacker() {
		game.run("/give maze:lifestealdagger");
		game.run("hit zombie");
		EffectInstance regeneration = game.player.func_70660_b(Effects.field_76428_l);
		// Regeneration at amplifier 3 for 60 ticks, and the dagger worn by one point from the
		// single hit.
		assertEquals(3, regeneration.func_76458_c());
		assertEquals(60, regeneration.func_76459_b());
		assertEquals(1, game.player.func_184614_ca().func_77952_i());
	}
}
