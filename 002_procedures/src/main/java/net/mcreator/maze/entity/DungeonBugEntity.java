/*
 * Element with sortid 79 supplying one EntityType, dungeon_bug, for a plain MonsterEntity
 * subclass, with 0.4 and 0.3 passed to func_220321_a; the type is built once at class load, so the
 * supplier always returns that same object.
 */
package net.mcreator.maze.entity;

import net.mcreator.maze.MazeModElements;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.world.World;

@MazeModElements.ModElement.Tag
public class DungeonBugEntity extends MazeModElements.ModElement {
	public static EntityType entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
			.func_220321_a(0.4f, 0.3f)).func_206830_a("dungeon_bug").setRegistryName("dungeon_bug");

	public DungeonBugEntity(MazeModElements instance) {
		super(instance, 79);
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> entity);
	}

	public static class CustomEntity extends MonsterEntity {
		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}
	}
}
