// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.item;

import java.util.Random;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

/** A count of an item, with its enchantments, name, lore and damage kept in NBT as the game keeps them. */
public final class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);

	private final Item item;
	private int count;
	private CompoundNBT tag;

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean func_190926_b() {
		return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
	}

	public Item func_77973_b() {
		return func_190926_b() ? Items.field_190931_a : item;
	}

	public int func_190916_E() {
		return func_190926_b() ? 0 : count;
	}

	public void func_190920_e(int count) {
		this.count = count;
	}

	public void func_190918_g(int amount) {
		count -= amount;
	}

	/**
	 * An empty stack is still copied field by field in this stub, while the game returns the
	 * shared empty stack for it.
	 */
	public ItemStack func_77946_l() {
		ItemStack copy = new ItemStack(item, count);
		copy.tag = tag == null ? null : tag.func_74737_b();
		return copy;
	}

	public CompoundNBT func_77978_p() {
		return tag;
	}

	public CompoundNBT func_196082_o() {
		if (tag == null)
			tag = new CompoundNBT();
		return tag;
	}

	public CompoundNBT func_190925_c(String key) {
		CompoundNBT root = func_196082_o();
		if (!(root.func_74781_a(key) instanceof CompoundNBT))
			root.func_218657_a(key, new CompoundNBT());
		return root.func_74775_l(key);
	}

	public void func_77966_a(Enchantment enchantment, int level) {
		CompoundNBT root = func_196082_o();
		if (!(root.func_74781_a("Enchantments") instanceof ListNBT))
			root.func_218657_a("Enchantments", new ListNBT());
		CompoundNBT entry = new CompoundNBT();
		entry.func_74778_a("id", String.valueOf(enchantment.getRegistryName()));
		entry.func_74777_a("lvl", (short) (byte) level);
		root.func_150295_c("Enchantments", 10).add(entry);
	}

	public ListNBT func_77986_q() {
		return tag == null ? new ListNBT() : tag.func_150295_c("Enchantments", 10);
	}

	/** The level of the first entry for the enchantment, 0 when there is none. */
	public int getEnchantmentLevel(Enchantment enchantment) {
		for (int i = 0; i < func_77986_q().size(); i++)
			if (func_77986_q().func_150305_b(i).func_74779_i("id").equals(String.valueOf(enchantment.getRegistryName())))
				return func_77986_q().func_150305_b(i).func_74765_d("lvl");
		return 0;
	}

	/** The custom name if one was set, else the item's translated name (its key holds the item id). */
	public ITextComponent func_200301_q() {
		// Unlike the game, which only reads an existing display tag, this creates an empty tag on
		// a stack that had none. It also takes only the "text" field of the stored name instead of
		// parsing the full text component.
		CompoundNBT display = func_196082_o().func_74775_l("display");
		if (display.func_74764_b("Name"))
			return new StringTextComponent(JsonParser.parseString(display.func_74779_i("Name")).getAsJsonObject().get("text").getAsString());
		String id = String.valueOf(func_77973_b().getRegistryName());
		return new TranslationTextComponent((item instanceof BlockItem ? "block." : "item.") + id.replace(':', '.'));
	}

	public ItemStack func_200302_a(ITextComponent name) {
		JsonObject json = new JsonObject();
		json.addProperty("text", name.getString());
		func_190925_c("display").func_74778_a("Name", json.toString());
		return this;
	}

	public int func_77952_i() {
		return tag == null ? 0 : tag.func_74762_e("Damage");
	}

	public void func_196085_b(int damage) {
		func_196082_o().func_74768_a("Damage", damage);
	}

	/**
	 * Damages the stack by the amount, less what unbreaking saves (armor keeps 60% of its points
	 * regardless); true when the damage reaches the item's durability.
	 */
	public boolean func_96631_a(int amount, Random random, ServerPlayerEntity player) {
		// Only the durability is checked in this stub, while the game also never damages a stack
		// whose tag sets Unbreakable. The player argument is ignored here; in the game a non-null
		// player fires the durability advancement trigger.
		if (func_77973_b().func_77612_l() <= 0)
			return false;
		int unbreaking = getEnchantmentLevel(net.minecraft.enchantment.Enchantments.field_185307_s);
		int saved = 0;
		for (int i = 0; unbreaking > 0 && i < amount; i++)
			if (!(item instanceof ArmorItem && random.nextFloat() < 0.6F) && random.nextInt(unbreaking + 1) > 0)
				saved++;
		amount -= saved;
		if (amount <= 0)
			return false;
		int damage = func_77952_i() + amount;
		func_196082_o().func_74768_a("Damage", damage);
		return damage >= func_77973_b().func_77612_l();
	}

	/** The holder hit the target with this stack. */
	public void func_77961_a(LivingEntity target, PlayerEntity attacker) {
		// In this stub the result of the item's hit is dropped, where the game adds an item-used
		// statistic to the attacker when the hit counts.
		func_77973_b().func_77644_a(this, target, attacker);
	}

	public ItemStack func_77950_b(World world, LivingEntity entity) {
		return func_77973_b().func_77654_b(this, world, entity);
	}

	@Override
	public String toString() {
		if (func_190926_b())
			return "air";
		String text = count + " " + func_77973_b() + (tag == null ? "" : tag.func_74775_l("display").func_74764_b("Name") ? " \"" + func_200301_q().getString() + "\"" : "");
		if (func_77973_b().func_77612_l() > 0)
			text += " damage " + func_77952_i() + "/" + func_77973_b().func_77612_l();
		if (!func_77986_q().isEmpty())
			text += " enchantments " + func_77986_q();
		if (tag != null && tag.func_74775_l("display").func_74764_b("Lore"))
			text += " lore " + tag.func_74775_l("display").func_150295_c("Lore", 8);
		return text;
	}
}
