/*
 * Turns the used item into a randomly generated weapon or armor piece. One of four weapon stacks
 * or eight armor stacks is chosen, enchantments are rolled for that kind, and a three-part title
 * and a two-sentence lore are assembled from word tables. The stack's name decides the noun in the
 * title, while the chosen kind replaces every %item% in the lore. After random damage is applied,
 * the ender chest open sound plays and cooldowns are set for a player. Last, the new stack
 * replaces whichever hand held the used item.
 */
package net.mcreator.maze.procedures;

import java.util.Map;
import java.util.Random;

import net.mcreator.maze.MazeMod;
import net.mcreator.maze.MazeModElements;
import net.mcreator.maze.item.LootboxOpenItem;
import net.mcreator.maze.item.RandomItemItem;
import net.minecraft.client.Minecraft;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

@MazeModElements.ModElement.Tag
public class RandomItemRightClickedOnBlockProcedure extends MazeModElements.ModElement {
	public RandomItemRightClickedOnBlockProcedure(MazeModElements instance) {
		super(instance, 56);
	}

	/**
	 * Builds one random weapon or armor piece with random enchantments, a generated name and lore,
	 * then puts it in the hand that held the used item, replacing it. Returns quietly if no entity
	 * is supplied.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing entity key logs a warning, while a key that is present with a null value
		// returns without logging.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MazeMod.LOGGER.warn("Failed to load dependency entity for procedure RandomItemRightClickedOnBlock!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");

		// This Random supplies the array indexes and enchantment levels, while Math.random()
		// decides each yes/no chance below.
		Random generate = new Random();

		// New stacks are built on each call, so the enchantments, name and damage added later
		// never touch a shared stack; the bounds 4 and 8 used below must match these array
		// lengths.
		ItemStack[] itemgen = { new ItemStack(Items.field_151040_l, 1), new ItemStack(Items.field_151036_c, 1), new ItemStack(Items.field_151048_u, 1), new ItemStack(Items.field_151056_x, 1) };
		ItemStack[] armorgen = { new ItemStack(Items.field_151028_Y, 1), new ItemStack(Items.field_151030_Z, 1), new ItemStack(Items.field_151165_aa, 1), new ItemStack(Items.field_151167_ab, 1),
				new ItemStack(Items.field_151161_ac, 1), new ItemStack(Items.field_151163_ad, 1), new ItemStack(Items.field_151173_ae, 1), new ItemStack(Items.field_151175_af, 1) };
		ItemStack itemstack = itemgen[generate.nextInt(4)];
		String type = "weapon";
		// Math.random() returns a value in [0, 1), so about half the calls give a weapon and the
		// rest an armor piece; type then selects the enchantment table and fills %item% in the
		// lore.
		if (Math.random() > 0.5) {
			itemstack = itemgen[generate.nextInt(4)];
			type = "weapon";
		} else {
			itemstack = armorgen[generate.nextInt(8)];
			type = "armor piece";
		}

		// Each enchantment is rolled on its own, so any mix can appear; nextInt(n) + 1 yields
		// levels 1 to n, e.g. nextInt(7) + 1 gives 1 to 7 with a 70% chance.
		if (type.equals("armor piece")) {
			// ARMOR ENCHANTS
			if (Math.random() < 0.7)
				itemstack.func_77966_a(Enchantments.field_180310_c, generate.nextInt(7) + 1); // Prot.
			if (Math.random() < 0.5)
				itemstack.func_77966_a(Enchantments.field_77329_d, generate.nextInt(5) + 1); // Fire Prot.
			if (Math.random() < 0.5)
				itemstack.func_77966_a(Enchantments.field_185297_d, generate.nextInt(5) + 1); // Blast Prot.
			if (Math.random() < 0.5)
				itemstack.func_77966_a(Enchantments.field_180308_g, generate.nextInt(5) + 1); // Proj Prot.
			if (Math.random() < 0.8)
				itemstack.func_77966_a(Enchantments.field_185307_s, generate.nextInt(9) + 1); // Unbreak.
			if (Math.random() < 0.6)
				itemstack.func_77966_a(Enchantments.field_92091_k, generate.nextInt(4) + 1); // Thorns.
			if (Math.random() < 0.5)
				itemstack.func_77966_a(Enchantments.field_185296_A, 1); // Mending
		}

		// Same scheme as the armor table: Unbreaking has the highest chance at 80% with levels 1
		// to 9, Looting the lowest at 40% with levels 1 to 5, and Mending is added at level 1
		// only.
		if (type.equals("weapon")) {
			// WEAPON ENCHANTS
			if (Math.random() < 0.7)
				itemstack.func_77966_a(Enchantments.field_185302_k, generate.nextInt(7) + 1); // Sharp.
			if (Math.random() < 0.5)
				itemstack.func_77966_a(Enchantments.field_180312_n, generate.nextInt(5) + 1); // Bane of Arthropods
			if (Math.random() < 0.5)
				itemstack.func_77966_a(Enchantments.field_185303_l, generate.nextInt(5) + 1); // Smite.
			if (Math.random() < 0.5)
				itemstack.func_77966_a(Enchantments.field_191530_r, generate.nextInt(4) + 1); // Sweeping Edge
			if (Math.random() < 0.8)
				itemstack.func_77966_a(Enchantments.field_185307_s, generate.nextInt(9) + 1); // Unbreak.
			if (Math.random() < 0.6)
				itemstack.func_77966_a(Enchantments.field_77334_n, generate.nextInt(4) + 1); // Fire Aspect
			if (Math.random() < 0.5)
				itemstack.func_77966_a(Enchantments.field_185296_A, 1); // Mending
			if (Math.random() < 0.4)
				itemstack.func_77966_a(Enchantments.field_185304_p, generate.nextInt(5) + 1); // Looting
		}

		// NAMES/LORE
		String name = "Sword";
		// The noun comes from the first of these substrings found in the string form of the
		// stack's name, tested in this order; with no match it stays Sword.
		if (itemstack.func_200301_q().toString().contains("sword")) {
			name = "Sword";
		} else if (itemstack.func_200301_q().toString().contains("axe")) {
			name = "Axe";
		} else if (itemstack.func_200301_q().toString().contains("helmet")) {
			name = "Helmet";
		} else if (itemstack.func_200301_q().toString().contains("chestplate")) {
			name = "Chestplate";
		} else if (itemstack.func_200301_q().toString().contains("leggings")) {
			name = "Leggings";
		} else if (itemstack.func_200301_q().toString().contains("boots")) {
			name = "Boots";
		}
		String[] line1gen = { "Powerful ", "Legendary ", "Mythical ", "Fabled ", "Dented ", "Flawless ", "Used ", "Normal ", "Average ", "Useless ", "Rubbish ", "Broken ", "Mundane " };
		// Each nextInt bound equals its table's length (13, 5, 9), so growing a table without
		// raising the bound leaves new entries unreachable, and shrinking one throws an index
		// error.
		String line1 = line1gen[generate.nextInt(13)];
		String[] line2gen = { " of ", " of ", " slightly ", " mostly ", " partially " };
		String line2 = line2gen[generate.nextInt(5)];
		String[] line3gen = { "the Bastion", "Greatness", "Uselessness", "the Castle", "the Dungeon", "the Forge", "the Crypt", "the Warlord", "the Empire" };
		String[] line3genAddition = { "Chipped", "Dented", "Worn", "Ancient", "Rubbish", "Rusted", "Polished", "Usable", "Intact" };
		String line3 = "null";
		// Since " of " fills two of the five slots, a place or quality ending follows 2 times in 5
		// and a condition word 3 times in 5, e.g. Legendary Axe of the Forge versus Used Helmet
		// mostly Rusted.
		if (line2.equals(" slightly ") || line2.equals(" mostly ") || line2.equals(" partially ")) {
			line3 = line3genAddition[generate.nextInt(9)];
		} else {
			line3 = line3gen[generate.nextInt(9)];
		}

		itemstack.func_200302_a(new StringTextComponent("\u00A73" + line1 + name + line2 + line3));

		// LORE
		String[] loreline1gen = { "The lore behind this %item% said it ", "Legends say this %item% ", "Many stories tell about how this %item% ", "No one knows why this %item% ", "In battle, this %item% ",
				"This %item% had such magical properties that it ", "This %item% ", "This %item% was one of a kind. It ", "This %item% was sought after because it ",
				"This %item% was once surrounded by a magical field. The %item% " };
		String loreline1 = loreline1gen[generate.nextInt(10)];
		String[] loreline2gen = { "was able to ", "had the ability to ", "was so powerful that it could ", "could ", "once was able to ", "still can ", "was rumored to " };
		String loreline2 = loreline2gen[generate.nextInt(7)];
		String[] loreline3gen = { "intimidate it's foes", "do absolutely nothing", "heal it's wielder", "summon an impenetrable force shield", "destroy entire armies", "summon spirits from the underworld",
				"burn as hot as the nether", "curse it's enemies", "destroy everything with it's resistant metal", "intimidate all enemies it's wielder met", "defend from anything",
				"do something, but people do not know what" };
		String loreline3 = loreline3gen[generate.nextInt(12)];

		// line 2
		int genType = generate.nextInt(3); // 0-2
		String add1 = "";
		String add2 = "";
		String add3 = "";
		if (genType == 0) {
			String[] add1gen = { "People say only a ", "Only a ", "Myths say only a ", "Legends say only a ", "Stories say only a ", "It is true that only a ", "Typically only a " };
			add1 = add1gen[generate.nextInt(7)];
			String[] add2gen = { "Warlord ", "God ", "Soldier ", "Great Knight ", "Sorcerer ", "King ", "Person of great influence " };
			add2 = add2gen[generate.nextInt(7)];
			String[] add3gen = { "could use this %item% to it's full potential", "could use this %item%", "could wield this %item%", "could go to battle with this %item%", "could repair this %item%" };
			add3 = add3gen[generate.nextInt(5)];
		} else if (genType == 1) {
			String[] add1gen = { "This %item% was only used ", "People used this %item% ", "This %item% was used ", "This %item% was known to be used ",
					"Due to this %item%'s magical ability, this %item% was only used ", "Due to this %item%'s strength, this %item% was only used ", "This %item% was only ever used " };
			add1 = add1gen[generate.nextInt(7)];
			String[] add2gen = { "during a ", "after a ", "before a ", "years after a ", "days after a " };
			add2 = add2gen[generate.nextInt(5)];
			String[] add3gen = { "great war", "destructive battle", "raid", "village raid", "castle raid", "deadly attack", "siege", "nether outbreak", "revenge attack", "battle", "war" };
			add3 = add3gen[generate.nextInt(11)];
		} else if (genType == 2) {
			String[] add1gen = { "This %item% was known for ", "This %item% is known for ", "This %item% was most commonly known for ", "People around the world know this %item% for ",
					"Fame was brought to this %item% for " };
			add1 = add1gen[generate.nextInt(5)];
			String[] add2gen = { "being a useful %item% during the ", "defending many soldiers during the ", "being a valuable asset during the ", "slaying many enemies during the ", "being used during the " };
			add2 = add2gen[generate.nextInt(5)];
			String[] add3gen = { "Great Nether Outbreak", "Great Castle Siege", "Invasion of the Empire", "Resurrection", "End Portal Rift", "Overworld Destruction", "Nether Strike", "Great Palace Incursion",
					"Great Battle" };
			add3 = add3gen[generate.nextInt(9)];
		}

		// Example: Legends say this %item% + could + heal it's wielder + ". " + Only a + King +
		// could wield this %item% becomes, for a weapon, Legends say this weapon could heal it's
		// wielder. Only a King could wield this weapon.
		String output = loreline1 + loreline2 + loreline3 + ". " + add1 + add2 + add3;
		// replaceAll treats its first argument as a regex, but %item% holds no special characters,
		// so every occurrence is replaced literally with weapon or armor piece.
		output = output.replaceAll("%item%", type);
		// Writing an empty list first clears any lore already on the stack, so the next line
		// leaves exactly one entry.
		itemstack.func_190925_c("display").func_218657_a("Lore", new ListNBT());
		// The list is fetched with tag type 8, the NBT string type, and its entry is a JSON text
		// component whose formatting codes apply to the lore line.
		itemstack.func_190925_c("display").func_150295_c("Lore", 8).add(StringNBT.func_229705_a_("{\"text\": \"\u00A77\u00A7o" + output + "\"}"));

		// The damage is the product of two randoms, so small values are most likely, e.g. 0.5 *
		// 0.4 * 200 = 40. When that breaks the item, a second, smaller roll becomes its damage.
		if (itemstack.func_96631_a((int) Math.round(Math.random() * Math.random() * 200), new Random(), null)) {
			itemstack.func_196085_b((int) Math.round(Math.random() * Math.random() * 50));
		}

		// The world's side flag chooses one of two calls for the ender chest open sound: one at
		// the entity's block position with no excluded player, the other at its exact coordinates.
		if (!world.func_201670_d())
			((World) world).func_184133_a(null, new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()),
					ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.ender_chest.open")), SoundCategory.NEUTRAL, 1, 1);
		else
			((World) world).func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
					ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.ender_chest.open")), SoundCategory.NEUTRAL, 1, 1, false);
		// For a player, cooldowns of 10 are set on the generated item's type and on
		// RandomItemItem.block.
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_184811_cZ().func_185145_a(itemstack.func_77973_b(), 10);
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_184811_cZ().func_185145_a(RandomItemItem.block, 10);
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_184811_cZ().func_185145_a(itemstack.func_77973_b(), 10);
		// The Minecraft client class is used only when the side flag is set; it receives a
		// one-item LootboxOpenItem stack.
		if (world.func_201670_d())
			Minecraft.func_71410_x().field_71460_t.func_190565_a(new ItemStack(LootboxOpenItem.block, 1));
		// The hand is chosen by reference equality: if the off-hand stack is the same object
		// passed as itemstack, the off hand is replaced; otherwise the main hand is, even if an
		// equal but distinct stack sits in the off hand.
		if (entity instanceof LivingEntity)
			((LivingEntity) entity).func_184611_a(((LivingEntity) entity).func_184592_cb() == dependencies.get("itemstack") ? Hand.OFF_HAND : Hand.MAIN_HAND, itemstack);
		// Only a server-side player gets its inventory flagged as changed after the swap.
		if (entity instanceof ServerPlayerEntity)
			((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
	}
}
