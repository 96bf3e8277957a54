// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListNBT extends AbstractList<INBT> implements INBT {
	private final List<INBT> list = new ArrayList<>();

	@Override
	public INBT get(int index) {
		return list.get(index);
	}

	@Override
	public int size() {
		return list.size();
	}

	@Override
	public INBT set(int index, INBT element) {
		// Minecraft throws when the tag's type differs from the list's; this stub sets any tag
		// without that check.
		return list.set(index, element);
	}

	@Override
	public void add(int index, INBT element) {
		if (!list.isEmpty() && element.func_74732_a() != func_230528_d__())
			throw new UnsupportedOperationException("Trying to add tag of type " + element.func_74732_a() + " to list of " + func_230528_d__());
		list.add(index, element);
	}

	@Override
	public INBT remove(int index) {
		return list.remove(index);
	}

	/** The type of the elements, 0 while empty. */
	public int func_230528_d__() {
		return list.isEmpty() ? 0 : list.get(0).func_74732_a();
	}

	public CompoundNBT func_150305_b(int index) {
		return list.get(index) instanceof CompoundNBT c ? c : new CompoundNBT();
	}

	@Override
	public byte func_74732_a() {
		return 9;
	}

	@Override
	public INBT func_74737_b() {
		ListNBT copy = new ListNBT();
		list.forEach(e -> copy.add(e.func_74737_b()));
		return copy;
	}
}
