// Stand-in for Minecraft's HoverEvent: what hovering over a text shows.
package net.minecraft.network.chat;

public interface HoverEvent {
    record ShowText(Component value) implements HoverEvent {
    }
}
