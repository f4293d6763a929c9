// Stand-in for Minecraft's KeyEvent: one key press; input() is its key code.
package net.minecraft.client.input;

public record KeyEvent(int key, int scancode, int modifiers, boolean repeat) {
    public int input() {
        return key;
    }
}
