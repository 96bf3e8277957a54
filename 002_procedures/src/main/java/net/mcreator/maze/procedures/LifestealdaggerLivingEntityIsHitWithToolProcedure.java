/*
 * When sourceentity is present and is a living entity, gives it a short status effect; a missing
 * or null value ends the call early, with a warning only when the key is absent.
 */
package net.mcreator.maze.procedures;

import java.util.Map;

import net.mcreator.maze.MazeMod;
import net.mcreator.maze.MazeModElements;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

@MazeModElements.ModElement.Tag
public class LifestealdaggerLivingEntityIsHitWithToolProcedure extends MazeModElements.ModElement {
	public LifestealdaggerLivingEntityIsHitWithToolProcedure(MazeModElements instance) {
		super(instance, 48);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("sourceentity") == null) {
			if (!dependencies.containsKey("sourceentity"))
				MazeMod.LOGGER.warn("Failed to load dependency sourceentity for procedure LifestealdaggerLivingEntityIsHitWithTool!");
			return;
		}
		Entity sourceentity = (Entity) dependencies.get("sourceentity");
		// 60 ticks is three seconds at the usual 20 ticks per second, and amplifier 3 is shown as
		// level IV; the effect is flagged ambient and shows no particles.
		if (sourceentity instanceof LivingEntity)
			((LivingEntity) sourceentity).func_195064_c(new EffectInstance(Effects.field_76428_l, 60, 3, (true), (false)));
	}
}
