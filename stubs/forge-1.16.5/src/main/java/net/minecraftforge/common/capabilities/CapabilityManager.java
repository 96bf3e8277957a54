// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraftforge.common.capabilities;

import java.util.concurrent.Callable;

import org.objectweb.asm.Type;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.ModFileScanData;

/** Registers a capability and fills the mods' @CapabilityInject fields for its type. */
public class CapabilityManager {
	public static final CapabilityManager INSTANCE = new CapabilityManager();

	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
		// Registering a type twice makes a new capability here; Forge throws instead.
		Capability<T> capability = new Capability<>(type.getName(), storage, factory);
		for (ModList.ModFileInfo mod : ModList.get().getModFiles())
			for (ModFileScanData.AnnotationData data : mod.getScanResult().getAnnotations()) {
				if (!data.getAnnotationType().getClassName().equals(CapabilityInject.class.getName())
						|| !Type.getType(type).equals(data.getAnnotationData().get("value")))
					continue;
				try {
					var field = Class.forName(data.getClassType().getClassName()).getDeclaredField(data.getMemberName());
					field.setAccessible(true);
					field.set(null, capability);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Unable to inject capability " + type + " into " + data.getMemberName(), e);
				}
			}
	}
}
