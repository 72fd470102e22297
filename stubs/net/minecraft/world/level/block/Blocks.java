// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

/**
 * Plain objects without properties, unlike Minecraft's registered blocks.
 */
public class Blocks {
    public static final Block AIR = new Block();
    public static final Block STONE = new Block();
    public static final Block GRAVEL = new Block();
    public static final Block COARSE_DIRT = new Block();
    public static final Block ROOTED_DIRT = new Block();
    public static final Block MOSS_BLOCK = new Block();
    public static final Block CAVE_VINES = new Block();
    public static final Block CAVE_VINES_PLANT = new Block();
}
