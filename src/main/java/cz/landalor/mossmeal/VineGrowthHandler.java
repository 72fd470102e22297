package cz.landalor.mossmeal;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.block.CropGrowEvent;

/**
 * Limits how far glow berry vines grow down. A vine tip stops growing when the ground
 * is close below it, or when the vine has reached its own length limit of 2-5 blocks,
 * which is derived from the position of the block the vine hangs from.
 */
public class VineGrowthHandler {

    /** Range of the per-vine length limit, counting the tip. */
    private static final int MIN_LENGTH = 2;
    private static final int MAX_LENGTH = 5;

    /** Blocks of air a vine keeps between its tip and the ground. */
    private static final int GROUND_CLEARANCE = 2;

    @SubscribeEvent
    public void onCropGrowPre(CropGrowEvent.Pre event) {
        if (!event.getState().is(Blocks.CAVE_VINES)) return;

        LevelAccessor level = event.getLevel();
        BlockPos tip = event.getPos();

        // stop when anything but air is close below the tip
        for (int i = 1; i <= GROUND_CLEARANCE + 1; i++) {
            // Checks three blocks down. Growth fills the first, which leaves two air blocks above
            // the ground.
            if (!level.getBlockState(tip.below(i)).isAir()) {
                event.setResult(CropGrowEvent.Pre.Result.DO_NOT_GROW);
                return;
            }
        }

        // count how long this vine already is by walking up the plant blocks
        int length = 1; // this one
        BlockPos probe = tip.above();
        // After the loop, probe is the first non-plant block above, which is the attachment.
        while (level.getBlockState(probe).is(Blocks.CAVE_VINES_PLANT)) {
            length++;
            probe = probe.above();
        }

        // stop once the vine reaches the limit of the block it hangs from
        if (length >= personalLimit(probe)) {
            // Length counts the tip, so a limit of 2 stops at the tip plus one. Vines hung longer
            // by bonemeal simply stop growing.
            event.setResult(CropGrowEvent.Pre.Result.DO_NOT_GROW);
        }
    }

    /**
     * Deterministic per-vine limit from the coordinates of the block the vine hangs from,
     * so the same spot always gives the same maximum length.
     */
    private static int personalLimit(BlockPos ceilingAttachment) {
        long seed = Mth.getSeed(ceilingAttachment.getX(), ceilingAttachment.getY(), ceilingAttachment.getZ());
        // floorMod keeps the result in 0-3 even for a negative seed, giving limits of 2-5.
        return MIN_LENGTH + Math.floorMod(seed, MAX_LENGTH - MIN_LENGTH + 1);
    }
}
