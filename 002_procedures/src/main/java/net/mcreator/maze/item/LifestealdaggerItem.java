/*
 * Registers the lifesteal dagger as an anonymous iron-tier SwordItem. Every hit it lands on a
 * living entity goes to LifestealdaggerLivingEntityIsHitWithToolProcedure after the normal sword
 * handling, together with the struck entity, the attacker, the stack and the struck entity's
 * world.
 */
package net.mcreator.maze.item;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.maze.MazeModElements;
import net.mcreator.maze.procedures.LifestealdaggerLivingEntityIsHitWithToolProcedure;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTier;
import net.minecraft.item.SwordItem;
import net.minecraftforge.registries.ObjectHolder;

@MazeModElements.ModElement.Tag
public class LifestealdaggerItem extends MazeModElements.ModElement {
	@ObjectHolder("maze:lifestealdagger")
	public static Item block = null;

	public LifestealdaggerItem(MazeModElements instance) {
		super(instance, 47);
	}

	@Override
	public void initElements() {
		// 1 is the attack damage added over the iron tier and -1.4F the attack speed modifier.
		elements.items.add(() -> new SwordItem(ItemTier.IRON, 1, -1.4F, new Item.Properties()) {
			@Override
			public boolean func_77644_a(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
				// The base sword hit runs first and wears the stack by one point, which is why
				// ItemsTest sees damage 1 after a single hit.
				boolean retval = super.func_77644_a(itemstack, entity, sourceentity);
				{
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("entity", entity);
					$_dependencies.put("sourceentity", sourceentity);
					$_dependencies.put("itemstack", itemstack);
					$_dependencies.put("world", entity.field_70170_p);
					LifestealdaggerLivingEntityIsHitWithToolProcedure.executeProcedure($_dependencies);
				}
				return retval;
			}
		}.setRegistryName("lifestealdagger"));
	}
}
