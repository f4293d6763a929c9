// Stand-in for Minecraft's MouseHandler: the cursor position in window pixels.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

public class MouseHandler {
    private double xpos;
    private double ypos;

    public double getScaledXPos(Window window) {
        return xpos / window.getGuiScale();
    }

    public double getScaledYPos(Window window) {
        return ypos / window.getGuiScale();
    }

    /** Frees the cursor for a screen, at the middle of the window. */
    public void releaseMouse(Window window) {
        xpos = window.getGuiScaledWidth() * window.getGuiScale() / 2;
        ypos = window.getGuiScaledHeight() * window.getGuiScale() / 2;
    }
}
