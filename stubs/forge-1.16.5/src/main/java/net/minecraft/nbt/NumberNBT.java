// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.nbt;

/** A number tag: byte (1), short (2), int (3) or double (6). */
public class NumberNBT implements INBT {
	private final byte id;
	private final Number value;

	public NumberNBT(byte id, Number value) {
		this.id = id;
		this.value = value;
	}

	public Number getValue() {
		return value;
	}

	@Override
	public byte func_74732_a() {
		return id;
	}

	@Override
	public INBT func_74737_b() {
		return this;
	}

	@Override
	public String toString() {
		return value + (id == 1 ? "b" : id == 2 ? "s" : id == 6 ? "d" : "");
	}
}
