/*
 * Registers a plain item under legendary_lootbox_open that stacks to one and has no behaviour of
 * its own.
 */
package net.mcreator.maze.item;

import net.mcreator.maze.MazeModElements;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

/**
 * The item the opening animation of a Legendary Random Item shows.
 */
@MazeModElements.ModElement.Tag
public class LegendaryLootboxOpenItem extends MazeModElements.ModElement {
	/**
	 * Null until registration runs; Forge then injects the registered item here.
	 */
	@ObjectHolder("maze:legendary_lootbox_open")
	public static Item block = null;

	public LegendaryLootboxOpenItem(MazeModElements instance) {
		super(instance, 84);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties().func_200917_a(1)).setRegistryName("legendary_lootbox_open"));
	}
}
