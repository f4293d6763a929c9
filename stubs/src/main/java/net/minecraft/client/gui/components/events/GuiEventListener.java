// Stand-in for Minecraft's GuiEventListener: an element of a screen.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean isMouseOver(double mouseX, double mouseY) {
        return false;
    }
}
