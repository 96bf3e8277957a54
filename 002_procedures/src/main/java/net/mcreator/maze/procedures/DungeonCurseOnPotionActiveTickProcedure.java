/*
 * Runs a sanity routine for a player entity, reading and writing the sanity, isInsane and
 * sanityrounded values kept in the player's capability and syncing after each write. First it sets
 * or clears isInsane from the sanity left by earlier calls and applies effects while insane. It
 * then writes client settings on the client side and moves sanity up or down based on a level read
 * at the player's block. In darker spots it rolls random spawns, particles and sounds. It ends by
 * recomputing sanityrounded. Every chance comes from Math.random, so each call rolls again.
 */
package net.mcreator.maze.procedures;

import java.util.Collection;
import java.util.Map;

import net.mcreator.maze.MazeMod;
import net.mcreator.maze.MazeModElements;
import net.mcreator.maze.MazeModVariables;
import net.mcreator.maze.entity.DungeonBugEntity;
import net.mcreator.maze.particle.MagicdustParticle;
import net.mcreator.maze.particle.RedeyesParticle;
import net.mcreator.maze.potion.SanityBoostPotion;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.SilverfishEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.BatEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

@MazeModElements.ModElement.Tag
public class DungeonCurseOnPotionActiveTickProcedure extends MazeModElements.ModElement {
	/**
	 * Holds no state of its own: the constructor only passes the registry instance and the number
	 * 80 to the ModElement base, and all behaviour lives in the static executeProcedure.
	 */
	public DungeonCurseOnPotionActiveTickProcedure(MazeModElements instance) {
		super(instance, 80);
	}

