// Stand-in for Minecraft 1.21.11 with NeoForge (the host of the mod), not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    final boolean solid;
    final boolean solidRender;
    private final BlockState defaultState = new BlockState(this);

    /** solid: the block has a collision shape; solidRender: it is a full opaque cube. */
    public Block(boolean solid, boolean solidRender) {
        // The game builds a Block from Properties.
        this.solid = solid;
        this.solidRender = solidRender;
    }

    public BlockState defaultBlockState() { return defaultState; }

    public boolean isSolid() { return solid; }
    public boolean isSolidRender() { return solidRender; }
}
