// Stand-in for Minecraft's GuiGraphicsExtractor: what a frame hands to a screen, here only the mouse
// position in GUI units.
package net.minecraft.client.gui;

public record GuiGraphicsExtractor(int mouseX, int mouseY) {
}
