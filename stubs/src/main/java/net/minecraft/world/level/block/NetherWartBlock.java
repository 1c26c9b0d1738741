// Stand-in for the game's NetherWartBlock: ages 0 to 3.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Constructor takes no properties, unlike the game's.
 */
public class NetherWartBlock extends Block {
    public static final IntegerProperty AGE = new IntegerProperty(0, 3), f_54967_ = AGE;

    public NetherWartBlock() { super(Items.NETHER_WART, AGE); }
}
