// Stand-in for the game's CocoaBlock: ages 0 to 2, facing the log it hangs on.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class CocoaBlock extends Block {
    public static final Property<Direction> FACING = new Property<>(List.of(Direction.values()));
    public static final IntegerProperty AGE = new IntegerProperty(0, 2), f_51736_ = AGE;

    public CocoaBlock() { super(Items.COCOA_BEANS, FACING, AGE); }
}
