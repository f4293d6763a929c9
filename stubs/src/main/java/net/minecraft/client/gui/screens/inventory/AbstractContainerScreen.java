// Stand-in for Minecraft's AbstractContainerScreen: the slots of a menu as slot widgets, the slot
// under the mouse, and the keys that move items: F swaps the hovered slot with the offhand, hotbar
// key N with hotbar slot N.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.inventory.SlotGroup;
import net.minecraft.client.gui.components.inventory.SlotWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;
    private final List<SlotGroup> slotGroups = new ArrayList<>();

    protected AbstractContainerScreen(T menu, Component title) {
        super(title);
        this.menu = menu;
    }

    public T getMenu() {
        return menu;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
        SlotGroup group = new SlotGroup();
        for (Slot slot : menu.slots) {
            group.children().add(new SlotWidget(slot, leftPos, topPos));
        }
        slotGroups.clear();
        slotGroups.add(addRenderableWidget(group));
    }

    protected SlotWidget getHoveredSlot() {
        double mouseX = minecraft.mouseHandler.getScaledXPos(minecraft.getWindow());
        double mouseY = minecraft.mouseHandler.getScaledYPos(minecraft.getWindow());
        for (SlotGroup group : slotGroups) {
            for (SlotWidget widget : group.children()) {
                if (widget.isMouseOver(mouseX, mouseY)) {
                    return widget;
                }
            }
        }
        return null;
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        SlotWidget hovered = getHoveredSlot();
        if (hovered != null) {
            if (minecraft.options.keySwapOffhand.matches(event)) {
                swap(hovered.slot(), Inventory.SLOT_OFFHAND);
                return true;
            }
            for (int i = 0; i < minecraft.options.keyHotbarSlots.length; i++) {
                if (minecraft.options.keyHotbarSlots[i].matches(event)) {
                    swap(hovered.slot(), i);
                    return true;
                }
            }
        }
        return super.keyPressed(event);
    }

    /**
     * The swap edits the slot's container directly, while Minecraft sends a swap click through the
     * game mode instead.
     */
    private static void swap(Slot slot, int inventorySlot) {
        ItemStack other = slot.container.getItem(inventorySlot);
        slot.container.setItem(inventorySlot, slot.getItem());
        slot.set(other);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics) {
    }
}
