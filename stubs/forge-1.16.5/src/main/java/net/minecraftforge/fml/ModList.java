// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.forgespi.language.ModFileScanData;

/** The loaded mods, each with what was found by scanning its files. */
public class ModList {
	private static final ModList INSTANCE = new ModList();
	private final Map<String, ModFileInfo> mods = new LinkedHashMap<>();

	public static class ModFileInfo {
		private final ModFileScanData scanData;
		private final Path root;

		ModFileInfo(ModFileScanData scanData, Path root) {
			this.scanData = scanData;
			this.root = root;
		}

		/** The folder or jar that holds the mod's classes and data. */
		public Path getRoot() {
			return root;
		}

		public ModFileInfo getFile() {
			// Returns this object, not a separate mod file as in Forge.
			return this;
		}

		public ModFileScanData getScanResult() {
			return scanData;
		}
	}

	public static ModList get() {
		return INSTANCE;
	}

	public void add(String modId, ModFileScanData scanData, Path root) {
		mods.put(modId, new ModFileInfo(scanData, root));
	}

	public ModFileInfo getModFileById(String modId) {
		return mods.get(modId);
	}

	public Iterable<ModFileInfo> getModFiles() {
		return mods.values();
	}
}
