// Stand-in for Minecraft 1.21.11 with NeoForge (the host of the mod), not the real class.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;

    /**
     * Holds no properties, unlike the game's states.
     */
    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() { return block; }
    public boolean isAir() { return block == Blocks.AIR || block == Blocks.CAVE_AIR || block == Blocks.VOID_AIR; }
    public boolean isSolid() { return block.isSolid(); }
    public boolean isSolidRender() { return block.isSolidRender(); }
}
