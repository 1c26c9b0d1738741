// Stand-in for the game's Player: sneaking, game mode, inventory and main hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Player {
    private final Inventory inventory = new Inventory();
    private boolean shiftKeyDown;
    private boolean creative;

    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public boolean m_6144_() { return isShiftKeyDown(); }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean isCreative() { return creative; }
    public boolean m_7500_() { return isCreative(); }
    public void setCreative(boolean creative) { this.creative = creative; }
    public Inventory getInventory() { return inventory; }
    public Inventory m_150109_() { return getInventory(); }
    /**
     * Always slot 0 here; in the game the main hand is the selected hotbar slot.
     */
    public ItemStack getMainHandItem() { return inventory.getItem(Inventory.SELECTED); }
    public ItemStack m_21205_() { return getMainHandItem(); }
}
