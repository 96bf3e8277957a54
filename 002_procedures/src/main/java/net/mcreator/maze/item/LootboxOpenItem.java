/*
 * Registers a plain item under lootbox_open that stacks to one and has no behaviour of its own.
 */
package net.mcreator.maze.item;

import net.mcreator.maze.MazeModElements;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

/**
 * The item the opening animation of a Random Item shows.
 */
@MazeModElements.ModElement.Tag
public class LootboxOpenItem extends MazeModElements.ModElement {
	/**
	 * Stays null until Forge's registry injection fills it with the item.
	 */
	@ObjectHolder("maze:lootbox_open")
	public static Item block = null;

	public LootboxOpenItem(MazeModElements instance) {
		super(instance, 57);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties().func_200917_a(1)).setRegistryName("lootbox_open"));
	}
}
