package ralvavo.totemcore;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The settings screen: a button for each switch of totemConfig, one that cycles dTapSetup, a text
 * box for each number and Done. Every change goes straight into coreMainClient.config, so it
 * applies to the running mod at once; a number is taken when it parses and left as it was when it
 * does not. Leaving the screen saves the config and reopens the parent screen.
 */
public class ConfigScreen extends Screen {
    private final Screen parent;

    public ConfigScreen(Screen parent) {
        super(Component.literal("totemcore settings"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        totemConfig config = coreMainClient.config;
        button("Auto totem", () -> config.autoTotem, () -> config.autoTotem = !config.autoTotem);
        button("Inventory protection", () -> config.inventoryProt, () -> config.inventoryProt = !config.inventoryProt);
        button("Close GUI", () -> config.closeGUI, () -> config.closeGUI = !config.closeGUI);
        button("Sound effects", () -> config.soundEffects, () -> config.soundEffects = !config.soundEffects);
        button("Chat logs", () -> config.chatLogs, () -> config.chatLogs = !config.chatLogs);
        button("Dtap setup", () -> config.dTapSetup, () -> config.dTapSetup =
                totemConfig.DTapMode.values()[(config.dTapSetup.ordinal() + 1) % totemConfig.DTapMode.values().length]);
        number("Auto totem speed", () -> config.autoTotemSpeed, text -> config.autoTotemSpeed = Double.parseDouble(text));
        number("Close GUI ticks", () -> config.closeGuiTicks, text -> config.closeGuiTicks = Integer.parseInt(text));
        addRenderableWidget(new Button(Component.literal("Done"), button -> onClose()));
    }

    private void button(String label, Supplier<Object> value, Runnable change) {
        addRenderableWidget(new Button(label(label, value), button -> {
            change.run();
            button.setMessage(label(label, value));
        }));
    }

    private void number(String label, Supplier<Object> value, Consumer<String> change) {
        EditBox box = addRenderableWidget(new EditBox(label(label, value)));
        box.setValue(String.valueOf(value.get()));
        box.setResponder(text -> {
            try {
                change.accept(text.trim());
                box.setMessage(label(label, value));
            } catch (NumberFormatException ignored) {
                // Not a number: the setting keeps its value.
            }
        });
    }

    private static Component label(String label, Supplier<Object> value) {
        return Component.literal(label + ": " + value.get());
    }

    @Override
    public void onClose() {
        coreMainClient.config.save();
        minecraft.setScreenAndShow(parent);
    }
}
