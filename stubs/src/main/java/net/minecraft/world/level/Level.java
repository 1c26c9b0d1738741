// Stand-in for the game's Level: block states by position, the stacks dropped, and its side.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelReader {
    public final List<ItemStack> drops = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final boolean clientSide;

    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }
    public boolean m_5776_() { return isClientSide(); }
    /**
     * Null for an unset position; the game gives an air state.
     */
    public BlockState getBlockState(BlockPos pos) { return blocks.get(pos); }
    public BlockState m_8055_(BlockPos pos) { return getBlockState(pos); }
    /**
     * Ignores flags; always true.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); return true; }
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags); }
}
