// Stand-in for Minecraft 1.16.5 with Forge 36 (the host of the mod), not the real class.
// It plays the host's part for the example: loads the mod, starts a world with one player and its client.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.server.MinecraftServer;
import net.minecraft.state.Property;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Loads the mods named as arguments, starts a world with one player (at 0.5 64 0.5 on a stone
 * floor) and that player's client, then runs each line of standard input: a vanilla command
 * (/give, /effect give, /effect clear, /time set, /setblock, /summon, /advancement grant) or one of
 * the player's actions (use x y z [face] [offhand], drink [offhand], hit <entity>, swap, look <direction>,
 * tp x y z, tick [n], hud, status, block x y z, registered). What changes is printed.
 */
public class Main {
	public final MinecraftServer server;
	public final ServerWorld world;
	public final ServerPlayerEntity player;
	public final Minecraft client = new Minecraft();

	/**
	 * Unlike the vanilla launcher, which parses launch options and opens the game window, this
	 * loads the named mod classes and builds a server world, one player and a client copy of that
	 * player in the same process.
	 */
	public Main(String... mods) throws Exception {
		for (String mod : mods)
			ModLoader.load(mod);
		server = new MinecraftServer();
		world = server.func_241755_D_();
		for (int x = -16; x <= 16; x++)
			for (int z = -16; z <= 16; z++)
				world.func_180501_a(new BlockPos(x, 63, z), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("stone")).func_176223_P(), 3);
		player = new ServerPlayerEntity(server, world);
		player.func_70107_b(0.5, 64, 0.5);
		world.getEntities().add(player);
		client.field_71441_e = new ClientWorld();
		client.field_71439_g = new ClientPlayerEntity(client.field_71441_e);
		client.field_71439_g.func_184221_a(player.func_110124_au());
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public static void main(String[] args) throws Exception {
		Main game = new Main(args);
		game.run("registered");
		game.run("status");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				game.run(line);
			} catch (RuntimeException e) {
				System.out.println("[error] " + e);
			}
		}
	}

	/** Runs one line, then tells what changed in the player's hands, effects, variables and client. */
	public void run(String line) {
		String[] w = line.trim().split(" +");
		if (w[0].isEmpty())
			return;
		Map<String, String> before = snapshot();
		switch (w[0]) {
			// Takes no target: w[1] is the item and w[2] the count, unlike vanilla /give <targets>
			// <item> [count], and the stack replaces the main hand rather than going into the
			// inventory.
			case "/give" -> player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(w[1])), w.length > 2 ? Integer.parseInt(w[2]) : 1));
			case "/effect" -> effect(w);
			// Any subcommand is read as set: /time add 100 sets the time to 100, where vanilla
			// would add it.
			case "/time" -> world.func_241114_a_(switch (w[2]) {
				case "day" -> 1000;
				case "noon" -> 6000;
				case "night" -> 13000;
				case "midnight" -> 18000;
				default -> Long.parseLong(w[2]);
			});
			case "/setblock" -> {
				BlockState state = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(w[4])).func_176223_P();
				if (w.length > 5)
					state = state.func_206870_a(facing(state), Direction.valueOf(w[5].toUpperCase()));
				world.func_180501_a(pos(w, 1), state, 3);
			}
			case "/summon" -> {
				Entity entity = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(w[1])).func_200721_a(world);
				BlockPos at = w.length > 4 ? pos(w, 2) : player.func_233580_cy_();
				entity.func_70107_b(at.func_177958_n() + 0.5, at.func_177956_o(), at.func_177952_p() + 0.5);
				world.func_217376_c(entity);
			}
			case "/advancement" -> {
				// Only the last word is read, so any mode, revoke included, grants every criterion
				// of that advancement, and always to this one player.
				Advancement advancement = server.func_191949_aK().func_192778_a(new ResourceLocation(w[w.length - 1]));
				for (String criterion : advancement.getCriteria())
					player.func_192039_O().func_192750_a(advancement, criterion);
			}
			case "use" -> {
				// The client uses its copy of the item first, then the server; the server's result is what the hands hold.
				Hand hand = w[w.length - 1].equals("offhand") ? Hand.OFF_HAND : Hand.MAIN_HAND;
				ItemStack held = player.func_184586_b(hand);
				Direction face = w.length > 4 && !w[4].equals("offhand") ? Direction.valueOf(w[4].toUpperCase()) : Direction.UP;
				if (held.func_190926_b() || player.func_184811_cZ().func_185141_a(held.func_77973_b()))
					break;
				ClientPlayerEntity clientPlayer = client.field_71439_g;
				clientPlayer.func_70012_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), player.field_70177_z, 0);
				clientPlayer.func_184611_a(hand, held.func_77946_l());
				held.func_77973_b().func_195939_a(new ItemUseContext(clientPlayer, hand, pos(w, 1), face));
				held.func_77973_b().func_195939_a(new ItemUseContext(player, hand, pos(w, 1), face));
				clientPlayer.func_184611_a(hand, player.func_184586_b(hand).func_77946_l());
			}
			case "drink" -> {
				Hand hand = w.length > 1 && w[1].equals("offhand") ? Hand.OFF_HAND : Hand.MAIN_HAND;
				ItemStack held = player.func_184586_b(hand);
				if (held.func_190926_b() || player.func_184811_cZ().func_185141_a(held.func_77973_b()))
					break;
				ActionResult<ItemStack> result = held.func_77973_b().func_77659_a(world, player, hand);
				if (result.func_188398_b() != held)
					player.func_184611_a(hand, result.func_188398_b());
				player.func_71036_o();
			}
			case "hit" -> {
				Entity target = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(w[1])).func_200721_a(world);
				target.func_70107_b(player.func_226277_ct_() + 1, player.func_226278_cu_(), player.func_226281_cx_());
				world.func_217376_c(target);
				if (target instanceof LivingEntity living)
					player.func_184614_ca().func_77961_a(living, player);
			}
			case "swap" -> {
				ItemStack main = player.func_184614_ca();
				player.func_184611_a(Hand.MAIN_HAND, player.func_184592_cb());
				player.func_184611_a(Hand.OFF_HAND, main);
			}
			case "look" -> player.field_70177_z = switch (Direction.valueOf(w[1].toUpperCase())) {
				case SOUTH -> 0;
				case WEST -> 90;
				case NORTH -> 180;
				default -> 270;
			};
			case "tp" -> {
				BlockPos at = pos(w, 1);
				player.func_70107_b(at.func_177958_n() + 0.5, at.func_177956_o(), at.func_177952_p() + 0.5);
			}
			case "tick" -> {
				for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
					server.func_71217_p();
					client.func_71407_l();
				}
			}
			case "hud" -> client.renderHud();
			case "block" -> MinecraftServer.output("[block] " + pos(w, 1) + " " + world.func_180495_p(pos(w, 1)) + ", light " + world.func_201696_r(pos(w, 1)));
			case "registered" -> {
				for (ForgeRegistry<?> registry : ForgeRegistries.ALL) {
					List<String> names = new ArrayList<>();
					registry.getValues().forEach(v -> {
						if (!v.getRegistryName().func_110624_b().equals("minecraft"))
							names.add(v.getRegistryName().toString());
					});
					MinecraftServer.output("[registered " + registry.getRegistrySuperType().getSimpleName() + "] " + String.join(", ", names));
				}
			}
			case "status" -> {
				snapshot().forEach((k, v) -> MinecraftServer.output("[" + k + "] " + v));
				return;
			}
			default -> MinecraftServer.output("[error] unknown line: " + line);
		}
		snapshot().forEach((k, v) -> {
			if (!v.equals(before.get(k)))
				MinecraftServer.output("[" + k + "] " + v);
		});
	}

	private void effect(String[] w) {
		if (w[1].equals("clear")) {
			player.func_70651_bq().clear();
			client.field_71439_g.func_70651_bq().clear();
			return;
		}
		// A target selector is skipped, not resolved, so the effect always goes to this player,
		// and a hideParticles argument is ignored.
		int at = w[2].startsWith("@") ? 3 : 2;
		int seconds = w.length > at + 1 ? Integer.parseInt(w[at + 1]) : 30;
		int amplifier = w.length > at + 2 ? Integer.parseInt(w[at + 2]) : 0;
		player.func_195064_c(new EffectInstance(ForgeRegistries.POTIONS.getValue(new ResourceLocation(w[at])), seconds * 20, amplifier));
	}

	@SuppressWarnings("unchecked")
	private static Property<Direction> facing(BlockState state) {
		return (Property<Direction>) state.func_177230_c().func_176194_O().func_185920_a("facing");
	}

	/** Three coordinates from w[i], each absolute or ~ relative to the player's block. */
	private BlockPos pos(String[] w, int i) {
		BlockPos base = player.func_233580_cy_();
		int[] at = {base.func_177958_n(), base.func_177956_o(), base.func_177952_p()};
		for (int k = 0; k < 3; k++) {
			String t = w[i + k];
			at[k] = t.startsWith("~") ? at[k] + (t.length() > 1 ? Integer.parseInt(t.substring(1)) : 0) : Integer.parseInt(t);
		}
		return new BlockPos(at[0], at[1], at[2]);
	}

	private Map<String, String> snapshot() {
		Map<String, String> state = new LinkedHashMap<>();
		state.put("main hand", player.func_184614_ca().toString());
		state.put("off hand", player.func_184592_cb().toString());
		List<String> effects = new ArrayList<>();
		for (EffectInstance effect : player.func_70651_bq())
			effects.add(effect.func_188419_a() + " " + (effect.func_76458_c() + 1));
		state.put("effects", effects.toString());
		player.getCapabilities().forEach((name, capability) -> {
			if (capability instanceof ICapabilitySerializable<?> serializable)
				state.put(name.toString(), String.valueOf((INBT) serializable.serializeNBT()));
		});
		world.func_217481_x().getLoaded().forEach((name, data) -> state.put(name, data.func_189551_b(new CompoundNBT()).toString()));
		state.put("cooldowns", player.func_184811_cZ().toString());
		state.put("client", "gamma " + client.field_71474_y.field_74333_Y + ", render distance " + client.field_71474_y.field_151451_c);
		return state;
	}
}
