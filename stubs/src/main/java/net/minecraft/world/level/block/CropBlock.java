// Stand-in for the game's CropBlock: a crop with the given seed and age properties.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {
    public CropBlock(Item seed, IntegerProperty... properties) { super(seed, properties); }
}
