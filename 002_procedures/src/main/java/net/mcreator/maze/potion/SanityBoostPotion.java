/*
 * Registers sanity boost, a beneficial effect that only overrides the constructor and so has no
 * behaviour of its own. What it does comes from other code noticing it is active; SanityTest
 * checks this by expecting sanity to hold still in the dark while it is on.
 */
package net.mcreator.maze.potion;

import net.mcreator.maze.MazeModElements;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ObjectHolder;

@MazeModElements.ModElement.Tag
public class SanityBoostPotion extends MazeModElements.ModElement {
	@ObjectHolder("maze:sanity_boost")
	public static Effect potion = null;

	public SanityBoostPotion(MazeModElements instance) {
		super(instance, 103);
		// The handler must be on the mod bus before Forge fires the effect registry event.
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
			super(EffectType.BENEFICIAL, -13369345);
			setRegistryName("sanity_boost");
		}
	}
}
