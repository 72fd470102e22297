package cz.landalor.mossmeal;

import static net.minecraft.world.level.block.Blocks.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.BonemealEvent;
import net.neoforged.neoforge.event.level.block.CropGrowEvent;

/** Does the game's part: loads the mod, uses bone meal in a small area, prints it, ticks the vine tips. */
public class MossmealExample {
    static final BlockPos MOSS = new BlockPos(0, 64, 0);
    /**
     * Order matches ".#M|v" in render; any other block gives '?'.
     */
    private static final Block[] KINDS = {AIR, STONE, MOSS_BLOCK, CAVE_VINES_PLANT, CAVE_VINES};

    public static void main(String[] args) {
        if (args.length != 2 || !List.of("ceiling", "wall", "floor").contains(args[0])) {
            System.err.println("usage: MossmealExample ceiling|wall|floor SEED");
            System.exit(2);
        }
        // The mod gets its own fresh bus, while the events below go to NeoForge.EVENT_BUS.
        new MossmealMod(BusBuilder.builder().build());
        // A non-numeric seed throws NumberFormatException; the check above lets it through.
        ServerLevel level = build(args[0], Long.parseLong(args[1]));
        System.out.print("bone meal used: " + bonemeal(level) + "\n" + render(level));
        for (BlockPos tip : find(level, CAVE_VINES)) System.out.println("tip " + tip + ": " + grow(level, tip));
    }

    static boolean bonemeal(Level level) {
        // False unless a listener calls setSuccessful(true).
        return NeoForge.EVENT_BUS.post(new BonemealEvent(level, MOSS, level.getBlockState(MOSS))).isSuccessful();
    }

    static CropGrowEvent.Pre.Result grow(Level level, BlockPos tip) {
        return NeoForge.EVENT_BUS.post(new CropGrowEvent.Pre(level, tip, level.getBlockState(tip))).getResult();
    }

    /** A stone ceiling two blocks thick, a stone wall open to the east, or a stone floor, with the moss block in it. */
    static ServerLevel build(String area, long seed) {
        ServerLevel level = new ServerLevel(seed);
        switch (area) {
            case "ceiling" -> fill(level, STONE, -4, 64, 4, 65);
            // Wall at x -1 and 0: its east face is x 0, with air at x 1.
            case "wall" -> fill(level, STONE, -1, 60, 0, 68);
            // Any other name also gives this floor, with the moss resting on it.
            default -> fill(level, STONE, -4, 63, 4, 63);
        }
        // Set after the fill, so in the ceiling and the wall it replaces stone.
        level.setBlock(MOSS, MOSS_BLOCK.defaultBlockState(), 3);
        return level;
    }

    /** Fills x0..x1, y0..y1 for z from -4 to 4. */
    static void fill(Level level, Block block, int x0, int y0, int x1, int y1) {
        for (BlockPos pos : box(x0, y0, x1, y1)) level.setBlock(pos, block.defaultBlockState(), 3);
    }

    static List<BlockPos> find(Level level, Block block) {
        // Same box as render; hits come sorted by x, then y, then z.
        return box(-4, 56, 4, 68).stream().filter(pos -> level.getBlockState(pos).is(block)).toList();
    }

    private static List<BlockPos> box(int x0, int y0, int x1, int y1) {
        List<BlockPos> box = new ArrayList<>();
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = -4; z <= 4; z++) box.add(new BlockPos(x, y, z));
        return box;
    }

    /** The area a layer at a time from the top, a row per z: . air, # stone, M moss, | vine piece, v vine tip. */
    static String render(Level level) {
        StringBuilder out = new StringBuilder();
        for (int y = 68; y >= 56; y--) {
            String layer = "";
            for (int z = -4; z <= 4; z++, layer += "\n")
                for (int x = -4; x <= 4; x++) {
                    int kind = 0;
                    while (kind < KINDS.length && !level.getBlockState(new BlockPos(x, y, z)).is(KINDS[kind])) kind++;
                    layer += ".#M|v?".charAt(kind);
                }
            // Layers holding only air are left out.
            if (!layer.replaceAll("[.\n]", "").isEmpty()) out.append("y=" + y + "\n" + layer);
        }
        return out.toString();
    }
}
