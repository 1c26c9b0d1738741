// Stand-in for the game's Items: the items the mod names.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item(), f_41852_ = AIR;
    public static final Item NETHER_WART = new Item(), f_42588_ = NETHER_WART;
    public static final Item SWEET_BERRIES = new Item(), f_42780_ = SWEET_BERRIES;
    public static final Item COCOA_BEANS = new Item(), f_42533_ = COCOA_BEANS;
}
