// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/**
 * A block state per position (air where nothing was set), the entities in it, the time of day and
 * a plain light level: sky light where no opaque block stands above, darkened at night, or the
 * light of a nearby light-giving block, less one a block of distance.
 */
public abstract class World implements IWorld {
	public final boolean field_72995_K;
	public final Random field_73012_v = new Random();
	protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected final Set<BlockPos> lights = new HashSet<>();
	protected final List<Entity> entities = new ArrayList<>();
	protected long dayTime = 1000;

	protected World(boolean isRemote) {
		this.field_72995_K = isRemote;
	}

	@Override
	public boolean func_201670_d() {
		return field_72995_K;
	}

	@Override
	public BlockState func_180495_p(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
	}

	/** Sets the state; on the server a block new to the position is told it was added. */
	@Override
	public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
		// Flags are ignored and true is always returned; the game gives false for an unchanged
		// state.
		BlockState old = func_180495_p(pos);
		if (state.func_177230_c() == Blocks.field_150350_a)
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		if (state.func_177230_c().getLightValue(state) > 0)
			lights.add(pos);
		else
			lights.remove(pos);
		if (!field_72995_K && old.func_177230_c() != state.func_177230_c())
			state.func_177230_c().func_220082_b(state, this, pos, old, false);
		return true;
	}

	@Override
	public boolean func_175623_d(BlockPos pos) {
		return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
	}

	public long func_72820_D() {
		return dayTime;
	}

	/** How much the sky light is lowered at this time of day: 0 at noon, 11 at midnight. */
	public int func_175657_ab() {
		double angle = ((dayTime % 24000) / 24000.0 - 0.25 + 1) % 1;
		double celestial = (angle * 2 + (0.5 - Math.cos(angle * Math.PI) / 2)) / 3;
		// Rain and thunder darken nothing here, unlike the game.
		double brightness = 0.5 + 2 * Math.max(-0.25, Math.min(0.25, Math.cos(celestial * Math.PI * 2)));
		return (int) ((1 - brightness) * 11);
	}

	@Override
	public int func_201696_r(BlockPos pos) {
		int sky = 15 - func_175657_ab();
		for (int y = pos.func_177956_o() + 1; y < 256 && sky > 0; y++)
			if (func_180495_p(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p())).func_177230_c().isOpaque())
				sky = 0;
		int light = Math.max(0, sky);
		// Light here passes through opaque blocks, unlike the game's.
		for (BlockPos source : lights) {
			BlockState state = func_180495_p(source);
			int distance = Math.abs(source.func_177958_n() - pos.func_177958_n()) + Math.abs(source.func_177956_o() - pos.func_177956_o())
					+ Math.abs(source.func_177952_p() - pos.func_177952_p());
			light = Math.max(light, state.func_177230_c().getLightValue(state) - distance);
		}
		return light;
	}

	@Override
	public Random func_201674_k() {
		return field_73012_v;
	}

	@Override
	public DifficultyInstance func_175649_E(BlockPos pos) {
		return new DifficultyInstance();
	}

	@Override
	public boolean func_217376_c(Entity entity) {
		entities.add(entity);
		return true;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	@Override
	public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities)
			if (type.isInstance(entity) && box.func_72318_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_())) {
				@SuppressWarnings("unchecked")
				T t = (T) entity;
				if (filter == null || filter.test(t))
					found.add(t);
			}
		return found;
	}

	/** The block ticks asked for; the client runs none. */
	@Override
	public ITickList<Block> func_205220_G_() {
		return (pos, block, delay) -> {
		};
	}

	/** A sound at a position, heard by the players near it (on the server). */
	public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		if (!field_72995_K)
			MinecraftServer.output("[sound] " + sound.getRegistryName() + " at " + pos + " volume " + volume + " pitch " + pitch);
	}

	/** A sound the client plays for itself; the server plays none. */
	public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
	}
}
