// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    /**
     * Gives null for the empty stack, where Minecraft gives air.
     */
    public Item m_41720_() { return item; }

    public void m_41774_(int amount) { count -= amount; }

    public boolean m_41619_() { return item == null || count <= 0; }

    public int getCount() { return count; }
}
