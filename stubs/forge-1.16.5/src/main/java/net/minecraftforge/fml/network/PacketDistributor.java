// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraftforge.fml.network;

import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;

/** Who a message goes to: one player's client, or every client. */
public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>(s -> uuid -> uuid.equals(s.get().func_110124_au()));
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>(s -> uuid -> true);

	public record PacketTarget(Predicate<UUID> receives) {
	}

	private final Function<Supplier<T>, Predicate<UUID>> targets;

	private PacketDistributor(Function<Supplier<T>, Predicate<UUID>> targets) {
		this.targets = targets;
	}

	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget(targets.apply(input));
	}

	public PacketTarget noArg() {
		return new PacketTarget(targets.apply(null));
	}
}