	/**
	 * Expects a map with the keys entity, x, y, z and world, checked in that order, and the first
	 * that fails ends the call. An absent key logs a warning before returning, while a key present
	 * with a null value returns silently.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MazeMod.LOGGER.warn("Failed to load dependency entity for procedure DungeonCurseOnPotionActiveTick!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				MazeMod.LOGGER.warn("Failed to load dependency x for procedure DungeonCurseOnPotionActiveTick!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				MazeMod.LOGGER.warn("Failed to load dependency y for procedure DungeonCurseOnPotionActiveTick!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				MazeMod.LOGGER.warn("Failed to load dependency z for procedure DungeonCurseOnPotionActiveTick!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MazeMod.LOGGER.warn("Failed to load dependency world for procedure DungeonCurseOnPotionActiveTick!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Coordinates may arrive boxed as Integer, which is unboxed and widened, or as Double; any
		// other number type, such as a Float, fails the cast with a ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// These four only carry the random spawn position and spawn choice inside the dark branch
		// below, and keep their zero start on calls where that branch doesn't roll.
		double locx = 0;
		double locy = 0;
		double locz = 0;
		double genint = 0;
		// Everything below is gated on a player entity, so any other entity makes the call a no-op
		// once the dependency checks pass.
		if (entity instanceof PlayerEntity) {
			// This call with 18000 runs on every call for a player in a ServerWorld, before any
			// sanity test.
			if (world instanceof ServerWorld) {
				((ServerWorld) world).func_241114_a_(18000);
			}
			// Insanity is decided from the sanity left by earlier calls; the light-based change
			// later in this method only counts from the next call. At sanity 20 the flag is set,
			// at 21 it is cleared. When the capability is missing, reads fall back to a fresh
			// PlayerVariables and the ifPresent writes do nothing, so no value persists.
			if ((entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MazeModVariables.PlayerVariables())).sanity <= 20) {
				{
					boolean _setval = (true);
					// Every capability write in this method is followed by its own sync, so one
					// call can sync the same player several times.
					entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.isInsane = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if ((entity instanceof PlayerEntity) && (!entity.field_70170_p.func_201670_d()))
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7cYou are going insane"), (true));
				// Each effect has duration 60 and amplifier 0, with ambient true and particles
				// hidden, and every call while sanity stays at or below 20 applies it again with
				// the full 60 ticks.
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76440_q, 60, 0, (true), (false)));
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76437_t, 60, 0, (true), (false)));
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76419_f, 60, 0, (true), (false)));
				// Both advancement tests need a ServerPlayerEntity in a ServerWorld. For any other
				// entity the negated maze:insane test holds but the maze:dungeon_crawler test
				// fails, so nothing is granted. On the server, maze:insane receives each criterion
				// only while maze:dungeon_crawler passes its check and maze:insane does not.
				if (!(((entity instanceof ServerPlayerEntity && entity.field_70170_p instanceof ServerWorld
						&& ((ServerPlayerEntity) entity).func_192039_O().func_192747_a(((ServerPlayerEntity) entity).field_71133_b
								.func_191949_aK().func_192778_a(new ResourceLocation("maze:insane"))).func_192105_a())))) {
					if ((entity instanceof ServerPlayerEntity && entity.field_70170_p instanceof ServerWorld
							&& ((ServerPlayerEntity) entity).func_192039_O().func_192747_a(((ServerPlayerEntity) entity).field_71133_b
									.func_191949_aK().func_192778_a(new ResourceLocation("maze:dungeon_crawler"))).func_192105_a())) {
						if (entity instanceof ServerPlayerEntity) {
							Advancement _adv = ((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
									.func_192778_a(new ResourceLocation("maze:insane"));
							AdvancementProgress _ap = ((ServerPlayerEntity) entity).func_192039_O().func_192747_a(_adv);
							if (!_ap.func_192105_a())
								for (String criteria : _ap.func_192107_d())
									((ServerPlayerEntity) entity).func_192039_O().func_192750_a(_adv, criteria);
						}
					}
				}
				// A 10% roll per call emits 2 particles at the dependency coordinates x, y, z, not
				// at the entity's own position.
				if (Math.random() < 0.1) {
					if (world instanceof ServerWorld)
						((ServerWorld) world).func_195598_a(ParticleTypes.field_218422_X, x, y, z, 2, 0.5, 0.5, 0.5, 0);
				}
			} else {
				{
					boolean _setval = (false);
					entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.isInsane = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// This reads the isInsane flag written just above, so the value reflects this tick's
			// sanity and not the previous one.
			if ((entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MazeModVariables.PlayerVariables())).isInsane) {
				// The client value becomes 0.5 minus half a random number, so it falls in (0,
				// 0.5]; e.g. a roll of 0.4 gives -(0.2 - 0.5) = 0.3. A player who isn't insane
				// gets a fixed -0.3 instead.
				if (world.func_201670_d())
					Minecraft.func_71410_x().field_71474_y.field_74333_Y = -(Math.random() / 2 - 0.5);
			} else if (world.func_201670_d()) {
				Minecraft.func_71410_x().field_71474_y.field_74333_Y = -0.3;
			}
			// The BlockPos of a position is the block it stands in: a player at x = -0.7 samples
			// block -1.
			if (world.func_201696_r(
					new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_())) > 9) {
				// Above level 9, sanity rises by one with a 4% chance per call, but only from 100
				// or below, so this path can lift it to at most 101.
				if ((entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MazeModVariables.PlayerVariables())).sanity <= 100) {
					if (Math.random() < 0.04) {
						double _setval = (entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MazeModVariables.PlayerVariables())).sanity + 1;
						entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.sanity = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else if (world.func_201696_r(
					new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_())) <= 9) {
				// The anonymous check returns true as soon as any active effect is
				// SanityBoostPotion.potion, and false for a non-living entity or when no effect
				// matches. While that effect is active, sanity stays unchanged in the dark.
				if (!new Object() {
					boolean check(Entity _entity) {
						if (_entity instanceof LivingEntity) {
							Collection<EffectInstance> effects = ((LivingEntity) _entity).func_70651_bq();
							for (EffectInstance effect : effects) {
								if (effect.func_188419_a() == SanityBoostPotion.potion) {
									return true;
								}
							}
							return false;
						}
						return false;
					}
				}.check(entity)) {
					// From -1 upward sanity falls by one with a 3% chance, which can take it down
					// to -2 at the lowest. Below -1 it climbs back by one on the next call with no
					// roll, so in the dark the value settles between -2 and -1.
					if ((entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MazeModVariables.PlayerVariables())).sanity >= -1) {
						if (Math.random() < 0.03) {
							double _setval = (entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MazeModVariables.PlayerVariables())).sanity - 1;
							entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.sanity = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					} else {
						double _setval = (entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MazeModVariables.PlayerVariables())).sanity + 1;
						entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.sanity = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// This assignment runs on every client tick for its player, whatever their sanity or
			// light level. The client's settings are written on the client's side only.
			if (world.func_201670_d())
				Minecraft.func_71410_x().field_71474_y.field_151451_c = 2;
			// The entity test repeats the outer one and always holds here. The block runs only
			// where the level at the player's block is 7 or lower, a stricter cut than the 9 used
			// for sanity.
			if ((entity instanceof PlayerEntity)
					&& (world.func_201696_r(new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_())) <= 7)) {
				if (Math.random() < 0.05) {
					// Picks a random spot within 10 blocks on x and z and within 1 block on y,
					// rounded to whole numbers. For example, a player at x = 5.3 with a roll of
					// 0.9 gives 5.3 + 8 = 13.3, stored as 13.
					locx = Math.round(entity.func_226277_ct_() + (Math.random() * 20 - 10));
					locy = Math.round(entity.func_226278_cu_() + (Math.random() * 2 - 1));
					locz = Math.round(entity.func_226281_cx_() + (Math.random() * 20 - 10));
					// Rounding a value in [0, 4) gives 0 for rolls under 0.5 and 4 for 3.5 and up,
					// so 0 and 4 each come up one time in eight, and 1 to 3 each one time in four.
					genint = Math.round(Math.random() * 4);
					// The rounded doubles cast to int without loss, and nothing spawns unless
					// func_175623_d accepts that position.
					if (world.func_175623_d(new BlockPos((int) locx, (int) locy, (int) locz))) {
						if (genint == 0) {
							if (world instanceof ServerWorld) {
								// Each spawn block builds the entity and places it at the chosen
								// spot with a random yaw from 0 to 360. It runs func_213386_a with
								// MOB_SUMMONED when the entity is a MobEntity, and only then adds
								// it to the world; the same pattern repeats in every spawn branch.
								Entity entityToSpawn = new BatEntity(EntityType.field_200791_e, (World) world);
								entityToSpawn.func_70012_b(locx, locy, locz, world.func_201674_k().nextFloat() * 360F, 0);
								if (entityToSpawn instanceof MobEntity) {
									((MobEntity) entityToSpawn).func_213386_a((ServerWorld) world,
											world.func_175649_E(entityToSpawn.func_233580_cy_()), SpawnReason.MOB_SUMMONED, (ILivingEntityData) null,
											(CompoundNBT) null);
								}
								world.func_217376_c(entityToSpawn);
							}
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(MagicdustParticle.particle, locx, locy, locz, 25, 1, 1, 1, 0);
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(ParticleTypes.field_197594_E, locx, locy, locz, 5, 1, 1, 1, 0);
						} else if (genint == 1) {
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(ParticleTypes.field_197603_N, locx, locy, locz, 1, 1, 1, 1, 0);
						} else if (genint == 2) {
							if (world instanceof ServerWorld)
								((ServerWorld) world).func_195598_a(ParticleTypes.field_218419_B, locx, locy, locz, 1, 1, 1, 1, 0);
						} else if (genint == 3) {
							if (world instanceof ServerWorld) {
								Entity entityToSpawn = new DungeonBugEntity.CustomEntity(DungeonBugEntity.entity, (World) world);
								entityToSpawn.func_70012_b(locx, locy, locz, world.func_201674_k().nextFloat() * 360F, 0);
								if (entityToSpawn instanceof MobEntity) {
									((MobEntity) entityToSpawn).func_213386_a((ServerWorld) world,
											world.func_175649_E(entityToSpawn.func_233580_cy_()), SpawnReason.MOB_SUMMONED, (ILivingEntityData) null,
											(CompoundNBT) null);
								}
								world.func_217376_c(entityToSpawn);
							}
						} else if (genint == 4) {
							// An insane player gets a zombie, a skeleton and a silverfish here.
							// The zombie below spawns in both cases, so insanity puts two zombies
							// on the same spot.
							if ((entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MazeModVariables.PlayerVariables())).isInsane) {
								if (world instanceof ServerWorld) {
									Entity entityToSpawn = new ZombieEntity(EntityType.field_200725_aD, (World) world);
									entityToSpawn.func_70012_b(locx, locy, locz, world.func_201674_k().nextFloat() * 360F, 0);
									if (entityToSpawn instanceof MobEntity) {
										((MobEntity) entityToSpawn).func_213386_a((ServerWorld) world,
												world.func_175649_E(entityToSpawn.func_233580_cy_()), SpawnReason.MOB_SUMMONED,
												(ILivingEntityData) null, (CompoundNBT) null);
									}
									world.func_217376_c(entityToSpawn);
								}
								if (world instanceof ServerWorld) {
									Entity entityToSpawn = new SkeletonEntity(EntityType.field_200741_ag, (World) world);
									entityToSpawn.func_70012_b(locx, locy, locz, world.func_201674_k().nextFloat() * 360F, 0);
									if (entityToSpawn instanceof MobEntity) {
										((MobEntity) entityToSpawn).func_213386_a((ServerWorld) world,
												world.func_175649_E(entityToSpawn.func_233580_cy_()), SpawnReason.MOB_SUMMONED,
												(ILivingEntityData) null, (CompoundNBT) null);
									}
									world.func_217376_c(entityToSpawn);
								}
								if (world instanceof ServerWorld) {
									Entity entityToSpawn = new SilverfishEntity(EntityType.field_200740_af, (World) world);
									entityToSpawn.func_70012_b(locx, locy, locz, world.func_201674_k().nextFloat() * 360F, 0);
									if (entityToSpawn instanceof MobEntity) {
										((MobEntity) entityToSpawn).func_213386_a((ServerWorld) world,
												world.func_175649_E(entityToSpawn.func_233580_cy_()), SpawnReason.MOB_SUMMONED,
												(ILivingEntityData) null, (CompoundNBT) null);
									}
									world.func_217376_c(entityToSpawn);
								}
							}
							if (world instanceof ServerWorld) {
								Entity entityToSpawn = new ZombieEntity(EntityType.field_200725_aD, (World) world);
								entityToSpawn.func_70012_b(locx, locy, locz, world.func_201674_k().nextFloat() * 360F, 0);
								if (entityToSpawn instanceof MobEntity) {
									((MobEntity) entityToSpawn).func_213386_a((ServerWorld) world,
											world.func_175649_E(entityToSpawn.func_233580_cy_()), SpawnReason.MOB_SUMMONED, (ILivingEntityData) null,
											(CompoundNBT) null);
								}
								world.func_217376_c(entityToSpawn);
							}
						}
					}
				}
				// A 1% roll per call plays ambient.cave. The first branch runs for a World whose
				// field_72995_K is false, and any other world takes the second call at the
				// player's exact coordinates.
				if (Math.random() < 0.01) {
					if (world instanceof World && !((World) world).field_72995_K) {
						((World) world).func_184133_a(null,
								new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.cave")), SoundCategory.NEUTRAL,
								10, 0);
					} else {
						((World) world).func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.cave")), SoundCategory.NEUTRAL,
								10, 0, false);
					}
				}
				// Insanity adds a 5% roll for the same sound and a 30% roll for a red eyes
				// particle within 10 blocks. Both come on top of the 10% particle roll below,
				// which runs for every player in the dark.
				if ((entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MazeModVariables.PlayerVariables())).isInsane) {
					if (Math.random() < 0.05) {
						if (world instanceof World && !((World) world).field_72995_K) {
							((World) world).func_184133_a(null,
									new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.cave")), SoundCategory.NEUTRAL,
									10, 0);
						} else {
							((World) world).func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.cave")), SoundCategory.NEUTRAL,
									10, 0, false);
						}
					}
					if (Math.random() < 0.3) {
						if (world instanceof ServerWorld)
							((ServerWorld) world).func_195598_a(RedeyesParticle.particle,
									Math.round(entity.func_226277_ct_() + (Math.random() * 20 - 10)),
									Math.round(entity.func_226278_cu_() + (Math.random() * 2 - 1)),
									Math.round(entity.func_226281_cx_() + (Math.random() * 20 - 10)), 1, 1, 1, 1, 0);
					}
				}
				if (Math.random() < 0.1) {
					if (world instanceof ServerWorld)
						((ServerWorld) world).func_195598_a(RedeyesParticle.particle, Math.round(entity.func_226277_ct_() + (Math.random() * 20 - 10)),
								Math.round(entity.func_226278_cu_() + (Math.random() * 2 - 1)),
								Math.round(entity.func_226281_cx_() + (Math.random() * 20 - 10)), 1, 1, 1, 1, 0);
				}
			}
			{
				// sanityrounded is recomputed from sanity on every call as sanity / 8 rounded half
				// up. For example, 100 gives 12.5 and then 13, while 110 gives 13.75 and then 14.
				double _setval = Math
						.round((entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MazeModVariables.PlayerVariables())).sanity / 8);
				entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.sanityrounded = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The value is clamped to 1..13: 14 or more becomes 13, and 0 or less becomes 1, as
			// for sanity -2, which gives -0.25 and rounds to 0. The test reads back the value
			// written just above, so it acts on this call's result.
			if ((entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MazeModVariables.PlayerVariables())).sanityrounded >= 14) {
				{
					double _setval = 13;
					entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.sanityrounded = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new MazeModVariables.PlayerVariables())).sanityrounded <= 0) {
				{
					double _setval = 1;
					entity.getCapability(MazeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.sanityrounded = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
