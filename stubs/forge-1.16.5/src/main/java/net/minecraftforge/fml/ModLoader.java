// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

/**
 * Loads a mod as Forge does: scans its files, constructs its @Mod class, posts the registry
 * events (filling the @ObjectHolder fields after each) and the setup events. A mod is loaded once.
 */
public class ModLoader {
	private static final Map<String, Object> loaded = new HashMap<>();

	public static synchronized Object load(String modClassName) throws Exception {
		Class<?> modClass = Class.forName(modClassName, false, ModLoader.class.getClassLoader());
		String modId = modClass.getAnnotation(Mod.class).value();
		// Forge loads every mod once at game start, but this stub loads a mod on demand and gives
		// the same instance on later calls.
		if (loaded.containsKey(modId))
			return loaded.get(modId);
		Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
		ModFileScanData scanData = ModFileScanData.scan(root);
		ModList.get().add(modId, scanData, root);
		FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId);
		Object mod = modClass.getConstructor().newInstance();
		for (ForgeRegistry<?> registry : ForgeRegistries.ALL) {
			context.getModEventBus().post(newRegisterEvent(registry));
			fillObjectHolders(scanData, registry);
		}
		context.getModEventBus().post(new FMLCommonSetupEvent());
		context.getModEventBus().post(new FMLClientSetupEvent());
		loaded.put(modId, mod);
		return mod;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static RegistryEvent.Register<?> newRegisterEvent(ForgeRegistry<?> registry) {
		return new RegistryEvent.Register(registry);
	}

	private static void fillObjectHolders(ModFileScanData scanData, ForgeRegistry<?> registry) throws ReflectiveOperationException {
		for (ModFileScanData.AnnotationData data : scanData.getAnnotations()) {
			// Class-level @ObjectHolder annotations are skipped, so a field's value must hold the
			// full name, with no namespace taken from its class as in Forge.
			if (!data.getAnnotationType().getClassName().equals(ObjectHolder.class.getName()) || data.getMemberName().equals(data.getClassType().getClassName()))
				continue;
			ResourceLocation name = new ResourceLocation((String) data.getAnnotationData().get("value"));
			var field = Class.forName(data.getClassType().getClassName()).getDeclaredField(data.getMemberName());
			if (registry.containsKey(name) && field.getType().isInstance(registry.getValue(name))) {
				field.setAccessible(true);
				// This plain reflective set throws IllegalAccessException on a static final field,
				// which Forge's object holders are able to fill.
				field.set(null, registry.getValue(name));
			}
		}
	}
}
