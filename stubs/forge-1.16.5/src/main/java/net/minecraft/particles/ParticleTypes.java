// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.particles;

import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
	public static final BasicParticleType field_218422_X = register("splash");
	public static final BasicParticleType field_197594_E = register("large_smoke");
	public static final BasicParticleType field_197603_N = register("sweep_attack");
	public static final BasicParticleType field_218419_B = register("flash");

	public static void bootstrap() {
	}

	private static BasicParticleType register(String id) {
		BasicParticleType type = new BasicParticleType(false);
		type.setRegistryName("minecraft:" + id);
		ForgeRegistries.PARTICLE_TYPES.register(type);
		return type;
	}
}
