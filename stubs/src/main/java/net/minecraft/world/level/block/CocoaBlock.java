// Stand-in for the game's CocoaBlock: ages 0 to 2.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CocoaBlock extends Block {
    public static final IntegerProperty AGE = new IntegerProperty(0, 2), f_51736_ = AGE;

    public CocoaBlock() { super(Items.COCOA_BEANS, AGE); }
}
