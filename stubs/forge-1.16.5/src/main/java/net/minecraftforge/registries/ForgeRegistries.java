// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.Effect;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ForgeRegistries {
	public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.class, "minecraft:air");
	public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class, "minecraft:air");
	public static final ForgeRegistry<Effect> POTIONS = new ForgeRegistry<>(Effect.class, null);
	public static final ForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry(ParticleType.class, null);
	public static final ForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry(EntityType.class, null);
	public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(SoundEvent.class, null);
	public static final ForgeRegistry<?>[] ALL = {BLOCKS, ITEMS, POTIONS, PARTICLE_TYPES, ENTITIES, SOUND_EVENTS};

	static {
		// The vanilla entries the mod names, registered as the game's bootstrap does.
		Blocks.bootstrap();
		Items.bootstrap();
		Effects.bootstrap();
		ParticleTypes.bootstrap();
		EntityType.bootstrap();
		// Only these three sounds are registered, so getValue gives null for any other vanilla
		// sound, which the real registry holds.
		for (String sound : new String[] {"ambient.cave", "block.ender_chest.open", "entity.generic.drink"})
			SOUND_EVENTS.register(new SoundEvent(new ResourceLocation(sound)));
	}
}
