// Stand-in for Minecraft's Gui: the open screen and the chat, each chat line printed as "[CHAT] text".
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class Gui {
    public final List<Component> chat = new ArrayList<>();
    private Screen screen;

    public Screen screen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }

    public void addMessage(Component message) {
        chat.add(message);
        System.out.println("[CHAT] " + message.getString());
    }
}
