// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundNBT implements INBT {
	private final Map<String, INBT> tags = new LinkedHashMap<>();

	public INBT func_218657_a(String key, INBT value) {
		return tags.put(key, value);
	}

	public INBT func_74781_a(String key) {
		return tags.get(key);
	}

	public boolean func_74764_b(String key) {
		return tags.containsKey(key);
	}

	/** The compound under the key, or a new empty one (not stored) when there is none. */
	public CompoundNBT func_74775_l(String key) {
		return tags.get(key) instanceof CompoundNBT c ? c : new CompoundNBT();
	}

	/** The list under the key if it is empty or holds the type, else a new empty one (not stored). */
	public ListNBT func_150295_c(String key, int type) {
		if (tags.get(key) instanceof ListNBT list && (list.isEmpty() || list.func_230528_d__() == type))
			return list;
		return new ListNBT();
	}

	public void func_74778_a(String key, String value) {
		tags.put(key, StringNBT.func_229705_a_(value));
	}

	public String func_74779_i(String key) {
		return tags.get(key) instanceof StringNBT s ? s.func_150285_a_() : "";
	}

	private Number number(String key) {
		return tags.get(key) instanceof NumberNBT n ? n.getValue() : 0;
	}

	public void func_74757_a(String key, boolean value) {
		tags.put(key, new NumberNBT((byte) 1, (byte) (value ? 1 : 0)));
	}

	public boolean func_74767_n(String key) {
		return number(key).byteValue() != 0;
	}

	public void func_74777_a(String key, short value) {
		tags.put(key, new NumberNBT((byte) 2, value));
	}

	public short func_74765_d(String key) {
		return number(key).shortValue();
	}

	public void func_74768_a(String key, int value) {
		tags.put(key, new NumberNBT((byte) 3, value));
	}

	public int func_74762_e(String key) {
		return number(key).intValue();
	}

	public void func_74780_a(String key, double value) {
		tags.put(key, new NumberNBT((byte) 6, value));
	}

	public double func_74769_h(String key) {
		return number(key).doubleValue();
	}

	@Override
	public byte func_74732_a() {
		return 10;
	}

	@Override
	public CompoundNBT func_74737_b() {
		CompoundNBT copy = new CompoundNBT();
		tags.forEach((k, v) -> copy.tags.put(k, v.func_74737_b()));
		return copy;
	}

	@Override
	public String toString() {
		StringBuilder out = new StringBuilder("{");
		tags.forEach((k, v) -> out.append(out.length() > 1 ? "," : "").append(k).append(':').append(v));
		return out.append('}').toString();
	}
}
