/*
 * Checks what the mod, built once, does to a small stone area when a bone meal event is posted at
 * the moss block or a crop grow event at a vine tip. Each case builds its own level with the
 * example's helpers and seed 7, then reads blocks back with find or compares render output before
 * and after.
 */
package cz.landalor.mossmeal;

import static cz.landalor.mossmeal.MossmealExample.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.event.level.block.CropGrowEvent.Pre.Result;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MossmealModTest {

    @BeforeAll
    static void load() {
        new MossmealMod(BusBuilder.builder().build());
    }

    /** The example's ceiling with its lower layer of the given block. */
    private static ServerLevel ceiling(Block lower) {
        ServerLevel level = build("ceiling", 7);
        fill(level, lower, -4, 64, 4, 64);
        // The fill above also covered (0,64,0), so the moss is put back; otherwise the event would
        // be posted at the lower block.
        level.setBlock(MOSS, MOSS_BLOCK.defaultBlockState(), 3);
        return level;
    }

    @Test
    void ceilingIsMossedAndVinesHangBelow() {
        ServerLevel level = ceiling(STONE);
        assertTrue(bonemeal(level));
        List<BlockPos> moss = find(level, MOSS_BLOCK);
        assertTrue(moss.size() > 3);
        // Moss stays in the lower layer within radius 3: (3,64,0) passes, while (2,64,3) fails as
        // 4 + 9 = 13.
        assertTrue(moss.stream().allMatch(p -> p.getY() == 64 && p.getX() * p.getX() + p.getZ() * p.getZ() <= 9));

        List<BlockPos> tips = find(level, CAVE_VINES);
        assertFalse(tips.isEmpty());
        int pieces = 0;
        for (BlockPos tip : tips) {
            BlockPos up = tip.above();
            // Climbs from each tip past its vine pieces; the chain must end under a moss block.
            for (; level.getBlockState(up).is(CAVE_VINES_PLANT); up = up.above()) pieces++;
            assertTrue(level.getBlockState(up).is(MOSS_BLOCK));
        }
        // Pieces reached from tips equal all pieces found, so no piece hangs loose.
        assertEquals(find(level, CAVE_VINES_PLANT).size(), pieces);
    }

    @Test
    void wallGetsAPlateOfMossOnItsOpenFace() {
        ServerLevel level = build("wall", 7);
        assertTrue(bonemeal(level));
        List<BlockPos> moss = find(level, MOSS_BLOCK);
        assertTrue(moss.stream().filter(p -> p.getY() != 64).count() > 2);
        assertTrue(moss.stream().allMatch(p -> p.getX() == 0));
        assertTrue(find(level, CAVE_VINES).isEmpty());
    }

    @Test
    void mossWithoutRoomAndOtherBlocksAreLeftToTheGame() {
        ServerLevel walledIn = build("floor", 7);
        fill(walledIn, STONE, -1, 63, 1, 65);
        walledIn.setBlock(MOSS, MOSS_BLOCK.defaultBlockState(), 3);
        ServerLevel stone = build("ceiling", 7);
        stone.setBlock(MOSS, STONE.defaultBlockState(), 3);
        // A floor moss block, one shut in by stone, and stone in the moss block's place: each
        // gives false and leaves the area unchanged.
        for (ServerLevel level : List.of(build("floor", 7), walledIn, stone)) {
            String before = render(level);
            assertFalse(bonemeal(level));
            assertEquals(before, render(level));
        }
    }

    @Test
    void vineTipStopsNearTheGroundOrAtItsLengthLimit() {
        ServerLevel level = build("ceiling", 7);
        // Stone at y 60 leaves two air blocks below the first tip, and stone at y 59 leaves three
        // below the second; the third tip hangs under four pieces.
        BlockPos nearGround = new BlockPos(0, 63, 0), shortVine = new BlockPos(2, 63, 0), longVine = new BlockPos(-2, 59, 0);
        fill(level, STONE, 0, 60, 0, 60);
        fill(level, STONE, 2, 59, 2, 59);
        fill(level, CAVE_VINES_PLANT, -2, 60, -2, 63);
        for (BlockPos tip : List.of(nearGround, shortVine, longVine)) level.setBlock(tip, CAVE_VINES.defaultBlockState(), 3);

        assertEquals(Result.DO_NOT_GROW, grow(level, nearGround));
        // DEFAULT is also what the event holds when no listener sets a result.
        assertEquals(Result.DEFAULT, grow(level, shortVine));
        assertEquals(Result.DO_NOT_GROW, grow(level, longVine));
    }

    @Test
    void gravelCeilingIsMossedButCaveVinesInItStay() {
        ServerLevel gravel = ceiling(GRAVEL);
        assertTrue(bonemeal(gravel));
        // Gravel is not in the stub's MOSS_REPLACEABLE set, yet moss still appears.
        assertTrue(find(gravel, MOSS_BLOCK).size() > 3);

        ServerLevel vines = ceiling(CAVE_VINES);
        assertTrue(bonemeal(vines));
        assertEquals(List.of(MOSS), find(vines, MOSS_BLOCK));
        // All 80 tips, 9 × 9 less the moss block, stay vines.
        assertEquals(9 * 9 - 1, find(vines, CAVE_VINES).stream().filter(p -> p.getY() == 64).count());
    }
}
