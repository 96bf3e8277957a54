// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundNBT;

/** The saved data of a world by name: kept while the world runs and written to NBT when it is saved. */
public class DimensionSavedDataManager {
	private final Map<String, WorldSavedData> loaded = new HashMap<>();
	private final Map<String, CompoundNBT> saved = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends WorldSavedData> T func_215752_a(Supplier<T> factory, String name) {
		return (T) loaded.computeIfAbsent(name, n -> {
			T data = factory.get();
			if (saved.containsKey(n))
				data.func_76184_a(saved.get(n));
			return data;
		});
	}

	public Map<String, WorldSavedData> getLoaded() {
		return loaded;
	}

	/** Writes the data that changed. */
	public void func_212775_b() {
		loaded.forEach((name, data) -> {
			// Unlike the game, the dirty flag stays set after writing.
			if (data.func_76188_b())
				saved.put(name, data.func_189551_b(new CompoundNBT()));
		});
	}
}
