// Stand-in for the game's BlockPos: a block position, used as a key.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {}
