// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
    public static long getSeed(int x, int y, int z) {
        // Hash differs from the game's.
        long h = x * 0x9E3779B97F4A7C15L + y * 0xC2B2AE3D27D4EB4FL + z * 0x165667B19E3779F9L;
        h = (h ^ (h >>> 31)) * 0xBF58476D1CE4E5B9L; // spread so that neighbouring spots differ
        return h ^ (h >>> 29);
    }
}
