// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.nbt;

public class StringNBT implements INBT {
	private final String value;

	private StringNBT(String value) {
		this.value = value;
	}

	public static StringNBT func_229705_a_(String value) {
		return new StringNBT(value);
	}

	public String func_150285_a_() {
		return value;
	}

	@Override
	public byte func_74732_a() {
		return 8;
	}

	@Override
	public INBT func_74737_b() {
		return this;
	}

	@Override
	public String toString() {
		return "'" + value + "'";
	}
}
