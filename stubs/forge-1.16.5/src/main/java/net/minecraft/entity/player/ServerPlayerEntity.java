// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.entity.player;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.client.Minecraft;
import net.minecraft.potion.EffectInstance;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
	public final MinecraftServer field_71133_b;
	private final PlayerAdvancements advancements = new PlayerAdvancements(this);

	public ServerPlayerEntity(MinecraftServer server, ServerWorld world) {
		super(world);
		this.field_71133_b = server;
	}

	public PlayerAdvancements func_192039_O() {
		return advancements;
	}

	/** The player's own client is told of each effect that the player gets, as the game's effect packet does. */
	@Override
	public boolean func_195064_c(EffectInstance effect) {
		super.func_195064_c(effect);
		Minecraft client = Minecraft.func_71410_x();
		if (client != null && client.field_71439_g != null && client.field_71439_g.func_110124_au().equals(func_110124_au()))
			client.field_71439_g.func_195064_c(new EffectInstance(effect.func_188419_a(), effect.func_76459_b(), effect.func_76458_c()));
		return true;
	}

	@Override
	public void func_146105_b(ITextComponent message, boolean actionBar) {
		// Prints to server output here; the game sends a chat packet.
		MinecraftServer.output((actionBar ? "[actionbar] " : "[chat] ") + message.getString());
	}
}
