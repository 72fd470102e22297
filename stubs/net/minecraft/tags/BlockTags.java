// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockTags {
    /**
     * A fixed set of six blocks, not Minecraft's larger TagKey.
     */
    public static final Set<Block> MOSS_REPLACEABLE = Set.of(Blocks.STONE, Blocks.COARSE_DIRT, Blocks.ROOTED_DIRT,
            Blocks.MOSS_BLOCK, Blocks.CAVE_VINES, Blocks.CAVE_VINES_PLANT);
}
