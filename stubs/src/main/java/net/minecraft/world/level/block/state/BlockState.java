// Stand-in for the game's BlockState: a block with one value per property.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = values; }
    public Block getBlock() { return block; }
    public Block m_60734_() { return getBlock(); }
    public Collection<Property<?>> getProperties() { return values.keySet(); }
    public Collection<Property<?>> m_61147_() { return getProperties(); }
    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }
    public boolean m_61138_(Property<?> property) { return hasProperty(property); }

    /**
     * Null for a missing property; the game throws.
     */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) values.get(property); }
    public <T extends Comparable<T>> T m_61143_(Property<T> property) { return getValue(property); }

    /**
     * Adds any property or value; the game throws on either unknown.
     */
    public <T extends Comparable<T>> BlockState setValue(Property<T> property, T value) {
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public <T extends Comparable<T>> BlockState m_61124_(Property<T> property, T value) { return setValue(property, value); }
}
