/*
 * Registers the sanityup particle type. The constructor subscribes a handler to the mod event bus,
 * and that handler registers a BasicParticleType named sanityup when the particle-type registry
 * event fires. ObjectHolder then fills the static particle field; ItemsTest expects 25 of these
 * particles after a potion of stability is drunk under the curse.
 */
package net.mcreator.maze.particle;

import net.mcreator.maze.MazeModElements;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ObjectHolder;

@MazeModElements.ModElement.Tag
public class SanityupParticle extends MazeModElements.ModElement {
	@ObjectHolder("maze:sanityup")
	public static BasicParticleType particle = null;

	public SanityupParticle(MazeModElements instance) {
		super(instance, 102);
		// Registering here, in the constructor, is what gets the handler onto the bus before the
		// event.
		FMLJavaModLoadingContext.get().getModEventBus().register(new ParticleRegisterHandler());
	}

	private static class ParticleRegisterHandler {
		@SubscribeEvent
		public void registerParticleType(RegistryEvent.Register<ParticleType<?>> event) {
			event.getRegistry().register(new BasicParticleType(false).setRegistryName("sanityup"));
		}
	}
}
