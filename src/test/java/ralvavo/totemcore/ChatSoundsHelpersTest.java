/*
 * Checks the chat, sound, packet, hotbar and hit helpers of coreMainClient, each test starting
 * from a fresh world built by Game.join. The assertions read the chat lines, the sound instances
 * played, the selected hotbar slot and the attacks, swings and particles the client records.
 */
package ralvavo.totemcore;

import static org.junit.jupiter.api.Assertions.*;
import static ralvavo.totemcore.Game.*;

import java.net.URI;

import org.junit.jupiter.api.Test;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.Connection;
import net.minecraft.network.PacketListener;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;

class ChatSoundsHelpersTest {
    @Test
    void freeNoticeOnceWithLinkAndLogsAlwaysShown() {
        Game.join();
        // join does not clear msgSent, so it is reset here for the notice to be sent; two ticks
        // then leave exactly one chat line.
        coreMainClient.msgSent = false;
        run(2);
        assertEquals(1, client.gui.chat.size());
        // The first sibling of that line is the link: it carries an open-URL click event and is
        // underlined.
        MutableComponent link = (MutableComponent) ((MutableComponent) client.gui.chat.get(0)).getSiblings().get(0);
        assertEquals(new ClickEvent.OpenUrl(URI.create("https://support.example/membership")), link.getStyle().clickEvent());
        assertTrue(link.getStyle().underlined());

        coreMainClient.config.chatLogs = false;
        // With chatLogs off, the log line is still shown, with a note appended.
        coreMainClient.sendLog("hello", client.player);
        assertTrue(chat().endsWith("hello§8 chat logs can only be disabled with totemcore premium (Patreon-exclusive)"));
    }

    @Test
    void soundsPlayAtTheirPitchUnlessSwitchedOff() {
        Game.join();
        coreMainClient.playSound(SoundEvents.CONDUIT_ACTIVATE, client);
        coreMainClient.playSoundSlow(SoundEvents.DOLPHIN_DEATH, client);
        // The two helpers give 2.0 and 0.0 as the second value and 0.5 as the third.
        assertEquals(new SimpleSoundInstance(SoundEvents.CONDUIT_ACTIVATE, 2.0F, 0.5F), client.getSoundManager().played.get(0));
        assertEquals(new SimpleSoundInstance(SoundEvents.DOLPHIN_DEATH, 0.0F, 0.5F), client.getSoundManager().played.get(1));
        coreMainClient.config.soundEffects = false;
        coreMainClient.playSound(SoundEvents.CONDUIT_ACTIVATE, client);
        // With soundEffects off the third call plays nothing, so the count stays at 2.
        assertEquals(2, client.getSoundManager().played.size());
    }

    @Test
    void serverEchoesPacketClassNamesOnlyForGameListeners() {
        Game.join();
        client.chat("hi");
        // Sending the line first puts the serverbound packet's class name in chat, then the
        // message itself.
        assertEquals("net.minecraft.network.protocol.game.ServerboundChatPacket\n<Player> hi", chat());
        Packet<PacketListener> packet = listener -> { };
        // A connection whose listener is a plain PacketListener adds no line, so the count stays
        // at 2.
        new Connection(new PacketListener() { }).send(packet);
        assertEquals(2, client.gui.chat.size());
    }

    @Test
    void hotbarHelpersFindItemsInSlotsZeroToEightOnly() {
        Player player = Game.join();
        give(9, Items.GLOWSTONE);
        // Slot 9 lies outside the hotbar slots 0 to 8, so every helper returns false and the
        // selection stays at 0.
        assertFalse(coreMainClient.checkIfInHotbar(player, "glowstone"));
        assertFalse(coreMainClient.swapSlot(player, "glowstone"));
        assertFalse(coreMainClient.glowstoneSlot(player, "glowstone"));
        assertFalse(coreMainClient.swapSlotWithDelay(player, "glowstone", 5));
        assertEquals(0, player.getInventory().getSelectedSlot());

        give(3, Items.GLOWSTONE);
        assertTrue(coreMainClient.checkIfInHotbar(player, "glowstone"));
        assertTrue(coreMainClient.swapSlot(player, "glowstone") && player.getInventory().getSelectedSlot() == 3);
        player.getInventory().setSelectedSlot(0);
        // The selection is put back to 0 first, so this shows glowstoneSlot itself selecting slot
        // 3.
        assertTrue(coreMainClient.glowstoneSlot(player, "glowstone") && player.getInventory().getSelectedSlot() == 3);
        assertTrue(coreMainClient.swapSlotWithDelay(player, "glowstone", 5));
        assertEquals(3, coreMainClient.itemMemory);
        // The delayed swap records the slot it found and the delay passed in: 3 and 5.
        assertEquals(5, coreMainClient.swapToDelay);
    }

    @Test
    void hitsOncePerTickUnlessBlockingAndParticles() {
        Player player = Game.join();
        client.crosshairPickEntity = new Player("Target");
        run(1);
        // Two hits in one tick give one attack, and in the next tick blocking stops the third.
        coreMainClient.simulateHit();
        coreMainClient.simulateHit();
        run(1);
        player.blocking = true;
        coreMainClient.simulateHit();
        assertEquals(1, client.gameMode.attacks.size());
        assertEquals(1, player.swings);

        ParticleOptions flame = new ParticleOptions("flame");
        coreMainClient.particlesMaker(player, client, flame);
        coreMainClient.particlesMakerBlock(new BlockPos(1, 2, 3), client, flame);
        // The level then holds 200 particles of the flame option and 2 of other kinds.
        assertEquals(200, client.level.particles.stream().filter(flame::equals).count());
        assertEquals(2, client.level.particles.size() - 200);
    }
}
