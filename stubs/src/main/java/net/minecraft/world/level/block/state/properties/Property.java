// Stand-in for the game's Property: a block-state property with its possible values of type T.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

public class Property<T extends Comparable<T>> {
    private final Collection<T> values;

    public Property(Collection<T> values) { this.values = values; }
    public Collection<T> getPossibleValues() { return values; }
}
