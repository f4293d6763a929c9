/*
 * Checks how totemConfig reads and writes its JSON file, and the three ways to open ConfigScreen:
 * the key, the client command and Mod Menu. The Mod Menu test also edits the screen's widgets and
 * reads the file back, showing that leaving the screen saved them.
 */
package ralvavo.totemcore;

import static org.junit.jupiter.api.Assertions.*;
import static ralvavo.totemcore.Game.*;

import java.nio.file.Files;

import com.terraformersmc.modmenu.api.ModMenuApi;

import org.junit.jupiter.api.Test;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;

class ConfigTest {
    @Test
    void settingsFileIsWrittenReadAndClamped() throws Exception {
        // With no file present, load writes one with the defaults, among them an autoTotemSpeed of
        // 75.0.
        Files.delete(CONFIG);
        totemConfig.load();
        assertTrue(Files.readString(CONFIG).contains("\"autoTotemSpeed\": 75.0"));

        // Out-of-range numbers are clamped: a speed of 0 becomes 0.5 and ticks of -3 become 0. An
        // absent dTapSetup becomes OFF, and a given chatLogs is kept.
        Files.writeString(CONFIG, "{\"autoTotemSpeed\": 0, \"closeGuiTicks\": -3, \"chatLogs\": false}");
        totemConfig stored = totemConfig.load();
        assertEquals(0.5, stored.autoTotemSpeed);
        assertEquals(0, stored.closeGuiTicks);
        assertEquals(totemConfig.DTapMode.OFF, stored.dTapSetup);
        assertFalse(stored.chatLogs);

        // Unparsable or empty text falls back to the defaults and is left in the file unchanged.
        for (String bad : new String[] {"{not json", ""}) {
            Files.writeString(CONFIG, bad);
            assertEquals(75.0, totemConfig.load().autoTotemSpeed);
            assertEquals(bad, Files.readString(CONFIG));
        }
    }

    @Test
    void keyOpensScreenOnNextTick() {
        Game.join();
        // The press is acted on only in the next tick, so no screen is open yet.
        client.keyPress(18);
        assertNull(client.gui.screen());
        run(1);
        assertTrue(client.gui.screen() instanceof ConfigScreen);
    }

    @Test
    void commandOpensScreenAndOthersAreRefused() {
        Game.join();
        // The dispatcher runs only a node that has a command, so the bare word and an unknown
        // second word each give one error line.
        client.chat("/configure");
        client.chat("/configure foo");
        run(1);
        assertNull(client.gui.screen());
        assertEquals(2, client.gui.chat.stream().filter(line -> line.getString().startsWith("Unknown or incomplete command")).count());
        client.chat("/configure totemcore");
        run(1);
        assertTrue(client.gui.screen() instanceof ConfigScreen);
    }

    @Test
    void modMenuOpensScreenOverParentAndLeavingSavesAndReturns() throws Exception {
        Game.join();
        Screen parent = new InventoryScreen(client.player);
        client.setScreenAndShow(parent);
        client.setScreenAndShow(FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0)
                .getModConfigScreenFactory().create(parent));
        Screen screen = client.gui.screen();
        // The next steps take children by index, in the order ConfigScreen.init adds them: 4 is
        // the Chat logs switch, 6 the speed box, 7 the ticks box and 8 Done.
        assertTrue(screen instanceof ConfigScreen);

        ((Button) screen.children().get(4)).onPress();
        ((EditBox) screen.children().get(6)).setValue("20");
        ((EditBox) screen.children().get(7)).setValue("3");
        ((EditBox) screen.children().get(7)).setValue("three");
        // "three" does not parse, so the setting and the label keep the 3 set just before.
        assertEquals("Close GUI ticks: 3", ((EditBox) screen.children().get(7)).getMessage().getString());
        ((Button) screen.children().get(8)).onPress();

        // Done calls onClose, which saves the config and shows the parent again. Loading the file
        // afterwards proves the save.
        assertSame(parent, client.gui.screen());
        assertFalse(coreMainClient.config.chatLogs);
        totemConfig saved = totemConfig.load();
        assertFalse(saved.chatLogs);
        assertEquals(20.0, saved.autoTotemSpeed);
        assertEquals(3, saved.closeGuiTicks);
    }
}
