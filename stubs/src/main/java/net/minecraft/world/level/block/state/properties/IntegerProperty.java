// Stand-in for the game's IntegerProperty: the integers from min to max.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.stream.IntStream;

public class IntegerProperty extends Property<Integer> {
    public IntegerProperty(int min, int max) { super(IntStream.rangeClosed(min, max).boxed().toList()); }
    public Collection<Integer> m_6908_() { return getPossibleValues(); }
}
