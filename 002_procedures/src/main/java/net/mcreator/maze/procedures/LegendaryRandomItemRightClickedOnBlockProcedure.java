/*
 * Turns the used item into a generated loot piece once the entity, itemstack and world
 * dependencies are present; any of them missing or null ends the call before anything is rolled.
 * One shared Random instance, mixed with Math.random() for the yes/no rolls, drives every choice:
 * weapon or armor, the item from a fixed table, its enchantments, the three-part name, the lore
 * sentence and a random damage roll. The finished stack then causes a sound at the entity,
 * cooldowns for a player, a client-side display, and finally replaces the held stack.
 */
package net.mcreator.maze.procedures;

import java.util.Map;
import java.util.Random;

import net.mcreator.maze.MazeMod;
import net.mcreator.maze.MazeModElements;
import net.mcreator.maze.item.LegendaryLootboxOpenItem;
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

/**
 * Builds a randomly enchanted weapon or armor piece with a generated name and lore, and puts it in
 * the hand that held the used item.
 */
@MazeModElements.ModElement.Tag
public class LegendaryRandomItemRightClickedOnBlockProcedure extends MazeModElements.ModElement {
	public LegendaryRandomItemRightClickedOnBlockProcedure(MazeModElements instance) {
		super(instance, 82);
	}

