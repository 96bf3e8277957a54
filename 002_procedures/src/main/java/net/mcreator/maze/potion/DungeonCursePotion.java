/*
 * Defines the dungeon curse, a harmful timed effect that hands its start and every active tick to
 * procedures. A mod-bus handler registers one EffectCustom as dungeon_curse, which ObjectHolder
 * injects into potion. When the effect is applied, only the entity goes to
 * DungeonCursePotionStartedappliedProcedure. While the effect lasts, each tick sends the entity,
 * its coordinates and its world to DungeonCurseOnPotionActiveTickProcedure.
 */
package net.mcreator.maze.potion;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.maze.MazeModElements;
import net.mcreator.maze.procedures.DungeonCurseOnPotionActiveTickProcedure;
import net.mcreator.maze.procedures.DungeonCursePotionStartedappliedProcedure;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ObjectHolder;

@MazeModElements.ModElement.Tag
public class DungeonCursePotion extends MazeModElements.ModElement {
	@ObjectHolder("maze:dungeon_curse")
	public static Effect potion = null;

	public DungeonCursePotion(MazeModElements instance) {
		super(instance, 77);
		FMLJavaModLoadingContext.get().getModEventBus().register(new EffectRegisterHandler());
	}

	private static class EffectRegisterHandler {
		@SubscribeEvent
		public void registerEffect(RegistryEvent.Register<Effect> event) {
			event.getRegistry().register(new EffectCustom());
		}
	}

	public static class EffectCustom extends Effect {
		public EffectCustom() {
			super(EffectType.HARMFUL, -16777216);
			setRegistryName("dungeon_curse");
		}

		@Override
		public boolean func_76403_b() {
			// Not instant, so the effect stays on for its duration and ticks instead of acting
			// once.
			return false;
		}

		/**
		 * Called when the effect is applied; only the entity is passed, so the start procedure
		 * gets no world or position.
		 */
		@Override
		public void func_111185_a(LivingEntity entity, AttributeModifierManager attributeMapIn, int amplifier) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				DungeonCursePotionStartedappliedProcedure.executeProcedure($_dependencies);
			}
		}

		@Override
		public void func_76394_a(LivingEntity entity, int amplifier) {
			World world = entity.field_70170_p;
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
				DungeonCurseOnPotionActiveTickProcedure.executeProcedure($_dependencies);
			}
		}

		@Override
		public boolean func_76397_a(int duration, int amplifier) {
			// True for every duration and amplifier, so the tick procedure runs on every game tick
			// the curse is active.
			return true;
		}
	}
}
