// Stand-in for the game's SweetBerryBushBlock: ages 0 to 3.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Constructor takes no properties, unlike the game's.
 */
public class SweetBerryBushBlock extends Block {
    public static final IntegerProperty AGE = new IntegerProperty(0, 3), f_57244_ = AGE;

    public SweetBerryBushBlock() { super(Items.SWEET_BERRIES, AGE); }
}
