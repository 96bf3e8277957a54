/*
 * Handles drinking the stability potion, using whichever hand holds it, checking the main hand
 * first. If the drinker has the dungeon curse effect, it grants a sanity boost effect and spawns
 * particles. Otherwise it shows a refusal message and puts a fresh single potion back into that
 * hand.
 */
package net.mcreator.maze.procedures;

import java.util.Collection;
import java.util.Map;

import net.mcreator.maze.MazeMod;
import net.mcreator.maze.MazeModElements;
import net.mcreator.maze.item.PotionOfStabilityItem;
import net.mcreator.maze.particle.SanityupParticle;
import net.mcreator.maze.potion.DungeonCursePotion;
import net.mcreator.maze.potion.SanityBoostPotion;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;

@MazeModElements.ModElement.Tag
public class PotionOfStabilityFoodEatenProcedure extends MazeModElements.ModElement {
	public PotionOfStabilityFoodEatenProcedure(MazeModElements instance) {
		super(instance, 105);
	}

	/**
	 * Missing keys are logged as warnings; keys present with a null value return without logging.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MazeMod.LOGGER.warn("Failed to load dependency entity for procedure PotionOfStabilityFoodEaten!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				MazeMod.LOGGER.warn("Failed to load dependency x for procedure PotionOfStabilityFoodEaten!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				MazeMod.LOGGER.warn("Failed to load dependency y for procedure PotionOfStabilityFoodEaten!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				MazeMod.LOGGER.warn("Failed to load dependency z for procedure PotionOfStabilityFoodEaten!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MazeMod.LOGGER.warn("Failed to load dependency world for procedure PotionOfStabilityFoodEaten!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// Matches on the item alone, so stack size and NBT are ignored. A non-living entity is
		// compared using the empty stack and never matches.
		if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
				.func_77973_b() == new ItemStack(PotionOfStabilityItem.block, 1).func_77973_b()) {
			// True only if one of the entity's active effects is the dungeon curse.
			if (new Object() {
				boolean check(Entity _entity) {
					if (_entity instanceof LivingEntity) {
						Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
						for (EffectInstance effect : effects) {
							if (effect.func_188419_a() == DungeonCursePotion.potion)
								return true;
						}
					}
					return false;
				}
			}.check(entity)) {
				// The boost lasts 1200 ticks, which is 60 seconds at 20 ticks per second, at
				// amplifier 1, with both boolean flags false.
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(SanityBoostPotion.potion, 1200, 1, (false), (false)));
				// Spawns 25 particles at the given coordinates, spread 2 on each axis with speed
				// 0; this runs only on a server world.
				if (world instanceof ServerWorld) {
					((ServerWorld) world).func_195598_a(SanityupParticle.particle, x, y, z, 25, 2, 2, 2, 0);
				}
			} else {
				// The red-formatted message is sent only from the server side of a player, with
				// the boolean flag set to true.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("\u00A7cYou can only use this in a dungeon")),
							(true));
				}
				// Replaces the whole hand slot with a one-item potion stack, whatever that slot
				// held before. For a server player, an extra call follows on its inventory.
				if (entity instanceof LivingEntity) {
					ItemStack _setstack = new ItemStack(PotionOfStabilityItem.block, 1);
					_setstack.func_190920_e(1);
					((LivingEntity) entity).func_184611_a(Hand.MAIN_HAND, _setstack);
					if (entity instanceof ServerPlayerEntity)
						((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
				}
			}
		} else if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a)
				.func_77973_b() == new ItemStack(PotionOfStabilityItem.block, 1).func_77973_b()) {
			if (new Object() {
				boolean check(Entity _entity) {
					if (_entity instanceof LivingEntity) {
						Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
						for (EffectInstance effect : effects) {
							if (effect.func_188419_a() == DungeonCursePotion.potion)
								return true;
						}
					}
					return false;
				}
			}.check(entity)) {
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(SanityBoostPotion.potion, 1200, 1, (false), (false)));
				if (world instanceof ServerWorld) {
					((ServerWorld) world).func_195598_a(SanityupParticle.particle, x, y, z, 25, 2, 2, 2, 0);
				}
			} else {
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("\u00A7cYou can only use this in a dungeon")),
							(true));
				}
				if (entity instanceof LivingEntity) {
					ItemStack _setstack = new ItemStack(PotionOfStabilityItem.block, 1);
					_setstack.func_190920_e(1);
					((LivingEntity) entity).func_184611_a(Hand.OFF_HAND, _setstack);
					if (entity instanceof ServerPlayerEntity)
						((ServerPlayerEntity) entity).field_71071_by.func_70296_d();
				}
			}
		}
	}
}
