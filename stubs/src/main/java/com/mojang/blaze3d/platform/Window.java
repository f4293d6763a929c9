// Stand-in for Minecraft's Window: 854 x 480 pixels at GUI scale 2, with no native window behind it.
package com.mojang.blaze3d.platform;

public class Window {
    public double getGuiScale() {
        return 2.0;
    }

    public int getGuiScaledWidth() {
        return 427;
    }

    public int getGuiScaledHeight() {
        return 240;
    }

    /** The native window handle: none, so SDL calls act on no window. */
    public long handle() {
        return 0L;
    }
}
