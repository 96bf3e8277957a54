/*
 * Makes the potion of stability, a single-stack drinkable item whose finished drink runs
 * PotionOfStabilityFoodEatenProcedure. Right-click starts drinking through DrinkHelper. After the
 * 32-tick use time with the drink animation, the finishing hook sends the drinker, its coordinates
 * and its world to the procedure. It then takes one potion from the stack unless the drinker is a
 * creative-mode player.
 */
package net.mcreator.maze.item;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.maze.MazeModElements;
import net.mcreator.maze.procedures.PotionOfStabilityFoodEatenProcedure;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.DrinkHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@MazeModElements.ModElement.Tag
public class PotionOfStabilityItem extends MazeModElements.ModElement {
	@ObjectHolder("maze:potion_of_stability")
	public static Item block = null;

	public PotionOfStabilityItem(MazeModElements instance) {
		super(instance, 104);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200917_a(1));
			setRegistryName("potion_of_stability");
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// Drinking takes 32 ticks, the time the game waits before calling the finishing hook.
			return 32;
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.DRINK;
		}

		/** It can always be drunk. */
		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			return DrinkHelper.func_234707_a_(world, entity, hand);
		}

		/** The procedure runs while the potion is still in the hand; then one potion is used up. */
		@Override
		public ItemStack func_77654_b(ItemStack itemstack, World world, LivingEntity entity) {
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				PotionOfStabilityFoodEatenProcedure.executeProcedure($_dependencies);
			}
			// Only a player in creative mode keeps the potion; every other drinker, player or not,
			// loses one.
			if (!(entity instanceof PlayerEntity) || !((PlayerEntity) entity).field_71075_bZ.field_75098_d)
				itemstack.func_190918_g(1);
			// With a stack of one the shrink leaves it empty, which is why ItemsTest finds both
			// hands empty after drinking.
			return itemstack;
		}
	}
}
