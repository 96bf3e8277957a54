/*
 * Element with sortid 10 that supplies the block registered as northstructureplacer and a
 * BlockItem for it; the block carries a FACING property that defaults to NORTH. func_220082_b and
 * func_225534_a_ both end with func_205360_a(pos, this, 10) on the world, and func_225534_a_ first
 * passes x, y, z and the world to NorthstructureplacerUpdateTickProcedure in a dependency map.
 */
package net.mcreator.maze.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.mcreator.maze.MazeModElements;
import net.mcreator.maze.procedures.NorthstructureplacerUpdateTickProcedure;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ObjectHolder;

@MazeModElements.ModElement.Tag
public class NorthstructureplacerBlock extends MazeModElements.ModElement {
	/**
	 * Filled by Forge once maze:northstructureplacer is registered and null before; the item
	 * supplier reads it, so items must be built after blocks.
	 */
	@ObjectHolder("maze:northstructureplacer")
	public static Block block = null;

	public NorthstructureplacerBlock(MazeModElements instance) {
		super(instance, 10);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// The item takes the block's registry name.
		elements.items.add(() -> new BlockItem(block, new Item.Properties()).setRegistryName(block.getRegistryName()));
	}

	public static class CustomBlock extends Block {
		public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

		public CustomBlock() {
			super(Block.Properties.func_200945_a(Material.field_151576_e));
			// FACING must also be added in func_206840_a below, or the default state could not
			// carry it.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
			// The name matches the ObjectHolder id above, which is how the block field gets
			// filled.
			setRegistryName("northstructureplacer");
		}

		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
			builder.func_206894_a(FACING);
		}

		/** Faces the way the placing player looks. */
		@Override
		public BlockState func_196258_a(BlockItemUseContext context) {
			return this.func_176223_P().func_206870_a(FACING, context.func_195992_f());
		}

		@Override
		public void func_220082_b(BlockState blockstate, World world, BlockPos pos, BlockState oldState, boolean moving) {
			super.func_220082_b(blockstate, world, pos, oldState, moving);
			world.func_205220_G_().func_205360_a(pos, this, 10);
		}

		@Override
		public void func_225534_a_(BlockState blockstate, ServerWorld world, BlockPos pos, Random random) {
			super.func_225534_a_(blockstate, world, pos, random);
			int x = pos.func_177958_n();
			int y = pos.func_177956_o();
			int z = pos.func_177952_p();
			{
				// The map is the procedure's only input, with the keys x, y, z and world filled
				// here.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				NorthstructureplacerUpdateTickProcedure.executeProcedure($_dependencies);
			}
			// Made again after each procedure run, with the same arguments as in func_220082_b.
			world.func_205220_G_().func_205360_a(pos, this, 10);
		}
	}
}
