// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
	private final EffectType type;
	private final int liquidColor;

	protected Effect(EffectType type, int liquidColor) {
		this.type = type;
		this.liquidColor = liquidColor;
	}

	/** What the effect does on a tick where it is ready. */
	public void func_76394_a(LivingEntity entity, int amplifier) {
	}

	/** Whether the effect acts on this tick. */
	public boolean func_76397_a(int duration, int amplifier) {
		// Always false here; the game's regeneration acts on a tick interval.
		return false;
	}

	/** Called when the effect is applied to the entity, and again when it is renewed. */
	public void func_111185_a(LivingEntity entity, AttributeModifierManager attributes, int amplifier) {
	}

	public boolean func_76403_b() {
		return false;
	}

	@Override
	public String toString() {
		return String.valueOf(getRegistryName());
	}
}