	/**
	 * Each check returns when the value is null, but warns only when the key is absent, so a key
	 * that is present with a null value stops the procedure silently.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MazeMod.LOGGER.warn("Failed to load dependency entity for procedure LegendaryRandomItemRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("itemstack") == null) {
			if (!dependencies.containsKey("itemstack"))
				MazeMod.LOGGER.warn("Failed to load dependency itemstack for procedure LegendaryRandomItemRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MazeMod.LOGGER.warn("Failed to load dependency world for procedure LegendaryRandomItemRightClickedOnBlock!");
			return;
		}
		Random generate = new Random();
		// The random indices used below are tied to these lengths, 4 weapons and 8 armor pieces;
		// resizing either table means changing its nextInt bound too.
		ItemStack[] itemgen = new ItemStack[]{new ItemStack(Items.field_151048_u, 1), new ItemStack(Items.field_151056_x, 1), new ItemStack(Items.field_234754_kI_, 1), new ItemStack(Items.field_234757_kL_, 1)};
		ItemStack[] armorgen = new ItemStack[]{new ItemStack(Items.field_151161_ac, 1), new ItemStack(Items.field_151163_ad, 1), new ItemStack(Items.field_151173_ae, 1), new ItemStack(Items.field_151175_af, 1), new ItemStack(Items.field_234763_ls_, 1), new ItemStack(Items.field_234764_lt_, 1), new ItemStack(Items.field_234765_lu_, 1), new ItemStack(Items.field_234766_lv_, 1)};
		ItemStack itemstack = itemgen[generate.nextInt(4)];
		String type = "weapon";
		
		// Math.random() is above 0.5 about half the time, which picks a weapon; otherwise one of
		// the eight armor pieces is chosen.
		if (Math.random() > 0.5) {
			itemstack = itemgen[generate.nextInt(4)];
			type = "weapon";
		} else {
			itemstack = armorgen[generate.nextInt(8)];
			type = "armor piece";
		}
		
		if (type.equals("armor piece")) {
			// Every armor piece gets this enchantment at level nextInt(5)+4, so 4 to 8; the next
			// three each have a 70% chance at the same range.
			itemstack.func_77966_a(Enchantments.field_180310_c,generate.nextInt(5)+4);
			
			if (Math.random() < 0.7) { itemstack.func_77966_a(Enchantments.field_77329_d,generate.nextInt(5)+4); }
			if (Math.random() < 0.7) { itemstack.func_77966_a(Enchantments.field_185297_d,generate.nextInt(5)+4); }
			if (Math.random() < 0.7) { itemstack.func_77966_a(Enchantments.field_180308_g,generate.nextInt(5)+4); }
			
			// This one is always added at level 4 to 9, then one at level 3 to 7 with 80% chance
			// and a level-1 enchantment with 95% chance.
			itemstack.func_77966_a(Enchantments.field_185307_s,generate.nextInt(6)+4);
			if (Math.random() < 0.8) { itemstack.func_77966_a(Enchantments.field_92091_k,generate.nextInt(5)+3); }
			if (Math.random() < 0.95) { itemstack.func_77966_a(Enchantments.field_185296_A,1); }
		}
		
		if (type.equals("weapon")) {
			// The weapon branch always adds this enchantment at 4 to 8, then three optional ones
			// at 70% each over the same range.
			itemstack.func_77966_a(Enchantments.field_185302_k,generate.nextInt(5)+4);
			
			if (Math.random() < 0.7) { itemstack.func_77966_a(Enchantments.field_180312_n,generate.nextInt(5)+4); }
			if (Math.random() < 0.7) { itemstack.func_77966_a(Enchantments.field_185303_l,generate.nextInt(5)+4); }
			if (Math.random() < 0.7) { itemstack.func_77966_a(Enchantments.field_191530_r,generate.nextInt(5)+4); }
			
			itemstack.func_77966_a(Enchantments.field_185307_s,generate.nextInt(6)+4);
			
			// 95% chance at level 1 to 7, then a fixed level 1 at 95%, then 60% chance at level 3
			// to 9.
			if (Math.random() < 0.95) { itemstack.func_77966_a(Enchantments.field_77334_n,generate.nextInt(7)+1); }
			if (Math.random() < 0.95) { itemstack.func_77966_a(Enchantments.field_185296_A,1); }
			if (Math.random() < 0.6) { itemstack.func_77966_a(Enchantments.field_185304_p,generate.nextInt(7)+3); }
			
		}
		
		String name = "Sword";
		// Tests substrings of the string form of the stack's name in the order shown and the first
		// hit wins; "Sword" is kept when nothing matches.
		if (itemstack.func_200301_q().toString().contains("sword")) 
		{ name = "Sword"; } 
		else if (itemstack.func_200301_q().toString().contains("axe")) 
		{ name = "Axe"; }
		else if (itemstack.func_200301_q().toString().contains("helmet")) 
		{ name = "Helmet"; }
		else if (itemstack.func_200301_q().toString().contains("chestplate")) 
		{ name = "Chestplate"; }
		else if (itemstack.func_200301_q().toString().contains("leggings")) 
		{ name = "Leggings"; }
		else if (itemstack.func_200301_q().toString().contains("boots")) 
		{ name = "Boots"; }
		
		// Each nextInt bound below equals the length of its table (6, 5, 9, 9); "of" appears twice
		// in line2gen, so it is picked 2 times in 5.
		String[] line1gen = new String[]{"Powerful ", "Legendary ", "Mythical ", "Fabled ", "Flawless ", "Epic "};
		String line1 = line1gen[generate.nextInt(6)];
		String[] line2gen = new String[]{" of ", " of ", " slightly ", " mostly ", " partially "};
		String line2 = line2gen[generate.nextInt(5)];
		String[] line3gen = new String[]{"the Palace", "Epicness", "Greatness", "the Empire", "the Emperor", "the Great Forge", "the Overworld", "the Great Knight", "the Empire"};
		String[] line3genAddition = new String[]{"Magical", "Powerful", "Perfect", "Flawless", "Shiny", "Dreaded", "Polished", "Infamous", "Godly"};
		String line3 = "null";
		
		// After an adverb (slightly, mostly, partially) an adjective follows, after "of" a noun,
		// e.g. "Epic Helmet slightly Shiny" or "Fabled Axe of the Palace".
		if (line2.equals(" slightly ") || line2.equals(" mostly ") || line2.equals(" partially ")) { line3 = line3genAddition[generate.nextInt(9)]; } 
		else { line3 = line3gen[generate.nextInt(9)]; }
		

		
		// The leading section-sign code formats the whole name; line1 already ends with a space
		// and line2 has spaces on both sides, so no joins are added.
		itemstack.func_200302_a((new StringTextComponent(("\u00A76" + line1 + name + line2 + line3))));
		
		String[] loreline1gen = new String[]{"The lore behind this %item% said it ", "Legends say this %item% ", "Many stories tell about how this %item% ", "No one knows why this %item% ", "In battle, this %item% ", "This %item% had such magical properties that it ", "This %item% ", "This %item% was one of a kind. It ", "This %item% was sought after because it ", "This %item% was once surrounded by a magical field. The %item% "};
		String loreline1 = loreline1gen[generate.nextInt(10)];
		
		String[] loreline2gen = new String[]{"was able to ", "had the ability to ", "was so powerful that it could ", "could ", "once was able to ", "still can ", "was rumored to "};
		String loreline2 = loreline2gen[generate.nextInt(7)];
		
		String[] loreline3gen = new String[]{"cause global destruction", "do whatever it's wielder wished for", "empower it's wielder with magic", "summon an impenetrable force shield", "destroy entire armies", "summon spirits from the underworld", "burn as hot as the nether", "curse it's enemies", "destroy everything with it's resistant metal", "intimidate all enemies it's wielder met", "defend from anything", "do everything"};
		String loreline3 = loreline3gen[generate.nextInt(12)];
		
			// genType 0 to 2 picks one of three sentence patterns; each branch fills add1, add2
			// and add3 from its own tables, so the three always come from the same pattern.
			int genType = generate.nextInt(3);
			String add1 = "";
			String add2 = "";
			String add3 = "";
			
			if (genType == 0) {
				String[] add1gen = new String[]{"People say only a ", "Only a ", "Myths say only a ", "Legends say only a ",  "Stories say only a ",  "It is true that only a ",  "Typically only a "};
				add1 = add1gen[generate.nextInt(7)];
				
				String[] add2gen = new String[]{"Warlord ", "God ", "Emperor ", "Great Knight ", "Legend ", "King ", "Person of great influence "};
				add2 = add2gen[generate.nextInt(7)];
				
				String[] add3gen = new String[]{"could use this %item% to it's full potential", "could use this %item%", "could wield this %item%", "could go to battle with this %item%", "could repair this %item%"};
				add3 = add3gen[generate.nextInt(5)];
			} else if (genType == 1) {
				String[] add1gen = new String[]{"This %item% was only used ", "People used this %item% ", "This %item% was used ", "This %item% was known to be used ", "Due to this %item%'s magical ability, this %item% was only used ", "Due to this %item%'s strength, this %item% was only used ", "This %item% was only ever used "};
				add1 = add1gen[generate.nextInt(7)];
				
				String[] add2gen = new String[]{"during a ", "after a ", "before a ", "years after a ", "days after a "};
				add2 = add2gen[generate.nextInt(5)];
				
				String[] add3gen = new String[]{"great war", "destructive battle", "raid", "village raid", "castle raid", "deadly attack", "siege", "nether outbreak", "revenge attack", "battle", "war"};
				add3 = add3gen[generate.nextInt(11)];
			} else if (genType == 2) {
				String[] add1gen = new String[]{"This %item% was known for ", "This %item% is known for ", "This %item% was most commonly known for ", "People around the world know this %item% for ", "Fame was brought to this %item% for "};
				add1 = add1gen[generate.nextInt(5)];
				
				String[] add2gen = new String[]{"being a useful %item% during the ", "defending many soldiers during the ", "being a valuable asset during the ", "slaying many enemies during the ", "being used during the "};
				add2 = add2gen[generate.nextInt(5)];
				
				String[] add3gen = new String[]{"Great Nether Outbreak", "Great Castle Siege", "Invasion of the Empire", "Resurrection", "End Portal Rift", "Overworld Destruction", "Nether Strike", "Great Palace Incursion", "Great Battle"};
				add3 = add3gen[generate.nextInt(9)];
			}
			
			// Joins two sentences, e.g. "Legends say this %item% could curse it's enemies. Only a
			// King could wield this %item%".
			String output = loreline1 + loreline2 + loreline3 + ". " + add1 + add2 + add3;
			
			// "%item%" contains no regex metacharacters, so replaceAll swaps each occurrence for
			// "weapon" or "armor piece", giving "Legends say this weapon ...".
			output = output.replaceAll("%item%", type);
			
			// Putting a fresh list first replaces any lore the stack had, so the added line is the
			// only one; 8 is the NBT string tag type that getList expects for the lines.
			itemstack.func_190925_c("display").func_218657_a("Lore",new ListNBT());
			itemstack.func_190925_c("display").func_150295_c("Lore",8).add(StringNBT.func_229705_a_("{\"text\": \"§7§o" + output + "\"}"));
			
			// Math.random()*Math.random()*200 leans toward small values, e.g. 0.5*0.4*200 = 40;
			// only when this call returns true does a second roll of at most 50 follow.
			if (itemstack.func_96631_a((int) Math.round(Math.random()*Math.random()*200), new Random(), null)) 
			{
				itemstack.func_96631_a((int) Math.round(Math.random()*Math.random()*50), new Random(), null);
			}

		// The sound is placed at the entity's current coordinates, read once here.
		double x = 0;
		double y = 0;
		double z = 0;
		{
			Entity _ent = ((Entity) dependencies.get("entity"));
			x = _ent.func_226277_ct_();
			y = _ent.func_226278_cu_();
			z = _ent.func_226281_cx_();
		}
		IWorld world = (IWorld) dependencies.get("world");
		// The server branch plays at the block position holding those coordinates with no excluded
		// player; the client branch plays at the exact coordinates.
		if (!world.func_201670_d()) {
			((World) world).func_184133_a(null, new BlockPos(x, y, z),
					ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.ender_chest.open")),
					SoundCategory.NEUTRAL, 1, 1);
		} else {
			((World) world).func_184134_a(x, y, z,
					ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.ender_chest.open")),
					SoundCategory.NEUTRAL, 1, 1, false);
		}
		// A player gets a 10-tick cooldown on the new stack's item and on RandomItemItem.block.
		if (dependencies.get("entity") instanceof PlayerEntity) {
			((PlayerEntity) dependencies.get("entity")).func_184811_cZ().func_185145_a(itemstack.func_77973_b(),10);
			((PlayerEntity) dependencies.get("entity")).func_184811_cZ().func_185145_a(RandomItemItem.block,10);
		}

		// The new stack's item receives the same 10-tick cooldown again here.
		if (dependencies.get("entity") instanceof PlayerEntity) {
			((PlayerEntity) dependencies.get("entity")).func_184811_cZ().func_185145_a(itemstack.func_77973_b(),10);
		}
		// Only on the client, a LegendaryLootboxOpenItem stack is passed to the game renderer for
		// display.
		if (world.func_201670_d()) {
			Minecraft.func_71410_x().field_71460_t.func_190565_a(new ItemStack(LegendaryLootboxOpenItem.block, 1));
		}

		// Replaces the stack in the hand that held the used item with the new stack.
		if (dependencies.get("entity") instanceof LivingEntity) {
			((LivingEntity) dependencies.get("entity")).func_184611_a(
					((LivingEntity) dependencies.get("entity")).func_184592_cb() == dependencies.get("itemstack") ? Hand.OFF_HAND : Hand.MAIN_HAND, itemstack);
			// On the server the player's inventory is flagged as changed after the hand slot is
			// set.
			if (dependencies.get("entity") instanceof ServerPlayerEntity) {
				((ServerPlayerEntity) dependencies.get("entity")).field_71071_by.func_70296_d();
			}
		}
	}
}
