/*
 * Makes the legendary random item, a single-stack item that hands every right-click on a block to
 * LegendaryRandomItemRightClickedOnBlockProcedure. initElements queues a supplier that builds
 * ItemCustom. Its use-on-block hook first takes the default Item result. It then packs the player,
 * the held stack and the world into a string-keyed map for the procedure, and returns that default
 * result.
 */
package net.mcreator.maze.item;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.maze.MazeModElements;
import net.mcreator.maze.procedures.LegendaryRandomItemRightClickedOnBlockProcedure;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@MazeModElements.ModElement.Tag
public class LegendaryRandomItemItem extends MazeModElements.ModElement {
	@ObjectHolder("maze:legendary_random_item")
	public static Item block = null;

	public LegendaryRandomItemItem(MazeModElements instance) {
		super(instance, 83);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200917_a(1));
			setRegistryName("legendary_random_item");
		}

		@Override
		public ActionResultType func_195939_a(ItemUseContext context) {
			// The base result is fixed before the procedure runs, so nothing the procedure does
			// changes what this hook reports.
			ActionResultType retval = super.func_195939_a(context);
			World world = context.func_195991_k();
			PlayerEntity entity = context.func_195999_j();
			ItemStack itemstack = context.func_195996_i();
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("itemstack", itemstack);
				$_dependencies.put("world", world);
				LegendaryRandomItemRightClickedOnBlockProcedure.executeProcedure($_dependencies);
			}
			return retval;
		}
	}
}
