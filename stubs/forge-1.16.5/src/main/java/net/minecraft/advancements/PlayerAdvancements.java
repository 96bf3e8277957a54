// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;

/** One player's progress in each advancement. */
public class PlayerAdvancements {
	private final ServerPlayerEntity player;
	private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

	public PlayerAdvancements(ServerPlayerEntity player) {
		this.player = player;
	}

	public AdvancementProgress func_192747_a(Advancement advancement) {
		return progress.computeIfAbsent(advancement, AdvancementProgress::new);
	}

	public boolean func_192750_a(Advancement advancement, String criterion) {
		AdvancementProgress p = func_192747_a(advancement);
		boolean wasDone = p.func_192105_a();
		boolean granted = p.grant(criterion);
		// Only prints; Minecraft also grants rewards and may announce in chat.
		if (!wasDone && p.func_192105_a())
			MinecraftServer.output("[advancement] the player has made the advancement [" + advancement.func_192067_g() + "]");
		return granted;
	}
}
