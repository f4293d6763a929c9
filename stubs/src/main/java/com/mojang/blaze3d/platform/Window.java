// Stand-in for Minecraft's Window: 854 x 480 pixels at GUI scale 2, with no native window behind it.
package com.mojang.blaze3d.platform;

public class Window {
    public int getWidth() {
        return 854;
    }

    public int getHeight() {
        return 480;
    }

    public double getGuiScale() {
        return 2.0;
    }

    public int getGuiScaledWidth() {
        return (int) (getWidth() / getGuiScale());
    }

    public int getGuiScaledHeight() {
        return (int) (getHeight() / getGuiScale());
    }

    /** The native window handle: none, so SDL calls act on no window. */
    public long handle() {
        return 0L;
    }
}
