package cz.landalor.mossmeal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CaveVines;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.BonemealEvent;

/**
 * Spreads moss from a bonemealed moss block onto the surfaces around it:
 *
 *  - the ceiling when there is air below, and each wall side that faces air,
 *  - as full moss blocks,
 *  - with glow berry vines hanging from some of the ceiling pieces.
 */
public class MossBonemealHandler {

    /** Depth offsets tried around a starting point, nearest first. */
    private static final int[] DEPTH_SEARCH = {0, -1, 1, -2, 2};

    @SubscribeEvent
    public void onBonemeal(BonemealEvent event) {
        // Bonemeal on any other block is left alone for normal handling.
        if (!event.getState().is(Blocks.MOSS_BLOCK)) return;

        Level level = event.getLevel();
        BlockPos pos = event.getPos();

        // only a moss block with something on top of it spreads this way
        if (level.getBlockState(pos.above()).isAir()) return;

        // Air below means the block is part of a ceiling, so vines can hang from it.
        boolean canDangle = level.getBlockState(pos.below()).isAir();
        List<Direction> wallSides = new ArrayList<>();
        for (Direction side : Direction.Plane.HORIZONTAL) {
            if (level.getBlockState(pos.relative(side)).isAir()) {
                wallSides.add(side);
            }
        }
        // Returns without marking the event successful.
        if (!canDangle && wallSides.isEmpty()) return;

        // Blocks change only on the server; the client skips ahead to marking success.
        if (level instanceof ServerLevel serverLevel) {
            RandomSource random = serverLevel.getRandom();
            if (canDangle) {
                spreadCeiling(serverLevel, pos, random);
            }
            for (Direction side : wallSides) {
                spreadWall(serverLevel, pos, side, random);
            }
        }

        event.setSuccessful(true);
    }

    // ceiling: turn the ceiling blocks around the bonemealed one into moss, thinning out
    // toward the rim, then hang glow berry vines from some of them.
    private void spreadCeiling(ServerLevel level, BlockPos center, RandomSource random) {
        int radius = 2 + random.nextInt(2); // 2-3
        List<BlockPos> planted = new ArrayList<>();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                int dist = dx * dx + dz * dz;
                if (dist > radius * radius) continue; // cut to a disc shape
                // Radius 2 always keeps only the center and may drop the other 12 of 13 spots;
                // radius 3 always keeps the inner 9 of 29.
                if (dist >= (radius - 1) * (radius - 1) && random.nextFloat() < 0.4F) continue; // thin edge
                // With DOWN, negative depths move up, so heights y, y+1, y-1, y+2 and y-2 are
                // tried.
                BlockPos ceilingPiece = findSurface(level, center.offset(dx, 0, dz), Direction.DOWN);
                if (ceilingPiece != null) {
                    level.setBlock(ceilingPiece, Blocks.MOSS_BLOCK.defaultBlockState(), 3);
                    planted.add(ceilingPiece);
                }
            }
        }

        // glow berry vines dangle from a few of the mossed ceiling pieces
        List<BlockPos> vineSpots = new ArrayList<>();
        for (BlockPos ceilingPiece : planted) {
            // Spacing checks X and Z only, so pieces at different heights still block each other.
            // Earlier pieces in dx-then-dz order win.
            if (random.nextFloat() < 0.2F && !isNearOtherVine(vineSpots, ceilingPiece)
                    && placeGlowBerryVine(level, ceilingPiece, random)) {
                vineSpots.add(ceilingPiece);
            }
        }
        // This can still place nothing if the block below the center is no longer air.
        if (vineSpots.isEmpty()) {
            // fall back to a vine below the bonemealed block
            placeGlowBerryVine(level, center, random);
        }
    }

    // wall: a plate of moss along the plane facing "out" from the bonemealed block
    private void spreadWall(ServerLevel level, BlockPos center, Direction out, RandomSource random) {
        int radius = 2 + random.nextInt(2); // 2-3
        Direction right = out.getClockWise();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                int dist = dx * dx + dy * dy;
                if (dist > radius * radius) continue; // cut to a disc shape
                if (dist >= (radius - 1) * (radius - 1) && random.nextFloat() < 0.4F) continue; // thin edge
                BlockPos surface = findSurface(level, center.relative(right, dx).above(dy), out);
                if (surface != null) {
                    level.setBlock(surface, Blocks.MOSS_BLOCK.defaultBlockState(), 3);
                }
            }
        }
    }

    /**
     * Checks a few depths around the starting point along the given direction and
     * returns the first spreadable block with air right on its far side, or null.
     */
    private BlockPos findSurface(ServerLevel level, BlockPos from, Direction towardSurface) {
        // Depths run nearest first, so the surface closest to the starting plane wins.
        for (int depth : DEPTH_SEARCH) {
            BlockPos candidate = from.relative(towardSurface, depth);
            // Air on the far side means the exposed face points in the given direction.
            if (isSpreadable(level.getBlockState(candidate))
                    && level.getBlockState(candidate.relative(towardSurface)).isAir()) {
                return candidate;
            }
        }
        return null;
    }

    private boolean isNearOtherVine(List<BlockPos> others, BlockPos at) {
        for (BlockPos other : others) {
            if (Math.abs(other.getX() - at.getX()) <= 1 && Math.abs(other.getZ() - at.getZ()) <= 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Blocks that moss may replace: the moss_replaceable tag plus gravel, coarse dirt
     * and rooted dirt, but never cave vines.
     */
    private boolean isSpreadable(BlockState state) {
        // Checked first so that wall plates, which spread after the ceiling, never turn freshly
        // hung vines into moss.
        return !state.is(Blocks.CAVE_VINES) && !state.is(Blocks.CAVE_VINES_PLANT)
                && (state.is(BlockTags.MOSS_REPLACEABLE) || state.is(Blocks.GRAVEL)
                || state.is(Blocks.COARSE_DIRT) || state.is(Blocks.ROOTED_DIRT));
    }

    /**
     * Hangs a glow berry vine of 1-4 blocks, sometimes up to 7, below a ceiling block,
     * stopping at the first block that is not air. Each piece has a 30% chance of berries.
     * Returns whether anything was placed.
     */
    private boolean placeGlowBerryVine(ServerLevel level, BlockPos ceilingPiece, RandomSource random) {
        int length = 1 + random.nextInt(4); // 1-4 blocks
        if (random.nextInt(5) == 0) {
            // The total ranges from 1 to 7, for example a roll of 4 plus an extra 3.
            length += 1 + random.nextInt(3); // one in five vines grows 1-3 longer
        }
        List<BlockPos> column = new ArrayList<>();
        BlockPos below = ceilingPiece.below();
        // Stops at the world bottom or the first non-air block, so the column may be shorter than
        // rolled.
        while (column.size() < length && level.isInWorldBounds(below) && level.getBlockState(below).isAir()) {
            column.add(below);
            below = below.below();
        }
        if (column.isEmpty()) return false;

        for (int i = 0; i < column.size(); i++) {
            // Only the lowest piece is the growing CAVE_VINES head, with a random age of 0-25. The
            // rest are plant blocks.
            boolean bottom = i == column.size() - 1;
            boolean berries = random.nextFloat() < 0.3F;
            BlockState state = bottom
                    ? Blocks.CAVE_VINES.defaultBlockState().setValue(BlockStateProperties.AGE_25, random.nextInt(26))
                    .setValue(CaveVines.BERRIES, berries)
                    : Blocks.CAVE_VINES_PLANT.defaultBlockState().setValue(CaveVines.BERRIES, berries);
            level.setBlock(column.get(i), state, 3);
        }
        return true;
    }
}
