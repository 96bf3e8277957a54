/*
 * Holds the mod's saved and per-player values and copies them to clients. WorldVariables is saved
 * data kept per ServerWorld, while MapVariables lives in one store reached through the server, so
 * all worlds share it; elsewhere each class's get() returns a static clientSide copy that sync
 * messages replace. PlayerVariables travel as a capability attached to each player entity and are
 * written and read as NBT by PlayerVariablesStorage, which the provider and
 * PlayerVariablesSyncMessage both reuse. At login, and through syncData or syncPlayerVariables,
 * the server sends the current values; world messages carry type 0 for map data and 1 for world
 * data.
 */
package net.mcreator.maze;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class MazeModVariables {
	public MazeModVariables(MazeModElements elements) {
		// The two messages get consecutive ids from addNetworkMessage in this order.
		elements.addNetworkMessage(WorldSavedDataSyncMessage.class, WorldSavedDataSyncMessage::buffer, WorldSavedDataSyncMessage::new,
				WorldSavedDataSyncMessage::handler);
		elements.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new,
				PlayerVariablesSyncMessage::handler);
		// Only init is served by the mod bus; the login and attach handlers are reached through
		// the Forge bus registration made by MazeModElements.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void init(FMLCommonSetupEvent event) {
		// PlayerVariables::new is the factory getDefaultInstance uses, so each player's capability
		// starts with the field defaults.
		CapabilityManager.INSTANCE.register(PlayerVariables.class, new PlayerVariablesStorage(), PlayerVariables::new);
	}

	@SubscribeEvent
	public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// Runs only when func_201670_d() on the player's world is false, the same test syncData
		// makes; the sends below cast the player to ServerPlayerEntity.
		if (!event.getPlayer().field_70170_p.func_201670_d()) {
			WorldSavedData mapdata = MapVariables.get(event.getPlayer().field_70170_p);
			WorldSavedData worlddata = WorldVariables.get(event.getPlayer().field_70170_p);
			if (mapdata != null)
				MazeMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) event.getPlayer()),
						new WorldSavedDataSyncMessage(0, mapdata));
			if (worlddata != null)
				MazeMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) event.getPlayer()),
						new WorldSavedDataSyncMessage(1, worlddata));
			// With no capability present, a new default PlayerVariables is sent instead, so the
			// client still gets values.
			event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())
					.syncPlayerVariables(event.getPlayer());
		}
	}

	public static class WorldVariables extends WorldSavedData {
		public static final String DATA_NAME = "maze_worldvars";
		public double dungeonPoints = 0;

		public WorldVariables() {
			super(DATA_NAME);
		}

		@Override
		public void func_76184_a(CompoundNBT nbt) {
			dungeonPoints = nbt.func_74769_h("dungeonPoints");
		}

		@Override
		public CompoundNBT func_189551_b(CompoundNBT nbt) {
			nbt.func_74780_a("dungeonPoints", dungeonPoints);
			return nbt;
		}

		/**
		 * Call after changing a field: func_76185_a() runs first, then, only for a World whose
		 * func_201670_d() is false, every player receives this object as type 1.
		 */
		public void syncData(IWorld world) {
			this.func_76185_a();
			if (world instanceof World && !world.func_201670_d())
				MazeMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new WorldSavedDataSyncMessage(1, this));
		}

		/**
		 * Returned by get() for any world that is not a ServerWorld; it starts with defaults and
		 * is replaced whole by the message handler.
		 */
		static WorldVariables clientSide = new WorldVariables();

		public static WorldVariables get(IWorld world) {
			if (world instanceof ServerWorld) {
				// One instance per ServerWorld, stored under DATA_NAME and made with
				// WorldVariables::new when none exists.
				return ((ServerWorld) world).func_217481_x().func_215752_a(WorldVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	public static class MapVariables extends WorldSavedData {
		public static final String DATA_NAME = "maze_mapvars";
		public boolean debug = false;

		public MapVariables() {
			super(DATA_NAME);
		}

		@Override
		public void func_76184_a(CompoundNBT nbt) {
			debug = nbt.func_74767_n("debug");
		}

		@Override
		public CompoundNBT func_189551_b(CompoundNBT nbt) {
			nbt.func_74757_a("debug", debug);
			return nbt;
		}

		public void syncData(IWorld world) {
			this.func_76185_a();
			if (world instanceof World && !world.func_201670_d())
				MazeMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new WorldSavedDataSyncMessage(0, this));
		}

		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(IWorld world) {
			if (world instanceof ServerWorld) {
				// Goes through the world's server to one level's storage, so each ServerWorld gets
				// the same MapVariables.
				return ((ServerWorld) world).func_73046_m().func_241755_D_().func_217481_x().func_215752_a(MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	public static class WorldSavedDataSyncMessage {
		public int type;
		public WorldSavedData data;

		/**
		 * Reads in the order buffer() writes: the type int, then the NBT.
		 */
		public WorldSavedDataSyncMessage(PacketBuffer buffer) {
			this.type = buffer.readInt();
			// Type 0 means map data; any other value is read as world data.
			this.data = this.type == 0 ? new MapVariables() : new WorldVariables();
			this.data.func_76184_a(buffer.func_150793_b());
		}

		public WorldSavedDataSyncMessage(int type, WorldSavedData data) {
			this.type = type;
			this.data = data;
		}

		public static void buffer(WorldSavedDataSyncMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.type);
			buffer.func_150786_a(message.data.func_189551_b(new CompoundNBT()));
		}

		public static void handler(WorldSavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The swap runs as queued work while the packet is marked handled at once; only the
			// client side replaces its copy, and the cast holds because the decoding constructor
			// chose the class from the type.
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer()) {
					if (message.type == 0)
						MapVariables.clientSide = (MapVariables) message.data;
					else
						WorldVariables.clientSide = (WorldVariables) message.data;
				}
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * Forge fills this once the capability is registered in init; until then it is null.
	 */
	@CapabilityInject(PlayerVariables.class)
	public static Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = null;

	@SubscribeEvent
	public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		// Only players get the capability, under the id maze:player_variables.
		if (event.getObject() instanceof PlayerEntity)
			event.addCapability(new ResourceLocation("maze", "player_variables"), new PlayerVariablesProvider());
	}

	private static class PlayerVariablesProvider implements ICapabilitySerializable<INBT> {
		/**
		 * The default instance is made only on first access, but the method reference reads
		 * PLAYER_VARIABLES_CAPABILITY when the provider is built, so the field must already be
		 * set.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(PLAYER_VARIABLES_CAPABILITY::getDefaultInstance);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public INBT serializeNBT() {
			// Saving and loading both go through PlayerVariablesStorage with a null side.
			return PLAYER_VARIABLES_CAPABILITY.getStorage().writeNBT(PLAYER_VARIABLES_CAPABILITY, this.instance.orElse(null), null);
		}

		@Override
		public void deserializeNBT(INBT nbt) {
			PLAYER_VARIABLES_CAPABILITY.getStorage().readNBT(PLAYER_VARIABLES_CAPABILITY, this.instance.orElse(null), null, nbt);
		}
	}

	public static class PlayerVariablesStorage implements Capability.IStorage<PlayerVariables> {
		@Override
		public INBT writeNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side) {
			CompoundNBT nbt = new CompoundNBT();
			// The six keys here must match readNBT; adding a field means adding it to writeNBT,
			// readNBT and the copy in PlayerVariablesSyncMessage.handler.
			nbt.func_74780_a("sanity", instance.sanity);
			nbt.func_74780_a("sanityrounded", instance.sanityrounded);
			nbt.func_74757_a("isInsane", instance.isInsane);
			nbt.func_74757_a("hasUpdated", instance.hasUpdated);
			nbt.func_74780_a("defaultRenderDistanceChunk", instance.defaultRenderDistanceChunk);
			nbt.func_74780_a("defaultGamma", instance.defaultGamma);
			return nbt;
		}

		@Override
		public void readNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side, INBT inbt) {
			// Expects the tag to be a CompoundNBT, as writeNBT produces.
			CompoundNBT nbt = (CompoundNBT) inbt;
			instance.sanity = nbt.func_74769_h("sanity");
			instance.sanityrounded = nbt.func_74769_h("sanityrounded");
			instance.isInsane = nbt.func_74767_n("isInsane");
			instance.hasUpdated = nbt.func_74767_n("hasUpdated");
			instance.defaultRenderDistanceChunk = nbt.func_74769_h("defaultRenderDistanceChunk");
			instance.defaultGamma = nbt.func_74769_h("defaultGamma");
		}
	}

	public static class PlayerVariables {
		/**
		 * Defaults a new player starts with, also sent when no capability is found.
		 */
		public double sanity = 100;
		public double sanityrounded = 13;
		public boolean isInsane = false;
		public boolean hasUpdated = true;
		public double defaultRenderDistanceChunk = 0;
		public double defaultGamma = 0;

		/**
		 * Sends only for a ServerPlayerEntity; any other entity gets nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayerEntity)
				MazeMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) entity), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		public PlayerVariablesSyncMessage(PacketBuffer buffer) {
			this.data = new PlayerVariables();
			// The storage ignores the capability and side arguments, so null is passed for both.
			new PlayerVariablesStorage().readNBT(null, this.data, null, buffer.func_150793_b());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, PacketBuffer buffer) {
			buffer.func_150786_a((CompoundNBT) new PlayerVariablesStorage().writeNBT(null, message.data, null));
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer()) {
					// Fields are copied into the client player's existing instance, so anything
					// holding that instance sees the change; with no capability the values land in
					// a discarded instance.
					PlayerVariables variables = Minecraft.func_71410_x().field_71439_g.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerVariables());
					variables.sanity = message.data.sanity;
					variables.sanityrounded = message.data.sanityrounded;
					variables.isInsane = message.data.isInsane;
					variables.hasUpdated = message.data.hasUpdated;
					variables.defaultRenderDistanceChunk = message.data.defaultRenderDistanceChunk;
					variables.defaultGamma = message.data.defaultGamma;
				}
			});
			context.setPacketHandled(true);
		}
	}
}
