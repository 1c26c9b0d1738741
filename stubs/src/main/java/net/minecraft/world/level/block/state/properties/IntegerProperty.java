// Stand-in for the game's IntegerProperty: the integers from min to max.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.stream.IntStream;

public class IntegerProperty extends Property<Integer> {
    private final int min;
    private final int max;

    public IntegerProperty(int min, int max) { this.min = min; this.max = max; }
    public Collection<Integer> getPossibleValues() { return IntStream.rangeClosed(min, max).boxed().toList(); }
    public Collection<Integer> m_6908_() { return getPossibleValues(); }
}
