// Stand-in for Minecraft 1.21.11 with NeoForge (the host of the mod), not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;

/** A plain set of vanilla blocks with their real ids: solid (has collision) and full opaque cube. */
public class Blocks {
    /**
     * Only these ids exist here; any other vanilla block is absent from the registry.
     */
    public static final Block AIR = register("air", false, false);
    public static final Block CAVE_AIR = register("cave_air", false, false);
    public static final Block VOID_AIR = register("void_air", false, false);
    public static final Block STONE = register("stone", true, true);
    public static final Block OBSIDIAN = register("obsidian", true, true);
    public static final Block WHITE_CONCRETE = register("white_concrete", true, true);
    public static final Block EMERALD_BLOCK = register("emerald_block", true, true);
    public static final Block REDSTONE_BLOCK = register("redstone_block", true, true);

    static {
        for (String id : new String[] {"granite", "cobblestone", "mossy_cobblestone", "deepslate", "dirt", "oak_planks",
                "spruce_planks", "bricks", "stone_bricks", "mossy_stone_bricks", "sandstone", "black_concrete", "gray_concrete",
                "diamond_block", "gold_block", "iron_block", "netherrack", "end_stone", "quartz_block", "terracotta", "white_wool",
                "oak_log", "bookshelf", "chiseled_stone_bricks"})
            register(id, true, true);
        // Solid full blocks that the palette filter bans by name.
        for (String id : new String[] {"bedrock", "spawner", "command_block", "redstone_lamp", "amethyst_block", "sculk"})
            register(id, true, true);
        // Banned by name and not full cubes.
        for (String id : new String[] {"oak_door", "oak_trapdoor", "oak_slab", "stone_stairs", "oak_fence", "chest", "anvil",
                "oak_leaves", "glass_pane", "white_stained_glass_pane", "lantern"})
            register(id, true, false);
        for (String id : new String[] {"torch", "oak_sign", "rail", "lever", "red_carpet", "dandelion", "oak_sapling"})
            register(id, false, false);
        // Transparent blocks the filter lets through.
        for (String id : new String[] {"glass", "white_stained_glass", "tinted_glass", "barrier"})
            register(id, true, false);
        for (String id : new String[] {"sea_lantern", "glowstone", "shroomlight"})
            register(id, true, true);
        // Solid but not a full opaque cube, and not solid at all.
        for (String id : new String[] {"ice", "cobblestone_wall"})
            register(id, true, false);
        for (String id : new String[] {"water", "lava", "short_grass", "cobweb", "snow"})
            register(id, false, false);
    }

    public static void bootstrap() {
    }

    private static Block register(String id, boolean solid, boolean solidRender) {
        return BuiltInRegistries.BLOCK.register("minecraft:" + id, new Block(solid, solidRender));
    }
}
