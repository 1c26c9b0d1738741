// Stand-in for the game's Block: its properties, the item that places it, and its drops.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    private final Item item;
    private final BlockState defaultState;

    public Block(Item item, Property<?>... properties) {
        this.item = item;
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> property : properties) values.put(property, property.getPossibleValues().iterator().next());
        defaultState = new BlockState(this, values);
    }

    public BlockState defaultBlockState() { return defaultState; }
    public ItemStack getCloneItemStack(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(item, 1); }
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return getCloneItemStack(level, pos, state); }

    /**
     * Adds one clone stack to level.drops; the game drops loot-table stacks as item entities.
     */
    public static void dropResources(BlockState state, Level level, BlockPos pos, Object blockEntity, Player entity, ItemStack tool) {
        level.drops.add(state.getBlock().getCloneItemStack(level, pos, state));
    }

    public static void m_49881_(BlockState state, Level level, BlockPos pos, Object blockEntity, Player entity, ItemStack tool) {
        dropResources(state, level, pos, blockEntity, entity, tool);
    }
}
