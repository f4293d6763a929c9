// Stand-in for Minecraft's KeyMapping: a named key; a press of its key with no screen open counts
// a click that consumeClick takes.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.input.KeyEvent;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private InputConstants.Key key;
    private int clickCount;

    /**
     * The category is dropped here; Minecraft's KeyMapping keeps it.
     */
    public KeyMapping(String name, int keyCode, Category category) {
        this.name = name;
        this.key = new InputConstants.Key(InputConstants.Type.KEYBOARD, keyCode);
        ALL.add(this);
    }

    public static void click(int keyCode) {
        ALL.stream().filter(mapping -> mapping.key.getValue() == keyCode).forEach(mapping -> mapping.clickCount++);
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public boolean matches(KeyEvent event) {
        return key.getType() == InputConstants.Type.KEYBOARD && key.getValue() == event.input();
    }

    public String getName() {
        return name;
    }

    public enum Category {
        MISC,
        INVENTORY
    }
}
