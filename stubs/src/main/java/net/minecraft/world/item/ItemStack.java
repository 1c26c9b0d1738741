// Stand-in for the game's ItemStack: a count of one item.
package net.minecraft.world.item;

/**
 * Only item and count; the game's stacks also carry tag data.
 */
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public boolean m_41619_() { return isEmpty(); }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public Item m_41720_() { return getItem(); }
    public int getCount() { return count; }
    public void shrink(int amount) { count -= amount; }
    public void m_41774_(int amount) { shrink(amount); }
}
