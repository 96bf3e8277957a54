// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ITickList;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraft.world.storage.DimensionSavedDataManager;

public class ServerWorld extends World {
	private record ScheduledTick(BlockPos pos, Block block, long time) {
	}

	private final MinecraftServer server;
	private final TemplateManager templates = new TemplateManager();
	private final DimensionSavedDataManager savedData = new DimensionSavedDataManager();
	private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
	private long gameTime;

	public ServerWorld(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	public MinecraftServer func_73046_m() {
		return server;
	}

	public void func_241114_a_(long time) {
		dayTime = time;
	}

	/**
	 * Minecraft sends the particles to each nearby player and returns how many it reached; this
	 * stub only prints them and returns count.
	 */
	public <T extends IParticleData> int func_195598_a(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		MinecraftServer.output(String.format("[particles] %d %s at %.1f %.1f %.1f", count, type.func_197554_b(), x, y, z));
		return count;
	}

	public TemplateManager func_184163_y() {
		return templates;
	}

	public DimensionSavedDataManager func_217481_x() {
		return savedData;
	}

	@Override
	public ITickList<Block> func_205220_G_() {
		return (pos, block, delay) -> scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay));
	}

	@Override
	public boolean func_217376_c(Entity entity) {
		// Minecraft can refuse an entity and return false; this stub prints it, and World adds
		// every one and returns true.
		MinecraftServer.output("[spawn] " + entity);
		return super.func_217376_c(entity);
	}

	/** One game tick: time runs, due block ticks run (if the block is still there), entities tick. */
	public void func_72835_b() {
		gameTime++;
		dayTime++;
		for (ScheduledTick tick : List.copyOf(scheduledTicks)) {
			if (tick.time > gameTime)
				continue;
			scheduledTicks.remove(tick);
			BlockState state = func_180495_p(tick.pos);
			if (state.func_177230_c() == tick.block)
				tick.block.func_225534_a_(state, this, tick.pos, field_73012_v);
		}
		for (Entity entity : List.copyOf(entities))
			entity.func_70071_h_();
		savedData.func_212775_b();
	}
}
