// Stand-in for Minecraft 1.21.11 with NeoForge (the host of the mod), not the real class.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    private BlockPos position;

    public Entity(Level level, BlockPos position) {
        this.level = level;
        this.position = position;
    }

    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public BlockPos blockPosition() { return position; }
    /**
     * The game's setPos takes doubles or a Vec3.
     */
    public void setPos(BlockPos position) { this.position = position; }
}
