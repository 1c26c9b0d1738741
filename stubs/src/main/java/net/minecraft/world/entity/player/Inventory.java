// Stand-in for the game's player Inventory: 36 slots of item stacks, slot 0 in the main hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    static final int SELECTED = 0;
    private final ItemStack[] items = new ItemStack[36];

    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }
    public int getContainerSize() { return items.length; }
    public int m_6643_() { return getContainerSize(); }
    public ItemStack getItem(int slot) { return items[slot]; }
    public ItemStack m_8020_(int slot) { return getItem(slot); }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
}
