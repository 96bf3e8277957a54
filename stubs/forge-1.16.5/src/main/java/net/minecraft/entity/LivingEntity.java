// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
	private final Map<Effect, EffectInstance> effects = new LinkedHashMap<>();
	private final AttributeModifierManager attributes = new AttributeModifierManager();
	private ItemStack mainHand = ItemStack.field_190927_a;
	private ItemStack offHand = ItemStack.field_190927_a;
	private Hand activeHand;
	private ItemStack activeItemStack = ItemStack.field_190927_a;

	protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
		super(type, world);
	}

	/** A new effect is applied; one already held is renewed if the new one is stronger or longer. */
	public boolean func_195064_c(EffectInstance effect) {
		EffectInstance held = effects.get(effect.func_188419_a());
		if (held == null) {
			effects.put(effect.func_188419_a(), effect);
			func_70670_a(effect);
		} else if (held.func_199308_a(effect) && !field_70170_p.func_201670_d()) {
			held.func_188419_a().func_111185_a(this, attributes, held.func_76458_c());
		}
		// Always true here; the game returns false when the entity cannot take the effect.
		return true;
	}

	protected void func_70670_a(EffectInstance effect) {
		if (!field_70170_p.func_201670_d())
			effect.func_188419_a().func_111185_a(this, attributes, effect.func_76458_c());
	}

	public Collection<EffectInstance> func_70651_bq() {
		return effects.values();
	}

	public EffectInstance func_70660_b(Effect effect) {
		return effects.get(effect);
	}

	public ItemStack func_184614_ca() {
		return mainHand;
	}

	public ItemStack func_184592_cb() {
		return offHand;
	}

	public ItemStack func_184586_b(Hand hand) {
		return hand == Hand.MAIN_HAND ? mainHand : offHand;
	}

	public void func_184611_a(Hand hand, ItemStack stack) {
		if (hand == Hand.MAIN_HAND)
			mainHand = stack;
		else
			offHand = stack;
	}

	/** Starts using the item in the hand (eating, drinking). */
	public void func_184598_c(Hand hand) {
		activeHand = hand;
		activeItemStack = func_184586_b(hand);
	}

	/** The use of the item ends: the item decides what is left in the hand. */
	public void func_71036_o() {
		if (activeHand == null)
			return;
		ItemStack result = activeItemStack.func_77950_b(field_70170_p, this);
		if (result != activeItemStack)
			func_184611_a(activeHand, result);
		activeHand = null;
		activeItemStack = ItemStack.field_190927_a;
	}

	/** Each effect acts when it is ready and runs down; spent ones are removed. */
	@Override
	public void func_70071_h_() {
		for (EffectInstance effect : List.copyOf(effects.values()))
			if (!effect.func_76455_a(this))
				effects.remove(effect.func_188419_a());
	}
}
