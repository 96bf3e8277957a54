// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.advancements;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

import net.minecraft.util.ResourceLocation;

/** The advancements in data/<namespace>/advancements/ of the loaded mods' files. */
public class AdvancementManager {
	private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

	public Advancement func_192778_a(ResourceLocation id) {
		return advancements.get(id);
	}

	public void load(Path root) throws IOException {
		Path data = root.resolve("data");
		if (!Files.isDirectory(data))
			return;
		List<Path> files;
		try (Stream<Path> walk = Files.walk(data)) {
			files = walk.filter(p -> p.toString().endsWith(".json") && data.relativize(p).getNameCount() > 2
					&& data.relativize(p).getName(1).toString().equals("advancements")).toList();
		}
		for (Path file : files) {
			Path relative = data.relativize(file);
			String path = relative.subpath(2, relative.getNameCount()).toString().replace('\\', '/').replaceAll("\\.json$", "");
			ResourceLocation id = new ResourceLocation(relative.getName(0).toString(), path);
			try (Reader reader = Files.newBufferedReader(file)) {
				// Only the criteria keys are kept, where vanilla also reads each file's parent,
				// display, rewards and requirements.
				var criteria = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("criteria");
				advancements.put(id, new Advancement(id, new LinkedHashSet<>(criteria.keySet())));
			}
		}
	}
}
