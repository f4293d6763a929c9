/*
 * Checks that the Mixin agent changed the game classes, and that the loader created and called the
 * entrypoints declared in the fabric.mod.json files on the class path.
 */
package ralvavo.totemcore;

import static org.junit.jupiter.api.Assertions.*;

import com.terraformersmc.modmenu.api.ModMenuApi;

import org.junit.jupiter.api.Test;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import ralvavo.totemcore.mixin.client.KeyBindingAccessor;
import ralvavo.totemcore.mixin.client.KeyMappingAccessor;

class LoadTest {
    @Test
    void loaderAppliesMixinsAndCallsEntrypoints() {
        // Calling join first runs Game's static setup, which creates the client.
        Game.join();
        // Each accessor interface is implemented by its target class only if its mixin was
        // applied.
        assertTrue(HandledScreenAccessor.class.isAssignableFrom(AbstractContainerScreen.class));
        assertTrue(KeyMappingAccessor.class.isAssignableFrom(KeyMapping.class));
        assertTrue(KeyBindingAccessor.class.isAssignableFrom(KeyMapping.class));
        // Read through the accessor, the first hotbar mapping is bound to code 30.
        assertEquals(30, ((KeyBindingAccessor) Game.client.options.keyHotbarSlots[0]).totemcore$getBoundKey().getValue());

        FabricLoader loader = FabricLoader.getInstance();
        // These counts cover every mod on the class path, since startClient reads all of them.
        assertEquals(3, loader.getEntrypoints("client", ClientModInitializer.class).size());
        assertTrue(loader.getEntrypoints("modmenu", ModMenuApi.class).get(0) instanceof TotemcoreModMenu);
        assertEquals(3, ClientTickEvents.START_CLIENT_TICK.listeners().size());
        assertTrue(KeyMapping.ALL.stream().anyMatch(mapping -> mapping.getName().equals("key.totemcore.open_config")));
    }
}
