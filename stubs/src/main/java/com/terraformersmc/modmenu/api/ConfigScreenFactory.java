// Stand-in for Mod Menu's ConfigScreenFactory: what Mod Menu's config button calls.
package com.terraformersmc.modmenu.api;

import net.minecraft.client.gui.screens.Screen;

public interface ConfigScreenFactory<S extends Screen> {
    S create(Screen parent);
}
