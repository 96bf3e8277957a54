/*
 * Expands a maze one piece at a time from a placer block: it reads the block's facing, picks a
 * structure list from a random roll and the world's dungeon point counter, and loads one structure
 * in front of the block. Each call increments and syncs the shared dungeonPoints counter before
 * choosing, so the maze shifts toward end pieces as it grows. A nearby dungeon marker entity
 * blocks placement once the counter reaches 8. Except when the chosen list is empty, the placer
 * block is overwritten afterwards. Nothing runs while the map-wide debug flag is set.
 */
package net.mcreator.maze.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import net.mcreator.maze.MazeModElements;
import net.mcreator.maze.MazeModVariables;
import net.mcreator.maze.entity.DungeonMarkerEntity;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.state.DirectionProperty;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.server.ServerWorld;

@MazeModElements.ModElement.Tag
public class NorthstructureplacerUpdateTickProcedure extends MazeModElements.ModElement {
	public NorthstructureplacerUpdateTickProcedure(MazeModElements instance) {
		super(instance, 11);
	}

	/**
	 * Each dependency must be present and non-null; a key mapped to null returns silently, and
	 * only an absent key prints an error.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				System.err.println("Failed to load dependency x for procedure NorthstructureplacerUpdateTick!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				System.err.println("Failed to load dependency y for procedure NorthstructureplacerUpdateTick!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				System.err.println("Failed to load dependency z for procedure NorthstructureplacerUpdateTick!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				System.err.println("Failed to load dependency world for procedure NorthstructureplacerUpdateTick!");
			return;
		}
		// Coordinates may arrive as Integer or Double; any other boxed type fails the cast with a
		// ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		String dir = "NORTH";
		// With debug on, the counter is not touched and no block changes.
		if (!(MazeModVariables.MapVariables.get(world).debug)) {
			// Direction Fetching
			if (new Object() {
				public Direction getDirection(BlockPos pos) {
					try {
						BlockState _bs = world.func_180495_p(pos);
						DirectionProperty property = (DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing");
						Comparable<?> _pv = _bs.func_177229_b(property);
						return (Direction) _pv;
					} catch (Exception e) {
					}
					return Direction.NORTH;
				}
			}.getDirection(new BlockPos((int) x, (int) y, (int) z)) == Direction.NORTH) {
				dir = "NORTH";
			}
			if (new Object() {
				public Direction getDirection(BlockPos pos) {
					try {
						BlockState _bs = world.func_180495_p(pos);
						DirectionProperty property = (DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing");
						Comparable<?> _pv = _bs.func_177229_b(property);
						return (Direction) _pv;
					} catch (Exception e) {
					}
					return Direction.NORTH;
				}
			}.getDirection(new BlockPos((int) x, (int) y, (int) z)) == Direction.SOUTH) {
				dir = "SOUTH";
			}
			if (new Object() {
				public Direction getDirection(BlockPos pos) {
					try {
						BlockState _bs = world.func_180495_p(pos);
						DirectionProperty property = (DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing");
						Comparable<?> _pv = _bs.func_177229_b(property);
						return (Direction) _pv;
					} catch (Exception e) {
					}
					return Direction.NORTH;
				}
			}.getDirection(new BlockPos((int) x, (int) y, (int) z)) == Direction.EAST) {
				dir = "EAST";
			}
			if (new Object() {
				public Direction getDirection(BlockPos pos) {
					try {
						BlockState _bs = world.func_180495_p(pos);
						DirectionProperty property = (DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing");
						Comparable<?> _pv = _bs.func_177229_b(property);
						return (Direction) _pv;
					} catch (Exception e) {
					}
					return Direction.NORTH;
				}
			}.getDirection(new BlockPos((int) x, (int) y, (int) z)) == Direction.WEST) {
				dir = "WEST";
			}
			// Declare values
			int genInt = ThreadLocalRandom.current().nextInt(1, 5);
			List<String> hw = new ArrayList<>();
			// points holds the value before this call's increment. The increment and sync happen
			// even when no piece ends up placed.
			int points = (int) (MazeModVariables.WorldVariables.get(world).dungeonPoints);
			MazeModVariables.WorldVariables.get(world).dungeonPoints = (int) (MazeModVariables.WorldVariables.get(world).dungeonPoints + 1.0);
			MazeModVariables.WorldVariables.get(world).syncData(world);
			String genType = "HALLWAY";
			// Below 80 points, roll 1 gives pit traps and roll 2 gives hallways. Rolls 3 and 4
			// depend on points, and from 60 on the result is replaced by end pieces. At 80 or
			// more, only end pieces are used.
			if (points < 80) {
				if (genInt == 1) {
					genType = "HALLWAY";
					hw.add("maze_pittrap_1_updated_3");
					hw.add("maze_pittrap_2");
					hw.add("maze_pittrap_3");
					hw.add("maze_pittrap_4");
					hw.add("maze_pittrap_5");
				} else if (genInt == 2) {
					genType = "HALLWAY";
					hw.add("maze_hallway_1");
					hw.add("maze_hallway_2");
					hw.add("maze_hallway_3");
					hw.add("maze_hallway_4");
					hw.add("maze_hallway_5");
					hw.add("maze_hallway_6");
					hw.add("maze_hallway_7");
					hw.add("maze_hallway_8");
					hw.add("maze_hallway_9");
					hw.add("maze_hallway_10");
				} else if (points >= 4 && genInt >= 3) {
					if (genInt == 3) {
						genType = "CROSSROAD";
						hw.add("maze_crosssection_updated");
						hw.add("maze_crosssection_2");
						hw.add("maze_crosssection_3");
						hw.add("maze_crosssection_4");
					} else if (genInt == 4 && points >= 10) {
						hw = new ArrayList<>();
						genType = "HALLWAY";
						hw.add("maze_end_1");
						hw.add("maze_end_2");
						hw.add("maze_end_3");
						hw.add("maze_end_4");
						hw.add("maze_end_5");
					}
				} else if (points <= 8 && genInt >= 3) {
					genType = "HALLWAY";
					hw.add("maze_hallway_1");
					hw.add("maze_hallway_2");
					hw.add("maze_hallway_3");
					hw.add("maze_hallway_4");
					hw.add("maze_hallway_5");
					hw.add("maze_hallway_6");
					hw.add("maze_hallway_7");
					hw.add("maze_hallway_8");
					hw.add("maze_hallway_9");
					hw.add("maze_hallway_10");
				}
				// This replaces whatever the roll chose, so from 60 to 79 points every roll gives
				// end pieces.
				if (points >= 60) {
					hw = new ArrayList<>();
					genType = "HALLWAY";
					hw.add("maze_end_1");
					hw.add("maze_end_2");
					hw.add("maze_end_3");
					hw.add("maze_end_4");
					hw.add("maze_end_5");
				}
			} else {
				hw = new ArrayList<>();
				genType = "HALLWAY";
				hw.add("maze_end_1");
				hw.add("maze_end_2");
				hw.add("maze_end_3");
				hw.add("maze_end_4");
				hw.add("maze_end_5");
			}
			Random rand = new Random();
			// An empty list skips everything below, including the overwrite of the placer block,
			// so the placer stays and can run again.
			if (hw.size() > 0) {
				// Each name in the list has an equal chance of being picked.
				String structureGen = hw.get(rand.nextInt(hw.size()));
				BlockPos pos = null;
				BlockPos posCross = null;
				Rotation rot = Rotation.NONE;
				Mirror mir = Mirror.NONE;
				double xL = 0;
				double zL = 0;
				pos = new BlockPos((int) ((x) - 5), (int) y - 5, (int) ((z) - 10));
				posCross = new BlockPos((int) ((x) - 5), (int) y, (int) ((z) - 10));
				xL = ((x) - 5);
				zL = ((z) - 10);
				// Each direction places the hallway origin 10 blocks ahead and 2 to one side, 2
				// below y. The crossroad origin is 10 ahead and 5 to the side at y. Facing NORTH
				// from (100, 64, 200), pos is (98, 62, 190) and posCross is (95, 64, 190).
				if (dir.equals("NORTH")) {
					pos = new BlockPos((int) ((x) - 2), (int) y - 2, (int) ((z) - 10));
					posCross = new BlockPos((int) ((x) - 5), (int) y, (int) ((z) - 10));
					xL = (x);
					zL = (z);
				}
				if (dir.equals("SOUTH")) {
					pos = new BlockPos((int) ((x) + 2), (int) y - 2, (int) ((z) + 10));
					posCross = new BlockPos((int) ((x) + 5), (int) y, (int) ((z) + 10));
					xL = (x);
					zL = (z);
					// Hallway templates are rotated to match the facing; crossroads below are
					// always placed unrotated at posCross.
					rot = Rotation.CLOCKWISE_180;
				}
				if (dir.equals("WEST")) {
					pos = new BlockPos((int) ((x) - 10), (int) y - 2, (int) z + 2);
					posCross = new BlockPos((int) ((x) - 10), (int) y, (int) ((z) + 5));
					xL = (x);
					zL = (z);
					rot = Rotation.COUNTERCLOCKWISE_90;
				}
				if (dir.equals("EAST")) {
					pos = new BlockPos((int) ((x) + 10), (int) y - 2, (int) ((z) - 2));
					posCross = new BlockPos((int) ((x) + 10), (int) y, (int) ((z) - 5));
					xL = (x);
					zL = (z);
					rot = Rotation.CLOCKWISE_90;
				}
				// Collision prevention
				int genx = pos.func_177958_n();
				int geny = pos.func_177956_o();
				int genz = pos.func_177952_p();
				if (dir.equals("NORTH")) {
					genx = genx - 10;
				} else if (dir.equals("SOUTH")) {
					genx = genx + 10;
				} else if (dir.equals("WEST")) {
					genz = genz - 10;
				} else if (dir.equals("EAST")) {
					genz = genz + 10;
				}
				// Generation proceeds if no DungeonMarkerEntity lies in the 7-block box centred on
				// the probe, or if fewer than 8 pieces have been counted. The sort only orders
				// candidates; the test only asks whether any exist.
				if (((Entity) world.func_175647_a(DungeonMarkerEntity.CustomEntity.class,
						new AxisAlignedBB(genx - 3.5, geny - 3.5, genz - 3.5, genx + 3.5, geny + 3.5, genz + 3.5), null).stream()
						.sorted(new Object() {
							Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
								return Comparator.comparing(_entcnd -> _entcnd.func_70092_e(_x + x, _y, _z + z));
							}
						}.compareDistOf(x, y, z)).findFirst().orElse(null) == null || points < 8)) {
					// Structure Generation
					if (genType.equals("HALLWAY")) {
						// Hallway Structure Placer
						if (world instanceof World && !world.func_201670_d()) {
							Template template = ((ServerWorld) world).func_184163_y()
									.func_200220_a(new ResourceLocation("maze", structureGen));
							((ServerWorld) world).func_184163_y()
									.func_200220_a(new ResourceLocation("maze", "maze_hallway_entity"));
							if (template != null) {
								template.func_237144_a_((ServerWorld) world, pos, new PlacementSettings().func_186220_a(rot)
										.func_186214_a(mir).func_186218_a(null).func_186222_a(false), ((World) world).field_73012_v);
							}
						}
						// Writes a fixed block state at the placer's own position, replacing the
						// placer.
						world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), Blocks.field_196657_h.func_176223_P(), 3);
					}
					// Cross Section Structure Placer
					if (genType.equals("CROSSROAD")) {
						{
							if (world instanceof World && !world.func_201670_d()) {
								Template template = ((ServerWorld) world).func_184163_y()
										.func_200220_a(new ResourceLocation("maze", structureGen));
								((ServerWorld) world).func_184163_y()
										.func_200220_a(new ResourceLocation("maze", "maze_crosssection_entity"));
								if (template != null) {
									// The crossroad uses posCross with fixed NONE rotation and
									// mirror, so its layout does not follow the facing.
									template.func_237144_a_((ServerWorld) world, posCross,
											new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
													.func_186222_a(false),
											((World) world).field_73012_v);
								}
							}
						}
					}
					// Runs for both piece types, so a hallway writes this position twice.
					world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), Blocks.field_196657_h.func_176223_P(), 3);
				} else {
					// Even when a marker blocks placement, the placer block is overwritten.
					world.func_180501_a(new BlockPos((int) x, (int) y, (int) z), Blocks.field_196657_h.func_176223_P(), 3);
				}
			}
		}
	}
}
