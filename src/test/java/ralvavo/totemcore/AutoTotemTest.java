/*
 * Drives the client through Game's helpers to check the automatic refill of the offhand totem.
 * Each test starts from join or pop, which reset the static state of coreMainClient, TriTotem and
 * totemRealUseCheck and put totems in the offhand and in slots 9 and 22. Config changes made after
 * that apply to the ticks that follow. run(n) advances ticks, each with a frame, and the
 * assertions then read inventory slots, the open screen, chat and played sounds.
 */
package ralvavo.totemcore;

import static org.junit.jupiter.api.Assertions.*;
import static ralvavo.totemcore.Game.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;

class AutoTotemTest {
    @Test
    void popRefillsOffhandFromInventoryThenClosesIt() {
        Game.pop();
        // Set after the pop but before any tick, so the refill below already moves at this speed.
        coreMainClient.config.autoTotemSpeed = 15.0;
        assertEquals(Items.AIR, item(Inventory.SLOT_OFFHAND));
        // The lethal hit alone sets both flags, before anything has ticked.
        assertTrue(coreMainClient.totemUseInventory && coreMainClient.totemUseSecondary);
        run(1);
        assertTrue(client.gui.screen() instanceof InventoryScreen);
        // from the middle of the screen toward slot 9, a step of 15 / 3 in the tick and one in the frame
        assertEquals(213.5 - 2 * 5.0, client.mouseHandler.getScaledXPos(client.getWindow()), 0.01);
        run(40);
        assertEquals(Items.TOTEM_OF_UNDYING, item(Inventory.SLOT_OFFHAND));
        // The totem came from slot 9, which is now empty.
        assertEquals(Items.AIR, item(9));
        assertTrue(chat().contains("Automatically put totem into off-hand"));
        assertNull(client.gui.screen());
        assertTrue(sounds().contains("ui.toast.out"));

        // pop builds a new world, so slot 9 holds a totem again. With closeGUI off the refill
        // still happens, but the inventory stays open.
        Game.pop();
        coreMainClient.config.closeGUI = false;
        run(30);
        assertEquals(Items.TOTEM_OF_UNDYING, item(Inventory.SLOT_OFFHAND));
        assertTrue(client.gui.screen() instanceof InventoryScreen);
    }

    @Test
    void popSeenFromEffectsAtTwoHealthRefillsOffhandAndWindowClearsFlags() {
        Player player = Game.join();
        // The offhand is emptied and there is no lethal hit, so only the three effects and health
        // 2 signal the pop.
        give(Inventory.SLOT_OFFHAND, Items.AIR);
        player.addEffect(MobEffects.REGENERATION);
        player.addEffect(MobEffects.ABSORPTION);
        player.addEffect(MobEffects.FIRE_RESISTANCE);
        player.setHealth(2.0F);
        run(1);
        // The first tick does not yet set totemUseSecondary; both flags are up only after the
        // second.
        assertFalse(coreMainClient.totemUseSecondary);
        run(1);
        assertTrue(coreMainClient.totemUseInventory && coreMainClient.totemUseSecondary);
        run(15);
        assertEquals(Items.TOTEM_OF_UNDYING, item(Inventory.SLOT_OFFHAND));
        // Both flags are down again once the refill is done, 15 ticks later.
        assertFalse(coreMainClient.totemUseInventory || coreMainClient.totemUseSecondary);
    }

    @Test
    void nothingMovesWithoutInventoryTotemOrWithAutoTotemOff() {
        Player player = Game.join();
        give(9, Items.AIR);
        give(22, Items.AIR);
        // With slots 9 and 22 emptied the hit still pops the offhand totem, but there is nothing
        // to move, so no screen opens.
        player.hurt(Game.LETHAL, 40.0F);
        run(10);
        assertNull(client.gui.screen());
        // the window that clears the flags ends while no player exists
        client.player = null;
        run(5);
        client.player = player;
        run(1);
        // After the player returns, one tick shows totemUseSecondary off, so the five ticks
        // without a player did not leave it set.
        assertFalse(coreMainClient.totemUseSecondary);

        Game.pop();
        // autoTotem is switched off after the pop and before any tick, so slot 9 keeps its totem.
        coreMainClient.config.autoTotem = false;
        run(10);
        assertNull(client.gui.screen());
        assertEquals(Items.TOTEM_OF_UNDYING, item(9));
    }

    @Test
    void dTapSetupBringsTotemToSelectedHotbarSlotThenPressesItAgain() {
        // Every combination of mode, ground state and closeGuiTicks runs on a fresh world. join
        // resets the config, so both settings are set after it.
        for (totemConfig.DTapMode mode : totemConfig.DTapMode.values()) {
            for (boolean onGround : new boolean[] {true, false}) {
                for (int closeGuiTicks : new int[] {6, 3}) {
                    Game.join().setOnGround(onGround);
                    coreMainClient.config.dTapSetup = mode;
                    coreMainClient.config.closeGuiTicks = closeGuiTicks;
                    client.player.getInventory().setSelectedSlot(4);
                    give(4, Items.GLOWSTONE);
                    client.player.hurt(Game.LETHAL, 40.0F);
                    // A mainhand totem is expected only with closeGuiTicks of at least 4 and mode
                    // ON, or with ONLY_IN_AIR while airborne. For example, ON with 3 ticks gives
                    // false.
                    boolean due = closeGuiTicks >= 4 && (mode == totemConfig.DTapMode.ON || mode == totemConfig.DTapMode.ONLY_IN_AIR && !onGround);
                    boolean prepared = false;
                    // The non-short-circuit | makes tick 0 run although no screen is open yet. The
                    // loop then stops once the screen closes, after at most 40 ticks.
                    for (int tick = 0; tick < 40 && client.gui.screen() != null | tick == 0; tick++) {
                        run(1);
                        // Records whether slot 4 held a totem at any tick, since by the end it
                        // holds glowstone again.
                        prepared |= item(4) == Items.TOTEM_OF_UNDYING;
                    }
                    assertEquals(due, prepared, mode + " on ground " + onGround + ", " + closeGuiTicks + " ticks");
                    assertEquals(due, chat().contains("Dtap setup prepared a mainhand totem"));
                    assertEquals(Items.TOTEM_OF_UNDYING, item(Inventory.SLOT_OFFHAND));
                    assertEquals(Items.GLOWSTONE, item(4));
                    assertNull(client.gui.screen());
                }
            }
        }
    }

    @Test
    void inventoryProtectionSwallowsPlayerKeysButF() {
        Game.pop();
        run(1);
        client.keyPress(30);
        // Key 30, which LoadTest shows is bound to the first hotbar slot, is held in inputQueue
        // while the inventory is open.
        assertEquals(30, coreMainClient.inputQueue.input());
        assertTrue(sounds().contains("block.conduit.activate"));
        client.keyPress(9);
        // A second press does not replace the key already queued.
        assertEquals(30, coreMainClient.inputQueue.input());

        Game.pop();
        coreMainClient.config.inventoryProt = false;
        run(1);
        client.keyPress(30);
        // With inventoryProt off nothing is queued and no sound plays.
        assertNull(coreMainClient.inputQueue);
        assertFalse(sounds().contains("block.conduit.activate"));
    }
}
