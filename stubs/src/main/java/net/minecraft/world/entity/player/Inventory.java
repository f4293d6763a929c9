// Stand-in for Minecraft's Inventory: hotbar 0..8, main inventory 9..35, the offhand at 40; it
// iterates hotbar first. Only a hotbar slot can be selected.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.Iterator;

import net.minecraft.world.item.ItemStack;

public class Inventory implements Iterable<ItemStack> {
    public static final int SLOT_OFFHAND = 40;
    private final ItemStack[] items = new ItemStack[41];
    private int selected;

    public Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    public boolean contains(ItemStack stack) {
        // Compares only the item; Minecraft's contains also requires matching components.
        return Arrays.stream(items).anyMatch(item -> !item.isEmpty() && item.is(stack.getItem()));
    }

    public int getSelectedSlot() {
        return selected;
    }

    public void setSelectedSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("Invalid selected slot");
        }
        selected = slot;
    }

    @Override
    public Iterator<ItemStack> iterator() {
        return Arrays.asList(items).iterator();
    }
}
