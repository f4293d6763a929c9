// Stand-in for Minecraft's ItemStack: an item and a count; an empty stack shows as air.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean is(Item item) {
        return getItem() == item;
    }

    public boolean isEmpty() {
        return count <= 0 || item == Items.AIR;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public int getAttackAnimation() {
        return 6;
    }

    @Override
    public String toString() {
        return count + " " + getItem();
    }
}
