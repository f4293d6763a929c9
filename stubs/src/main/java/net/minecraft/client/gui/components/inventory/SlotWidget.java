// Stand-in for Minecraft's SlotWidget: the 16 x 16 square of one slot on a container screen.
package net.minecraft.client.gui.components.inventory;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.world.inventory.Slot;

public record SlotWidget(Slot slot, int left, int top) implements GuiEventListener {
    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        double x = mouseX - left - slot.x;
        double y = mouseY - top - slot.y;
        return x >= 0 && x < 16 && y >= 0 && y < 16;
    }
}
