// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

/**
 * As a record its toString gives BlockPos[x=0, y=64, z=0], unlike Minecraft's BlockPos{x=0, y=64,
 * z=0}.
 */
public record BlockPos(int x, int y, int z) {
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos relative(Direction side, int n) { return offset(side.x * n, side.y * n, side.z * n); }
    public BlockPos relative(Direction side) { return relative(side, 1); }
    public BlockPos above(int n) { return offset(0, n, 0); }
    public BlockPos above() { return above(1); }
    public BlockPos below(int n) { return offset(0, -n, 0); }
    public BlockPos below() { return below(1); }
}
