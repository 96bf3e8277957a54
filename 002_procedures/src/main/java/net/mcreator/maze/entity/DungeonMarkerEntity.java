package net.mcreator.maze.entity;

import net.mcreator.maze.MazeModElements;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

/**
 * Marks a place the dungeon has already grown into, so a new piece is not placed over it.
 */
@MazeModElements.ModElement.Tag
public class DungeonMarkerEntity extends MazeModElements.ModElement {
	/**
	 * The type is built once, statically. The supplier hands out this one object, so it may be
	 * registered only once.
	 */
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MISC)
			.func_220321_a(0.6f, 1.8f)).func_206830_a("dungeon_marker").setRegistryName("dungeon_marker");

	public DungeonMarkerEntity(MazeModElements instance) {
		super(instance, 12);
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}

	public static class CustomEntity extends MobEntity {
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}
	}
}
