// Stand-in for the game's Property: a block-state property with values of type T.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {}
