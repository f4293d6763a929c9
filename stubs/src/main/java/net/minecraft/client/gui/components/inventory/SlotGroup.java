// Stand-in for Minecraft's SlotGroup: the slot widgets of a container screen.
package net.minecraft.client.gui.components.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.events.GuiEventListener;

public class SlotGroup implements GuiEventListener {
    private final List<SlotWidget> children = new ArrayList<>();

    public List<SlotWidget> children() {
        return children;
    }
}
