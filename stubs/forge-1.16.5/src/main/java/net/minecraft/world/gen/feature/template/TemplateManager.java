// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.world.gen.feature.template;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;

/** The structure templates the game and its data packs hold; a name none holds gives null. */
public class TemplateManager {
	private final Map<ResourceLocation, Template> templates = new HashMap<>();

	public Template func_200220_a(ResourceLocation name) {
		Template template = templates.get(name);
		MinecraftServer.output("[template] " + name + (template == null ? ": none" : ": found"));
		return template;
	}

	/** Adds a template as a data pack would. */
	public void put(ResourceLocation name, Template template) {
		templates.put(name, template);
	}
}
